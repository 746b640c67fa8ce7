/*
 * Maps an address element to and from XML; the element is either a company address or a person's
 * private address. The constructor flag picks which of the two tag names getTag returns, and that
 * tag is used both to accept the element when parsing and to write it when serializing.
 * startElement only checks each opened element's name, and field values are taken from the element
 * text in endElement as each field closes. serialize writes only the fields that hold a value.
 */
package net.sf.dalbevex.company;

import net.sf.dalbevex.ElementText;
import net.sf.dalbevex.XMLEventParser;
import net.sf.dalbevex.XMLParseException;
import net.sf.dalbevex.XMLSerializable;
import net.sf.dalbevex.XMLSerializeException;
import net.sf.dalbevex.XMLSerializer;

/**
 * Address object. It may be the company address or the private address of a person.
 * 
 */
public class Address implements XMLSerializable {
	
	public static final String ADDRESS_TAG = "address";
	public static final String PRIVATE_ADDRESS_TAG = "privateAddress";
	
	private static final String STREET_TAG = "street";
	private static final String NUMBER_TAG = "number";
	private static final String TOWN_TAG = "town";
	private static final String COUNTRY_TAG = "country";
	
	/**
	 * Fixed at construction; decides between the two wrapper tags.
	 */
	private boolean isPrivateAddress;
	private String street;
	/**
	 * Stays 0 when no number element was read, and serialize treats 0 as absent.
	 */
	private int number;
	private String town;
	private String countryCode;
	
	/**
	 * Creates an empty address.
	 * <p>
	 * 
	 * @param isPrivate  {@code true} if it is the private address, {@code false} if it is the company one
	 */
	public Address(boolean isPrivate) {
		isPrivateAddress = isPrivate;
	}
	
	private String getTag() {
		return isPrivateAddress ? PRIVATE_ADDRESS_TAG : ADDRESS_TAG;
	}

	@Override
	public void startElement(String uri, String localName, XMLEventParser parser) throws XMLParseException {
		Company.assertCompanyUri(uri, parser);
		// The wrapper tag is accepted here as well, since the address receives its own opening
		// element; nothing is stored on open.
		if(  !localName.equals(getTag()) && !localName.equals(STREET_TAG) &&
			 !localName.equals(NUMBER_TAG) && !localName.equals(TOWN_TAG) &&
			 !localName.equals(COUNTRY_TAG)) {
			parser.throwUnexpectedElementException(null);
		}
	}

	@Override
	public void endElement(String uri, String localName, XMLEventParser parser) throws XMLParseException {
		Company.assertCompanyUri(uri, parser);
		// The wrapper's own closing tag needs no work; no field is checked for presence at that
		// point.
		if(!localName.equals(getTag())) {
			if(localName.equals(STREET_TAG)) {
				street = ElementText.getString(parser); // optional string
			}
			else if(localName.equals(NUMBER_TAG)) {
				number = ElementText.getMandatoryInt(parser); // mandatory value
			}
			else if(localName.equals(TOWN_TAG)) {
				town = ElementText.getString(parser); // optional string
			}
			else if(localName.equals(COUNTRY_TAG)) {
				countryCode = ElementText.getString(parser); // optional string
			}
			else {
				parser.throwUnexpectedElementException(null);
			}
		}
	}

	@Override
	public void serialize(XMLSerializer serializer) throws XMLSerializeException {
		serializer.startElement(Company.COMPANY_NAMESPACE_URI, getTag());
		if(street != null) {
			serializer.simpleElement(Company.COMPANY_NAMESPACE_URI, STREET_TAG, street);
		}
		// A value of 0 or below is skipped, so a parsed number of 0 is not written back.
		if(number > 0) {
			serializer.simpleElement(Company.COMPANY_NAMESPACE_URI, NUMBER_TAG, String.valueOf(number));
		}
		if(town != null) {
			serializer.simpleElement(Company.COMPANY_NAMESPACE_URI, TOWN_TAG, town);
		}
		if(countryCode != null) {
			serializer.simpleElement(Company.COMPANY_NAMESPACE_URI, COUNTRY_TAG, countryCode);
		}
		serializer.endElement(Company.COMPANY_NAMESPACE_URI, getTag());
	}

}
