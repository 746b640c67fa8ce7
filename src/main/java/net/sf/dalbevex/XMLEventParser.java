package net.sf.dalbevex;

/**
 * The parser as the {@link XMLEventHandler}s see it while they handle an event.
 */
public interface XMLEventParser {

	/**
	 * @return {@code true} while a handler receives its own start tag, its first event
	 */
	boolean isFirstEvent();

	/**
	 * Hands the element whose start tag is being handled on to another handler. That handler gets
	 * the same start tag as its first event, then the element's content and its end tag; the
	 * delegating handler receives the end tag after it.
	 */
	void delegateParsingTo(XMLEventHandler handler);

	/**
	 * Makes a new object for the element whose start tag is being handled, with the factory of the
	 * parser, and delegates the element to it.
	 * 
	 * @return the new object
	 */
	Object parseElement(String uri, String localName) throws XMLParseException;

	/**
	 * @return the text of the element whose end tag is being handled, untrimmed
	 */
	String getElementText();

	/**
	 * @return the value of an unqualified attribute of the start tag being handled, or
	 *         {@code null}
	 */
	String getAttributeValue(String name);

	/**
	 * @param expected the expected element, or {@code null}
	 */
	void throwUnexpectedElementException(String expected) throws XMLParseException;

	void throwUnexpectedNamespaceException(String expectedUri) throws XMLParseException;

	/**
	 * Throws an exception whose message names the element and the line in the document.
	 */
	void throwParseException(String message, Exception cause) throws XMLParseException;

}
