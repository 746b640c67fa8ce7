/*
 * Person subtype read from a contractor element. It handles its own companyName child and forwards
 * everything else to Person, which covers the id attribute, names and private address. All
 * mandatory fields are checked when the contractor element closes.
 */
package net.sf.dalbevex.company;

import net.sf.dalbevex.ElementText;
import net.sf.dalbevex.XMLEventParser;
import net.sf.dalbevex.XMLParseException;
import net.sf.dalbevex.XMLSerializeException;
import net.sf.dalbevex.XMLSerializer;

/**
 * Contractor object.
 *
 */
public class Contractor extends Person {
	
	public static final String CONTRACTOR_TAG = "contractor";
	
	private static final String COMPANY_NAME_TAG = "companyName";
		
	private String companyName; // mandatory (within optional <contractor>)
		
	@Override
	protected void validate() {
		super.validate();
		// Runs after Person's checks, so a missing id or lastName is reported before a missing
		// company name.
		if(companyName == null) {
			throw new IllegalStateException("<companyName> is mandatory");
		}
	}
	

	@Override
	public void startElement(String uri, String localName, XMLEventParser parser) throws XMLParseException {
		Company.assertCompanyUri(uri, parser);
		// The contractor's own opening tag goes to Person, which reads the id attribute from it.
		if(localName.equals(CONTRACTOR_TAG)) {
			super.startElement(uri, localName, parser);
		}
		else if(localName.equals(COMPANY_NAME_TAG)){
			// text is read in endElement
		}
		else {
			super.startElement(uri, localName, parser);
		}
	}

	
	@Override
	public void endElement(String uri, String localName, XMLEventParser parser) throws XMLParseException {
		Company.assertCompanyUri(uri, parser);
		if(localName.equals(CONTRACTOR_TAG)) {
			// Any exception from validate, including its IllegalStateException, is turned into a
			// parse exception with it as cause.
			try {
				validate();
			}
			catch(Exception e) {
				parser.throwParseException("Invalid contractor", e);
			}
		}
		else if(localName.equals(COMPANY_NAME_TAG)){
			companyName = ElementText.getMandatoryString(parser);
		}
		else {
			super.endElement(uri, localName, parser);
		}
	}
	
	
	@Override
	public void serialize(XMLSerializer serializer) throws XMLSerializeException {
		serializer.startElement(Company.COMPANY_NAMESPACE_URI, CONTRACTOR_TAG);
		// Person's data comes right after the start tag so its id attribute is written before any
		// child element.
		super.serializeData(serializer);
		serializer.simpleElement(Company.COMPANY_NAMESPACE_URI, COMPANY_NAME_TAG, companyName);
		serializer.endElement(Company.COMPANY_NAMESPACE_URI, CONTRACTOR_TAG);
	}
	
}
