package net.sf.dalbevex;

/**
 * Any failure while writing objects as XML.
 */
public class XMLSerializeException extends Exception {

	private static final long serialVersionUID = 1L;

	public XMLSerializeException(String message, Throwable cause) {
		super(message, cause);
	}

}
