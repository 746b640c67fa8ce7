/*
 * Person subtype read from an employee element. It handles its own department child and forwards
 * everything else to Person, which covers the id attribute, names and private address. All
 * mandatory fields are checked when the employee element closes.
 */
package net.sf.dalbevex.company;

import net.sf.dalbevex.ElementText;
import net.sf.dalbevex.XMLEventParser;
import net.sf.dalbevex.XMLParseException;
import net.sf.dalbevex.XMLSerializeException;
import net.sf.dalbevex.XMLSerializer;

/**
 * Employee object.
 *
 */
public class Employee extends Person {
	
	public static final String EMPLOYEE_TAG = "employee";
	
	private static final String DEPARTMENT_TAG = "department";
		
	private String department; // mandatory (within optional <employee>)
		
	@Override
	protected void validate() {
		super.validate();
		// Runs after Person's checks, so a missing id or lastName is reported before a missing
		// department.
		if(department == null) {
			throw new IllegalStateException("<department> is mandatory");
		}
	}
	
	
	@Override
	public void startElement(String uri, String localName, XMLEventParser parser) throws XMLParseException {
		Company.assertCompanyUri(uri, parser);
		// The employee's own opening tag goes to Person, which reads the id attribute from it.
		if(localName.equals(EMPLOYEE_TAG)) {
			super.startElement(uri, localName, parser);
		}
		else if(localName.equals(DEPARTMENT_TAG)){
			// text is read in endElement
		}
		else {
			super.startElement(uri, localName, parser);
		}
	}

	
	@Override
	public void endElement(String uri, String localName, XMLEventParser parser) throws XMLParseException {
		Company.assertCompanyUri(uri, parser);
		if(localName.equals(EMPLOYEE_TAG)) {
			// Any exception from validate, including its IllegalStateException, is turned into a
			// parse exception with it as cause.
			try {
				validate();
			}
			catch(Exception e) {
				parser.throwParseException("Invalid employee", e);
			}
		}
		else if(localName.equals(DEPARTMENT_TAG)){
			department = ElementText.getMandatoryString(parser);
		}
		else {
			super.endElement(uri, localName, parser);
		}
	}
	
	
	@Override
	public void serialize(XMLSerializer serializer) throws XMLSerializeException {
		serializer.startElement(Company.COMPANY_NAMESPACE_URI, EMPLOYEE_TAG);
		// Person's data comes right after the start tag so its id attribute is written before any
		// child element.
		super.serializeData(serializer);
		serializer.simpleElement(Company.COMPANY_NAMESPACE_URI, DEPARTMENT_TAG, department);
		serializer.endElement(Company.COMPANY_NAMESPACE_URI, EMPLOYEE_TAG);
	}
	
}
