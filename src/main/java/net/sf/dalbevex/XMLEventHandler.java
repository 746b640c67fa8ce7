package net.sf.dalbevex;

/**
 * Receives the element events of a document from an {@link XMLEventParser}.
 * <p>
 * A handler gets its own start tag as its first event, then every event inside its element, then
 * its own end tag.
 */
public interface XMLEventHandler {

	/**
	 * Called for each start tag. Attributes are read with {@link Attributes}.
	 */
	void startElement(String uri, String localName, XMLEventParser parser) throws XMLParseException;

	/**
	 * Called for each end tag. The element text is read with {@link ElementText}.
	 */
	void endElement(String uri, String localName, XMLEventParser parser) throws XMLParseException;

}
