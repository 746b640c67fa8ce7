/*
 * Loads boolean expressions from XML resources with JAXB, prints them, evaluates one and writes it
 * back out as XML. main sets up logging and then runs the demo twice, first without and then with
 * schema validation. Each run reads SimpleExpression.xml, expecting a BooleanExpression, and then
 * BooleanExpression.xml, expecting an ExpressionHolder, which is evaluated and marshalled to
 * standard output and to a temporary file.
 */
package net.sf.dalbevex.expressions.jaxb_choice;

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
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import net.sf.dalbevex.XMLParseException;

import org.apache.log4j.xml.DOMConfigurator;
import org.xml.sax.SAXException;

public class RecursiveExpressionExample_choice {
	public void run(boolean useSchema) throws Exception {
		System.out.println("");
		System.out.println("========================================================================");
		System.out.println("Expressions mapped with JAXB using choice group (use schema="+useSchema+")");
		System.out.println("========================================================================");
		System.out.println("");

		testSimpleHolder(useSchema);
		testExpressionHolder(useSchema);
	}

	private void testSimpleHolder(boolean useSchema) throws Exception {
		String packageName = this.getClass().getPackage().getName(); 
	  // The context is built from the package name, so JAXB finds the bound classes through this
	  // package's ObjectFactory registry.
	  JAXBContext jc = JAXBContext.newInstance(packageName);
	  Unmarshaller u = jc.createUnmarshaller();
	  if (useSchema) {
	  	u.setSchema(getSchema());
	  }
	  // The cast assumes the root comes back wrapped in a JAXBElement; otherwise a
	  // ClassCastException is thrown.
	  JAXBElement<?> element = (JAXBElement<?>) u.unmarshal(getInputStream("SimpleExpression.xml"));
	  BooleanExpression expr = (BooleanExpression) element.getValue();
    System.out.println("Got expression: "+expr);	  
	}

	private void testExpressionHolder(boolean useSchema) throws Exception {
		System.out.println("------------------------------------------------------------------------");
		String packageName = this.getClass().getPackage().getName(); 
	  JAXBContext jc = JAXBContext.newInstance(packageName);
	  Unmarshaller u = jc.createUnmarshaller();
	  if (useSchema) {
	  	u.setSchema(getSchema());
	  }
	  JAXBElement<?> element = (JAXBElement<?>) u.unmarshal(getInputStream("BooleanExpression.xml"));
	  ExpressionHolder holder = (ExpressionHolder) element.getValue();
    System.out.println("Loaded: "+holder);	  
  	// If the file defines no context, evaluate() uses an empty one, so any variable in the
  	// expression then throws IllegalArgumentException.
  	System.out.println("Expression "+holder.getExpression()+" evaluated to "+holder.evaluate());
    
  	Marshaller m = jc.createMarshaller();
  	m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
  	// Wrapping through createExpr gives the output root the expr name in the package namespace.
  	JAXBElement<ExpressionHolder> elementToMarshall = new ObjectFactory().createExpr(holder);
  	  	
  	m.marshal(elementToMarshall, System.out);
  	
  	File outputFile = File.createTempFile("booleanExpressionExample_", ".xml");
  	OutputStream out = new BufferedOutputStream(new FileOutputStream(outputFile));
  	try {
  		// The stream is closed in the finally block even when marshalling fails.
  		m.marshal(elementToMarshall, out);
  	}
  	finally {
  		out.close();
  	}
  	System.out.println("Written in temporary file: "+outputFile.getAbsolutePath());
  }

	/**
	 * The name is resolved relative to this class's package; a missing resource throws
	 * XMLParseException instead of passing null to the unmarshaller.
	 */
	private InputStream getInputStream(String resourceName) throws XMLParseException {
	  InputStream is = getClass().getResourceAsStream(resourceName);
	  if (is == null) {
	  	throw new XMLParseException("Resource '"+resourceName+"' not found");
	  }
		return is;
	}
	
	private Schema getSchema() {
		SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
		try {
			// A SAXException while reading the XSD is rethrown unchecked as IllegalStateException.
			return sf.newSchema(getClass().getResource("BooleanExpression_choice.xsd"));
		}
		catch(SAXException saxe) {
			throw new IllegalStateException("Schema not found", saxe);
		}		
	}
	
	public static void setupLogging() {
		try {
			// log4j.xml is looked up relative to the working directory.
			DOMConfigurator.configure(new File("log4j.xml").toURI().toURL());
    }
    catch(MalformedURLException mue) {
    	throw new IllegalStateException("Invalid log4j configuration file URL", mue);
    }
  }

	public static void main(String[] args) throws Exception {
		setupLogging();
		new RecursiveExpressionExample_choice().run(false);
		new RecursiveExpressionExample_choice().run(true);
	}
}
