package net.sf.dalbevex.expressions.jaxb_abstr;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import net.sf.dalbevex.XMLParseException;

import org.apache.log4j.xml.DOMConfigurator;
import org.xml.sax.SAXException;

/**
 * This is a simple program to test the representation of Boolean expression
 * directly mapping {@link BooleanExpression} class to an XML file.
 * 
 * Recursive mapping of this class is allowed it is possible to set
 * instance variables with other {@link BooleanExpression} objects.
 */
public class RecursiveExpressionExample_abstr {

	public void run(boolean useSchema) throws Exception {
		System.out.println("Expressions mapped with JAXB using abtract type");
		System.out.println("");
		testSimpleHolder(useSchema);
		testExpressionHolder(useSchema);
	}

	private void testSimpleHolder(boolean useSchema) throws Exception {
		System.out.println("------------------------------------------------------------------------");
		String packageName = this.getClass().getPackage().getName();
		// Creating a context from a package name loads the classes listed by that package's
		// ObjectFactory or jaxb.index.
		JAXBContext jc = JAXBContext.newInstance(packageName);
		Unmarshaller u = jc.createUnmarshaller();
		// With useSchema, documents are validated against the XSD while unmarshalling, and a
		// document that does not match fails before any object is returned.
		if (useSchema) {
			u.setSchema(getSchema());
		}
		JAXBElement<?> element = (JAXBElement<?>) u.unmarshal(
				getInputStream("SimpleExpression.xml"));
		BooleanExpression expr = (BooleanExpression) element.getValue();
		System.out.println("Got expression: " + expr);
		System.out.println("");
	 
	}

	private void testExpressionHolder(boolean useSchema) throws Exception {
		System.out.println("------------------------------------------------------------------------");
		String packageName = this.getClass().getPackage().getName();
		JAXBContext jc = JAXBContext.newInstance(packageName);
	
		Unmarshaller u = jc.createUnmarshaller();
		if (useSchema) {
			u.setSchema(getSchema());
		}
		// The cast holds only if the resource's root element is the expr element.
		ExpressionHolder holder = (ExpressionHolder) u.unmarshal(getInputStream("BooleanExpression.xml"));
		System.out.println("Loaded: " + holder);
		System.out.println("Expression " + holder.getExpression() + " evaluated to "
				+ holder.evaluate());
	
		Marshaller m = jc.createMarshaller();
		m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		// The namespace must match package-info, otherwise the output will not validate against
		// the same schema.
		QName expr_QNAME = new QName("xo-lite.sf.net/examples/expression/jaxb_abstr", ExpressionHolder.EXPRESSION_HOLDER_TAG);
		JAXBElement<ExpressionHolder> elementToMarshall = new JAXBElement<ExpressionHolder>(expr_QNAME, ExpressionHolder.class, null, holder); 
	
		m.marshal(elementToMarshall, System.out);
		// The temporary file is not deleted, so its path is printed so it can be inspected.
		File outputFile = File.createTempFile("booleanExpressionExample_", ".xml");
		OutputStream out = new BufferedOutputStream(new FileOutputStream(outputFile));
		// The finally block closes the file even when marshalling throws.
		try {
			m.marshal(elementToMarshall, out);
		} finally {
			out.close();
		}
		System.out.println("Written in temporary file: " + outputFile.getAbsolutePath());
	}

	private InputStream getInputStream(String resourceName) throws XMLParseException {
		// A relative name resolves against this class's package directory on the classpath.
		InputStream is = this.getClass().getResourceAsStream(resourceName);
		if (is == null)
			throw new XMLParseException("Resource '" + resourceName + "' not found");
		return is;
	}

	private Schema getSchema() {
		// Get the schema
		SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
		try {
			return sf.newSchema(this.getClass().getResource("BooleanExpression_abstr.xsd"));
		} catch (SAXException saxe) {
			throw new IllegalStateException("Schema not found", saxe);
		}
	}

	/**
	 * Reads log4j.xml relative to the current working directory.
	 */
	public static void setupLogging() {
		try {
			DOMConfigurator.configure(new File("log4j.xml").toURI().toURL());
		} catch (MalformedURLException mue) {
			throw new IllegalStateException("Invalid log4j configuration file URL", mue);
		}
	}

	public static void main(String[] args) throws Exception {
		RecursiveExpressionExample_abstr.setupLogging();
		new RecursiveExpressionExample_abstr().run(true);
	}

}
