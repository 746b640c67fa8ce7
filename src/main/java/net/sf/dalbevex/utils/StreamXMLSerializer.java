package net.sf.dalbevex.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

import net.sf.dalbevex.XMLSerializable;
import net.sf.dalbevex.XMLSerializeException;
import net.sf.dalbevex.XMLSerializer;

/**
 * Writes objects as an XML document, in UTF-8, to a stream.
 * <p>
 * Each element takes the prefix of its namespace in scope, the default one first; a namespace with
 * none in scope gets a new prefix declared on the element.
 */
public class StreamXMLSerializer implements XMLSerializer {

	private final Writer writer;
	private final boolean indent;
	/** The prefixes declared on each open element, innermost first. */
	private final Deque<Map<String, String>> scopes = new ArrayDeque<Map<String, String>>();
	private final Deque<String> openTags = new ArrayDeque<String>();
	private Map<String, String> pendingPrefixes = new LinkedHashMap<String, String>();
	/** The last start tag still takes attributes: its '>' is not written yet. */
	private boolean startTagOpen;
	private boolean textWritten;
	private int generatedPrefixes;

	public StreamXMLSerializer(OutputStream out) {
		this(out, false);
	}

	StreamXMLSerializer(OutputStream out, boolean indent) {
		writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
		this.indent = indent;
	}

	/**
	 * Writes the XML declaration and the object, then flushes and closes the stream.
	 */
	public void serializeObject(XMLSerializable object) throws XMLSerializeException {
		write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		write(object);
		try {
			writer.close();
		}
		catch(IOException ioe) {
			throw new XMLSerializeException("Cannot close the stream", ioe);
		}
	}

	/**
	 * Writes the object and flushes the stream, leaving it open.
	 */
	void write(XMLSerializable object) throws XMLSerializeException {
		object.serialize(this);
		write("\n");
		try {
			writer.flush();
		}
		catch(IOException ioe) {
			throw new XMLSerializeException("Cannot flush the stream", ioe);
		}
	}

	@Override
	public void startPrefixMapping(String prefix, String uri) throws XMLSerializeException {
		pendingPrefixes.put(prefix, uri);
	}

	@Override
	public void startElement(String uri, String localName) throws XMLSerializeException {
		closeStartTag();
		if(!openTags.isEmpty()) {
			newLine(openTags.size());
		}
		Map<String, String> declared = pendingPrefixes;
		pendingPrefixes = new LinkedHashMap<String, String>();
		scopes.push(declared);
		String prefix = findPrefix(uri);
		if(prefix == null) {
			prefix = (uri.isEmpty()) ? "" : "ns" + (++generatedPrefixes);
			declared.put(prefix, uri);
		}
		String tag = prefix.isEmpty() ? localName : prefix + ":" + localName;
		write("<" + tag);
		for(Map.Entry<String, String> e : declared.entrySet()) {
			String name = e.getKey().isEmpty() ? "xmlns" : "xmlns:" + e.getKey();
			write(" " + name + "=\"" + escape(e.getValue()) + "\"");
		}
		openTags.push(tag);
		startTagOpen = true;
	}

	@Override
	public void attribute(String name, String value) throws XMLSerializeException {
		if(!startTagOpen) {
			throw new XMLSerializeException("Attribute '" + name + "' outside a start tag", null);
		}
		write(" " + name + "=\"" + escape(value) + "\"");
	}

	@Override
	public void simpleElement(String uri, String localName, String text) throws XMLSerializeException {
		startElement(uri, localName);
		if(text != null) {
			closeStartTag();
			write(escape(text));
			textWritten = true;
		}
		endElement(uri, localName);
	}

	@Override
	public void endElement(String uri, String localName) throws XMLSerializeException {
		String tag = openTags.pop();
		scopes.pop();
		if(startTagOpen) {
			write("/>");
			startTagOpen = false;
		}
		else {
			if(!textWritten) {
				newLine(openTags.size());
			}
			write("</" + tag + ">");
		}
		textWritten = false;
	}

	/**
	 * @return a prefix in scope for the namespace, the default one first, or {@code null}
	 */
	private String findPrefix(String uri) {
		if(uri.equals(resolve(""))) {
			return "";
		}
		for(Map<String, String> scope : scopes) {
			for(Map.Entry<String, String> e : scope.entrySet()) {
				if(e.getValue().equals(uri) && uri.equals(resolve(e.getKey()))) {
					return e.getKey();
				}
			}
		}
		return null;
	}

	/**
	 * @return the namespace that a prefix stands for here; the default namespace is "" when none
	 *         is declared
	 */
	private String resolve(String prefix) {
		for(Map<String, String> scope : scopes) {
			if(scope.containsKey(prefix)) {
				return scope.get(prefix);
			}
		}
		return prefix.isEmpty() ? "" : null;
	}

	private void closeStartTag() throws XMLSerializeException {
		if(startTagOpen) {
			write(">");
			startTagOpen = false;
		}
	}

	private void newLine(int depth) throws XMLSerializeException {
		if(indent) {
			write("\n" + "  ".repeat(depth));
		}
	}

	private void write(String s) throws XMLSerializeException {
		try {
			writer.write(s);
		}
		catch(IOException ioe) {
			throw new XMLSerializeException("Cannot write to the stream", ioe);
		}
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

}
