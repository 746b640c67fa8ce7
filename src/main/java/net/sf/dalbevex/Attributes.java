package net.sf.dalbevex;

/**
 * Reads the unqualified attributes of the start tag being handled.
 */
public final class Attributes {

	private Attributes() {
	}

	public static String getMandatoryString(String name, XMLEventParser parser) throws XMLParseException {
		String value = parser.getAttributeValue(name);
		if(value == null) {
			parser.throwParseException("'" + name + "' attribute is mandatory", null);
		}
		return value;
	}

	/**
	 * Takes the XML Schema boolean forms: true, false, 1 and 0.
	 */
	public static boolean getMandatoryBoolean(String name, XMLEventParser parser) throws XMLParseException {
		String value = getMandatoryString(name, parser).trim();
		if(value.equals("true") || value.equals("1")) {
			return true;
		}
		if(!value.equals("false") && !value.equals("0")) {
			parser.throwParseException("'" + name + "' attribute is not a boolean: '" + value + "'", null);
		}
		return false;
	}

}
