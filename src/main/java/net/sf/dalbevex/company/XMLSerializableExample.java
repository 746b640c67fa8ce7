package net.sf.dalbevex.company;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;

import net.sf.dalbevex.XMLParseException;
import net.sf.dalbevex.sax.SaxXMLEventParser;
import net.sf.dalbevex.utils.ConsoleXMLSerializer;
import net.sf.dalbevex.utils.SchemaLocation;
import net.sf.dalbevex.utils.StreamXMLSerializer;

import org.apache.log4j.xml.DOMConfigurator;
import org.xml.sax.InputSource;

/**
 * Example of XML deserialization, to domain objects.
 *  
 */
public class XMLSerializableExample {

	
	public void run(boolean useSchema) throws Exception {
		
		// 1. Initialization of an XMLEventParser
		SaxXMLEventParser parser = useSchema ? 
				new SaxXMLEventParser(getSchemaLocation()) : new SaxXMLEventParser();

		// 2. Get an InputStream on the XML resource
		String resourceName = "Company.xml";
		// The resource name is relative, so it is resolved from this class's package.
		InputStream is = getClass().getResourceAsStream(resourceName);
		if(is == null) {
			// A missing resource is reported as a parse error before any parsing starts.
			throw new XMLParseException("Resource '"+resourceName+"' not found");
		}
		
		// 3. Fill the domain object from the XML resource 
		Company cmp = new Company();
		// The Company object is the root handler. Nested workers and addresses are filled through
		// delegation.
		parser.parse(new InputSource(is), cmp);
		System.out.println("Loaded: "+cmp);
		
		// 4. Dump the loaded object to console
		System.out.println("");
		ConsoleXMLSerializer.dump(cmp);
		
		// 5. Writes the loaded object to a temporary file
		File outputFile = File.createTempFile("companyExample_", ".xml");
		OutputStream out = new BufferedOutputStream(new FileOutputStream(outputFile));
		StreamXMLSerializer serializer = new StreamXMLSerializer(out);
		// An empty prefix makes the company namespace the default one for the written file.
		serializer.startPrefixMapping("", Company.COMPANY_NAMESPACE_URI);
		serializer.serializeObject(cmp);
		System.out.println("Written in temporary file: "+outputFile.getAbsolutePath());
	}

	
	/**
	 * Gets the XMLSerializable schema location as expected by the schemaLocation parsing option : 
	 * a resource URL, preceded by the namspace URI. 
	 * @return the schema location as a resource
	 */
	public String getSchemaLocation() {
		// The result pairs the namespace URI with the resource URL of Company.xsd found beside
		// this class.
		return SchemaLocation.getResourceLocation(
				Company.COMPANY_NAMESPACE_URI, 
				getClass(), "Company.xsd");
	}
	

	/**
	 * Setup Log4j DOM configurator from the "log4j.xml" file 
	 * Warning : the configuration is not updated if the file changes.
	 */
	public static void setupLogging() {
		try {
			// The path is relative to the working directory. The file is read once.
			DOMConfigurator.configure(new File("log4j.xml").toURI().toURL());
		} catch (MalformedURLException mue) {
			throw new IllegalStateException("Invalid log4j configuration file URL", mue);
		}
	}
	
	
	public static void main(String[] args) throws Exception {
		setupLogging();
		// Parses with the schema enabled.
		new XMLSerializableExample().run(true);
	}

}
