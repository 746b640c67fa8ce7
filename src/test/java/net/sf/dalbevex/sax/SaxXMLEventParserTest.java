/*
 * Exercises SaxXMLEventParser on one-line XML strings. It checks the order in which events reach
 * delegated handlers, and the failures raised without a schema for missing or refused content. It
 * also checks that a schema rejects an element order the handlers accept. Finally, a Company
 * written by StreamXMLSerializer with a prefix and escaped text must parse back to an equal
 * object. The parse and company helpers build documents in the company namespace with a mandatory
 * name.
 */
package net.sf.dalbevex.sax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.sf.dalbevex.XMLEventHandler;
import net.sf.dalbevex.XMLEventParser;
import net.sf.dalbevex.XMLParseException;
import net.sf.dalbevex.company.Company;
import net.sf.dalbevex.company.XMLSerializableExample;
import net.sf.dalbevex.company.XMLSerializableExampleTest;
import net.sf.dalbevex.utils.StreamXMLSerializer;

import org.junit.Test;
import org.xml.sax.InputSource;

public class SaxXMLEventParserTest {

	private static final String NS = "xmlns='" + Company.COMPANY_NAMESPACE_URI + "'";

	private static final String EMPLOYEE = "<employee id='1'><name><lastName>Doe</lastName></name><department>R</department></employee>";

	private static Company parse(SaxXMLEventParser parser, String xml) throws XMLParseException {
		Company company = new Company();
		parser.parse(new InputSource(new StringReader(xml)), company);
		return company;
	}

	private static String company(String content) {
		return "<company " + NS + "><name>C</name>" + content + "</company>";
	}

	/**
	 * Parses without a schema, and checks that it fails with a message holding the expected text.
	 */
	private static void assertFails(String xml, String expected) {
		try {
			parse(new SaxXMLEventParser(), xml);
			fail("parsed: " + xml);
		}
		catch(XMLParseException e) {
			// The expected text may sit in the exception's own message or in its cause's message,
			// so both are searched together.
			String all = e.getMessage() + (e.getCause() == null ? "" : " / " + e.getCause().getMessage());
			assertTrue(all, all.contains(expected));
			assertTrue(e.getMessage(), e.getMessage().contains("line 1"));
		}
	}

	/** Records its events, and delegates the tags named "child" to a new recorder. */
	private static class Recorder implements XMLEventHandler {
		private final String name;
		private final List<String> log;

		Recorder(String name, List<String> log) {
			this.name = name;
			this.log = log;
		}

		@Override
		public void startElement(String uri, String localName, XMLEventParser parser) {
			// The first event is the start tag of the element that made this handler current.
			log.add(name + " start " + localName + (parser.isFirstEvent() ? " first" : ""));
			// Skipping the first event stops a new delegate from delegating its own child element
			// again.
			if(!parser.isFirstEvent() && localName.equals("child")) {
				// The delegate receives the current element's start tag as its first event, and
				// then events up to that element's end tag. The delegating handler then gets the
				// end tag, which shows in the expected log as "r end child" after "r.child end
				// child".
				parser.delegateParsingTo(new Recorder(name + ".child", log));
			}
		}

		@Override
		public void endElement(String uri, String localName, XMLEventParser parser) {
			log.add(name + " end " + localName);
		}
	}

	@Test
	public void delegateGetsItsElementAndTheDelegatingHandlerItsEndTag() throws Exception {
		List<String> log = new ArrayList<String>();
		new SaxXMLEventParser().parse(new InputSource(new StringReader("<root><child><leaf/></child><other/></root>")),
				new Recorder("r", log));
		assertEquals(List.of("r start root first", "r start child", "r.child start child first", "r.child start leaf",
				"r.child end leaf", "r.child end child", "r end child", "r start other", "r end other", "r end root"), log);
	}

	@Test
	public void missingMandatoryValuesFail() {
		// An empty company lacks its name element.
		assertFails("<company " + NS + "/>", "<name> is mandatory");
		// A name made only of a space counts as missing text.
		assertFails(company("<name> </name>"), "Text is mandatory");
		assertFails(company("<workers>" + EMPLOYEE.replace(" id='1'", "") + "</workers>"), "'id' attribute is mandatory");
		assertFails(company("<workers>" + EMPLOYEE.replace("<lastName>Doe</lastName>", "") + "</workers>"), "<lastName> is mandatory");
		assertFails(company("<workers>" + EMPLOYEE.replace("<department>R</department>", "") + "</workers>"), "<department> is mandatory");
		// A contractor needs a companyName even when lastName is present.
		assertFails(company("<workers><contractor id='2'><lastName>Roe</lastName></contractor></workers>"), "<companyName> is mandatory");
	}

	@Test
	public void contentThatTheHandlersRefuseFails() {
		assertFails(company("<address><number>12a</number></address>"), "'12a' is not an integer");
		// The handlers accept an employee only inside workers, not directly under company.
		assertFails(company(EMPLOYEE), "<employee> must be under <workers>");
		assertFails(company("<phone/>"), "Unexpected element (element <phone>");
		assertFails("<company xmlns='other'><name>C</name></company>", "Unexpected namespace 'other', expected '" + Company.COMPANY_NAMESPACE_URI + "'");
		// The name element is never closed, so the error comes from the XML parser, not from a
		// handler.
		assertFails(company("<name>"), "must be terminated");
	}

	@Test
	public void schemaRejectsWhatTheHandlersAccept() throws Exception {
		// Swapping the two children puts workers before name.
		String xml = company("<workers/>").replace("<name>C</name><workers/>", "<workers/><name>C</name>");
		// Without a schema the handlers accept either order and give a company with no workers.
		assertEquals("Company 'C' (0 workers)", parse(new SaxXMLEventParser(), xml).toString());
		try {
			// With the example's schema the parser enforces child order, so the message names
			// workers.
			parse(new SaxXMLEventParser(new XMLSerializableExample().getSchemaLocation()), xml);
			fail();
		}
		catch(XMLParseException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("workers") && e.getMessage().contains("line 1"));
		}
	}

	@Test
	public void serializedPrefixesAndEscapedTextParseBack() throws Exception {
		// The entities in the last name parse to the characters <, &, > and a quote, so the
		// serializer has to escape them again.
		Company company = parse(new SaxXMLEventParser(), company("<workers>" + EMPLOYEE.replace("Doe", "D&lt;&amp;&gt;\"e") + "</workers>"));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		StreamXMLSerializer serializer = new StreamXMLSerializer(bytes);
		// Mapping the prefix before serializing makes each company element come out as x:name
		// instead of a default namespace.
		serializer.startPrefixMapping("x", Company.COMPANY_NAMESPACE_URI);
		serializer.serializeObject(company);
		String xml = bytes.toString(StandardCharsets.UTF_8);
		// The quote inside text is written as &quot;, even though only the markup characters
		// strictly need escaping there.
		assertTrue(xml, xml.contains("<x:lastName>D&lt;&amp;&gt;&quot;e</x:lastName>"));
		assertTrue(xml, xml.contains("<x:employee id=\"1\">"));
		// Both companies are compared through their serialized XML rather than through equals.
		assertEquals(XMLSerializableExampleTest.toXml(company), XMLSerializableExampleTest.toXml(parse(new SaxXMLEventParser(), xml)));
	}

}
