package net.sf.dalbevex.sax;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import net.sf.dalbevex.XMLEventHandler;
import net.sf.dalbevex.XMLEventParser;
import net.sf.dalbevex.XMLParseException;
import net.sf.dalbevex.utils.ClassObjectFactory;

import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * An {@link XMLEventParser} driven by a SAX parser. Each element's events go to the handler that
 * the element was delegated to, or to the root handler.
 */
public class SaxXMLEventParser extends DefaultHandler implements XMLEventParser {

	/** {@code null} when documents are not validated. */
	private final Schema schema;
	private ClassObjectFactory factory;

	// State of the document being parsed
	private Locator locator;
	private Object root;
	/** The handlers that receive events, innermost first, with the depth of their element. */
	private final Deque<XMLEventHandler> handlers = new ArrayDeque<XMLEventHandler>();
	private final Deque<Integer> handlerDepths = new ArrayDeque<Integer>();
	private final Deque<StringBuilder> texts = new ArrayDeque<StringBuilder>();
	private XMLEventHandler delegate;
	private boolean firstEvent;
	private String uri;
	private String localName;
	private org.xml.sax.Attributes attributes;
	private String text;

	/**
	 * A parser that does not validate.
	 */
	public SaxXMLEventParser() {
		schema = null;
	}

	/**
	 * A parser that validates documents against schemas.
	 * 
	 * @param schemaLocation pairs of namespace URI and schema URL, separated by spaces
	 */
	public SaxXMLEventParser(String schemaLocation) throws XMLParseException {
		String[] tokens = schemaLocation.trim().split("\\s+");
		Source[] sources = new Source[tokens.length / 2];
		for(int i = 0; i < sources.length; i++) {
			sources[i] = new StreamSource(tokens[2 * i + 1]);
		}
		try {
			schema = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(sources);
		}
		catch(SAXException saxe) {
			throw new XMLParseException("Invalid schema location '" + schemaLocation + "': " + saxe.getMessage(), saxe);
		}
	}

	/**
	 * Sets the factory that makes the objects of {@link #parseElement(String, String)}, and the
	 * root object of {@link #parse(InputSource)}.
	 */
	public void setFactory(ClassObjectFactory newFactory) {
		factory = newFactory;
	}

	/**
	 * Parses a document whose root object the factory makes.
	 * 
	 * @return the root object
	 */
	public Object parse(InputSource source) throws XMLParseException {
		parse(source, null);
		return root;
	}

	/**
	 * Parses a document, handing its root element to the handler, or with no handler to the object
	 * that the factory makes for it.
	 */
	public void parse(InputSource source, XMLEventHandler handler) throws XMLParseException {
		root = handler;
		delegate = null;
		handlers.clear();
		handlerDepths.clear();
		texts.clear();
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			spf.setSchema(schema);
			spf.newSAXParser().parse(source, this);
		}
		catch(SAXException saxe) {
			if(saxe.getException() instanceof XMLParseException) {
				throw (XMLParseException)saxe.getException();
			}
			String line = (saxe instanceof SAXParseException) ? " (line " + ((SAXParseException)saxe).getLineNumber() + ")" : "";
			throw new XMLParseException(saxe.getMessage() + line, saxe);
		}
		catch(IOException | ParserConfigurationException e) {
			throw new XMLParseException("Cannot parse: " + e.getMessage(), e);
		}
	}

	@Override
	public void setDocumentLocator(Locator newLocator) {
		locator = newLocator;
	}

	@Override
	public void startElement(String newUri, String newLocalName, String qName, org.xml.sax.Attributes atts) throws SAXException {
		uri = newUri;
		localName = newLocalName;
		attributes = atts;
		texts.push(new StringBuilder());
		try {
			if(handlers.isEmpty()) {
				if(root == null) {
					root = parseElement(uri, localName);
				}
				else {
					delegateParsingTo((XMLEventHandler)root);
				}
			}
			else {
				firstEvent = false;
				handlers.peek().startElement(uri, localName, this);
			}
			// A handler that takes over the element may hand it on at once in its first event
			while(delegate != null) {
				XMLEventHandler h = delegate;
				delegate = null;
				handlers.push(h);
				handlerDepths.push(texts.size());
				firstEvent = true;
				h.startElement(uri, localName, this);
			}
		}
		catch(Exception e) {
			throw failure(e);
		}
	}

	@Override
	public void endElement(String newUri, String newLocalName, String qName) throws SAXException {
		uri = newUri;
		localName = newLocalName;
		firstEvent = false;
		text = texts.peek().toString();
		try {
			handlers.peek().endElement(uri, localName, this);
			// The handlers that took this element over are done: the one that delegated gets the
			// end tag too
			while(!handlers.isEmpty() && handlerDepths.peek() == texts.size()) {
				handlers.pop();
				handlerDepths.pop();
				if(!handlers.isEmpty()) {
					handlers.peek().endElement(uri, localName, this);
				}
			}
		}
		catch(Exception e) {
			throw failure(e);
		}
		texts.pop();
		text = null;
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		texts.peek().append(ch, start, length);
	}

	/**
	 * Schema violations fail the parse.
	 */
	@Override
	public void error(SAXParseException spe) throws SAXException {
		throw spe;
	}

	private SAXException failure(Exception e) {
		if(e instanceof XMLParseException) {
			return new SAXException(e);
		}
		return new SAXException(new XMLParseException(e + where(), e));
	}

	private String where() {
		return " (element <" + localName + ">, line " + locator.getLineNumber() + ")";
	}

	@Override
	public boolean isFirstEvent() {
		return firstEvent;
	}

	@Override
	public void delegateParsingTo(XMLEventHandler handler) {
		delegate = handler;
	}

	@Override
	public Object parseElement(String elementUri, String elementName) throws XMLParseException {
		Object object = null;
		try {
			if(factory != null) {
				object = factory.createObject(elementUri, elementName);
			}
		}
		catch(ReflectiveOperationException roe) {
			throwParseException("Cannot make an object for <" + elementName + ">", roe);
		}
		if(object == null) {
			throwParseException("Unknown element <" + elementName + "> in namespace '" + elementUri + "'", null);
		}
		delegateParsingTo((XMLEventHandler)object);
		return object;
	}

	@Override
	public String getElementText() {
		return text;
	}

	@Override
	public String getAttributeValue(String name) {
		return attributes.getValue("", name);
	}

	@Override
	public void throwUnexpectedElementException(String expected) throws XMLParseException {
		throwParseException("Unexpected element" + ((expected == null) ? "" : ", expected <" + expected + ">"), null);
	}

	@Override
	public void throwUnexpectedNamespaceException(String expectedUri) throws XMLParseException {
		throwParseException("Unexpected namespace '" + uri + "', expected '" + expectedUri + "'", null);
	}

	@Override
	public void throwParseException(String message, Exception cause) throws XMLParseException {
		throw new XMLParseException(message + where(), cause);
	}

}
