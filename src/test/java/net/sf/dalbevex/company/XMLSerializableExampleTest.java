/*
 * Holds helpers shared by the example tests: capturing what a main prints, finding the temporary
 * file it reports, and serializing an object to a string. The one test here runs the company
 * example's main and checks the loaded summary and the dumped XML. It then parses the bundled
 * Company.xml without a schema and the written file with one, and compares the two by their
 * serialized form.
 */
package net.sf.dalbevex.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.dalbevex.XMLSerializable;
import net.sf.dalbevex.sax.SaxXMLEventParser;
import net.sf.dalbevex.utils.StreamXMLSerializer;

import org.junit.Test;
import org.xml.sax.InputSource;

public class XMLSerializableExampleTest {

	public interface Main {
		void run() throws Exception;
	}

	/**
	 * Runs main with System.out captured, and returns what it printed.
	 */
	public static String runMain(Main main) {
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		// Autoflush is on, so everything printed reaches the buffer before it is read.
		System.setOut(new PrintStream(captured, true));
		try {
			main.run();
		}
		catch(Exception e) {
			// Wraps checked exceptions so that callers can pass a lambda without declaring them.
			throw new AssertionError(e);
		}
		finally {
			// Restores the real stream even when main fails, so later tests print normally.
			System.setOut(out);
		}
		return captured.toString(StandardCharsets.UTF_8);
	}

	/**
	 * @return the path printed after "Written in temporary file: "
	 */
	public static String writtenFile(String printed) {
		// '.' does not match line terminators, so the group ends at the end of that line, and trim
		// drops any trailing '\r' or spaces.
		Matcher m = Pattern.compile("Written in temporary file: (.*)").matcher(printed);
		assertTrue(printed, m.find());
		return m.group(1).trim();
	}

	public static String toXml(XMLSerializable object) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// serializeObject closes the stream after writing, which leaves the buffer readable.
		new StreamXMLSerializer(bytes).serializeObject(object);
		return bytes.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void mainLoadsDumpsAndWritesTheCompany() throws Exception {
		String printed = runMain(() -> XMLSerializableExample.main(new String[0]));
		assertTrue(printed, printed.startsWith("Loaded: Company 'Smith & Jones Engineering' (2 workers)"));
		// The '&' printed raw in the summary must come out escaped in the XML dump.
		assertTrue(printed, printed.contains("<cmp:name>Smith &amp; Jones Engineering</cmp:name>"));

		// The written file parses back, against the schema, to the same company
		Company original = new Company();
		// The company is passed as the root handler, so no factory is needed.
		new SaxXMLEventParser().parse(new InputSource(getClass().getResourceAsStream("Company.xml")), original);
		Company reread = new Company();
		SaxXMLEventParser parser = new SaxXMLEventParser(new XMLSerializableExample().getSchemaLocation());
		parser.parse(new InputSource(new FileInputStream(writtenFile(printed))), reread);
		// Comparing the serialized forms checks that the two companies are the same.
		assertEquals(toXml(original), toXml(reread));
		assertTrue(toXml(reread).contains("<cmp:firstName>Alice</cmp:firstName>"));
	}

}
