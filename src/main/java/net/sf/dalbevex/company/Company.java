/*
 * Root object of the company document: it parses the company element with its name, optional
 * address and optional workers list, and writes them back out. startElement creates Address,
 * Employee or Contractor objects as their tags open and delegates parsing to them. endElement
 * reads the name text and checks at the company's closing tag that a name was seen. serialize
 * declares a "cmp" prefix for the namespace and writes name, address and workers in that order.
 * assertCompanyUri is called by every class of the package to reject elements outside the
 * namespace.
 */
package net.sf.dalbevex.company;

import java.util.ArrayList;
import java.util.List;

import net.sf.dalbevex.ElementText;
import net.sf.dalbevex.XMLEventParser;
import net.sf.dalbevex.XMLParseException;
import net.sf.dalbevex.XMLSerializable;
import net.sf.dalbevex.XMLSerializeException;
import net.sf.dalbevex.XMLSerializer;

/**
 * Company object. It contains employees/contractors.
 * 
 */
public class Company implements XMLSerializable {
	
	/**
	 * The company namespace URI.
	 * Namespaces can be full URLs. They are intended to be globally unique.
	 * <p>
	 * 2 namespace URIs are considered equal only if they are STRICTLY identical
	 * (case-sensitive, and ending or not by a '/' matters)
	 */
	public static final String COMPANY_NAMESPACE_URI = "xo-lite.sf.net/examples/company";
	
	public static final String COMPANY_TAG = "company";
	
	private static final String NAME_TAG = "name";
	private static final String WORKERS_TAG = "workers";
	
	private String companyName; // mandatory
	private Address address; // optional
	private List<Person> workers; // optional
	
	
	/**
	 * Uses exact string equality, so a null uri or one differing only by a trailing '/' fails.
	 */
	public static void assertCompanyUri(String uri, XMLEventParser parser) throws XMLParseException {
		if (!COMPANY_NAMESPACE_URI.equals(uri)) {
			parser.throwUnexpectedNamespaceException(COMPANY_NAMESPACE_URI);
		}
	}
	
	
	@Override
	public String toString() {
		int nbrWorkers = (workers == null) ? 0 : workers.size();
		return "Company '"+companyName+"' ("+nbrWorkers+" workers)";
	}
	

	@Override
	public void startElement(String uri, String localName, XMLEventParser parser) throws XMLParseException {
		assertCompanyUri(uri, parser);
		if( !localName.equals(COMPANY_TAG) && !localName.equals(NAME_TAG) ) {
			if(localName.equals(WORKERS_TAG)) {
				// The list exists only once a workers element has opened; a second workers element
				// starts a fresh list.
				workers = new ArrayList<Person> ();
			}
			else if(localName.equals(Employee.EMPLOYEE_TAG)) {
				// A null list means no workers element was opened, so a worker outside one is
				// refused.
				if(workers == null) {
					parser.throwParseException("<employee> must be under <workers>", null);
				}
				Employee e = new Employee();
				// Each worker is added before delegation, so the list keeps document order.
				workers.add(e);
				parser.delegateParsingTo(e);
			}
			else if(localName.equals(Contractor.CONTRACTOR_TAG)) {
				if(workers == null) {
					parser.throwParseException("<contractor> must be under <workers>", null);
				}
				Contractor c = new Contractor();
				workers.add(c);
				parser.delegateParsingTo(c);
			}
			else if(localName.equals(Address.ADDRESS_TAG)) {
				address = new Address(false);
				parser.delegateParsingTo(address);
			}
			else {
				parser.throwUnexpectedElementException(null);
			}
		}
	}

	
	@Override
	public void endElement(String uri, String localName, XMLEventParser parser) throws XMLParseException {
		assertCompanyUri(uri, parser);
		if(localName.equals(COMPANY_TAG)) {
			if(companyName == null) {
				parser.throwParseException("<name> is mandatory", null);
			}
		}
		else if(localName.equals(NAME_TAG)) {
			companyName = ElementText.getMandatoryString(parser);
		}
		else if( !localName.equals(WORKERS_TAG) && !localName.equals(Employee.EMPLOYEE_TAG) && 
				 !localName.equals(Contractor.CONTRACTOR_TAG) && !localName.equals(Address.ADDRESS_TAG)) {
			parser.throwUnexpectedElementException(null);
		}
	}

	
	@Override
	public void serialize(XMLSerializer serializer) throws XMLSerializeException {
		serializer.startPrefixMapping("cmp", Company.COMPANY_NAMESPACE_URI);
		serializer.startElement(COMPANY_NAMESPACE_URI, COMPANY_TAG);
		serializer.simpleElement(COMPANY_NAMESPACE_URI, NAME_TAG, companyName);
		if(address != null) {
			address.serialize(serializer);
		}
		// An absent or empty list writes no workers element, so an empty workers element is not
		// reproduced.
		if(workers != null && workers.size() > 0) {
			serializer.startElement(COMPANY_NAMESPACE_URI, WORKERS_TAG);
			for(Person p : workers) {
				p.serialize(serializer);
			}
			serializer.endElement(COMPANY_NAMESPACE_URI, WORKERS_TAG);
		}
		serializer.endElement(COMPANY_NAMESPACE_URI, COMPANY_TAG);
	}

	
}
