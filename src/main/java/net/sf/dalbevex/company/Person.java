/*
 * Shared base of Employee and Contractor that reads and writes the id attribute, first and last
 * names and an optional private address. Subclasses forward to startElement and endElement each
 * tag they do not handle themselves. They call validate when their own element closes, and call
 * serializeData between writing their own start tag and their own fields.
 */
package net.sf.dalbevex.company;

import net.sf.dalbevex.Attributes;
import net.sf.dalbevex.ElementText;
import net.sf.dalbevex.XMLEventParser;
import net.sf.dalbevex.XMLParseException;
import net.sf.dalbevex.XMLSerializable;
import net.sf.dalbevex.XMLSerializeException;
import net.sf.dalbevex.XMLSerializer;

/**
 * Abstract person, that can be an employee or a contractor.
 *
 */
public abstract class Person implements XMLSerializable {
	
	// Sample of attribute handling :
	private static final String ID_ATTRIBUTE_NAME = "id";

	private static final String NAME_TAG = "name";
	private static final String FIRST_NAME_TAG = "firstName";
	private static final String LAST_NAME_TAG = "lastName";
	
	private String id; // mandatory
	private String firstName; // optional
	private String lastName; // mandatory
	private Address privateAddress; // optional
	
	
	/**
	 * Checks id first, then lastName, so only the first missing field is reported.
	 */
	protected void validate() {
		if(id == null) {
			throw new IllegalStateException("'" + ID_ATTRIBUTE_NAME + "' attribute is mandatory");
		}
		if(lastName == null) {
			throw new IllegalStateException("<lastName> is mandatory");
		}
	}
	

	@Override
	public void startElement(String uri, String localName, XMLEventParser parser) throws XMLParseException {
		Company.assertCompanyUri(uri, parser);
		// The first event is the subclass's own element, so the mandatory id attribute is read
		// from it whatever its name.
		if(parser.isFirstEvent()) {
			id = Attributes.getMandatoryString(ID_ATTRIBUTE_NAME, parser);
		}
		else if(    !localName.equals(NAME_TAG) && !localName.equals(FIRST_NAME_TAG) 
				 && !localName.equals(LAST_NAME_TAG)) {
			if(localName.equals(Address.PRIVATE_ADDRESS_TAG)) {
				privateAddress = new Address(true);
				parser.delegateParsingTo(privateAddress);
			}
			else {
			    parser.throwUnexpectedElementException(null);
			}
		}
	}

	
	@Override
	public void endElement(String uri, String localName, XMLEventParser parser) throws XMLParseException {
		Company.assertCompanyUri(uri, parser);
		// Closing name or privateAddress tags carry nothing to store.
		if( !localName.equals(NAME_TAG) && !localName.equals(Address.PRIVATE_ADDRESS_TAG)) {
			if(localName.equals(FIRST_NAME_TAG)) {
				firstName = ElementText.getString(null, parser);
			}
			else if(localName.equals(LAST_NAME_TAG)) {
				lastName = ElementText.getMandatoryString(parser);
			}
			else {
				parser.throwUnexpectedElementException(null);
			}
		}
	}


	protected void serializeData(XMLSerializer serializer) throws XMLSerializeException {
		// Written first, right after the subclass's start tag and before any child element, since
		// an attribute belongs to the open element.
		serializer.attribute(ID_ATTRIBUTE_NAME, id);
		if(firstName != null) {
			serializer.simpleElement(Company.COMPANY_NAMESPACE_URI, FIRST_NAME_TAG, firstName);
		}
		serializer.simpleElement(Company.COMPANY_NAMESPACE_URI, LAST_NAME_TAG, lastName);
		if(privateAddress != null) {
			privateAddress.serialize(serializer);
		}
	}
		
}
