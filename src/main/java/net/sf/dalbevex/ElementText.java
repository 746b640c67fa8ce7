package net.sf.dalbevex;

/**
 * Reads the text of the element whose end tag is being handled.
 */
public final class ElementText {

	private ElementText() {
	}

	/**
	 * @return the trimmed text, or {@code null} when there is none
	 */
	public static String getString(XMLEventParser parser) {
		return getString(null, parser);
	}

	/**
	 * @return the trimmed text, or the default value when there is none
	 */
	public static String getString(String defaultValue, XMLEventParser parser) {
		String text = parser.getElementText();
		text = (text == null) ? "" : text.trim();
		return text.isEmpty() ? defaultValue : text;
	}

	public static String getMandatoryString(XMLEventParser parser) throws XMLParseException {
		String text = getString(parser);
		if(text == null) {
			parser.throwParseException("Text is mandatory", null);
		}
		return text;
	}

	public static int getMandatoryInt(XMLEventParser parser) throws XMLParseException {
		String text = getMandatoryString(parser);
		try {
			return Integer.parseInt(text);
		}
		catch(NumberFormatException nfe) {
			parser.throwParseException("'" + text + "' is not an integer", nfe);
			return 0;
		}
	}

}
