package net.sf.dalbevex;

/**
 * Writes elements, attributes and text as XML.
 */
public interface XMLSerializer {

	/**
	 * Declares a prefix for a namespace on the next element started. The empty prefix declares the
	 * default namespace.
	 */
	void startPrefixMapping(String prefix, String uri) throws XMLSerializeException;

	void startElement(String uri, String localName) throws XMLSerializeException;

	/**
	 * Adds an unqualified attribute to the element just started, before any of its content.
	 */
	void attribute(String name, String value) throws XMLSerializeException;

	/**
	 * Writes a whole element holding only text; a {@code null} text writes an empty element.
	 */
	void simpleElement(String uri, String localName, String text) throws XMLSerializeException;

	void endElement(String uri, String localName) throws XMLSerializeException;

}
