package net.sf.dalbevex;

/**
 * Any failure while reading a document: malformed XML, a document the schema rejects, or content
 * that a handler refuses.
 */
public class XMLParseException extends Exception {

	private static final long serialVersionUID = 1L;

	public XMLParseException(String message) {
		super(message);
	}

	public XMLParseException(String message, Throwable cause) {
		super(message, cause);
	}

}
