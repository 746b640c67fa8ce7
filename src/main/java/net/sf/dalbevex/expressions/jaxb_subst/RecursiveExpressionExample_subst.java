/*
 * Runs a demonstration of the expression model: run first reads SimpleExpression.xml and prints
 * the parsed expression, then reads BooleanExpression.xml into an ExpressionHolder, evaluates it
 * against the holder's variable context, and marshals it back both to standard output and to a
 * temporary file. Each step builds its own JAXBContext from this package and, when useSchema is
 * true, attaches the BooleanExpression_subst.xsd schema to its unmarshaller. XML resources are
 * looked up next to this class on the class path. main configures log4j from a file before running
 * with the schema enabled.
 */
package net.sf.dalbevex.expressions.jaxb_subst;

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

/**
 * <p>Unmarshals, evaluates and marshals boolean expressions mapped with JAXB
 * using substitution groups.</p>
 * <p>The expressions are read from XML resources and validated against the
 * <code>BooleanExpression_subst.xsd</code> schema.</p>
 *
 */
public class RecursiveExpressionExample_subst {

    public RecursiveExpressionExample_subst() {
    }

    /** Main method */
    public void run(boolean useSchema) throws Exception {
        System.out.println("Expressions mapped with JAXB using substitution groups");
        System.out.println("");
        this.testSimpleHolder(useSchema);
        this.testExpressionHolder(useSchema);
    }

    private void testSimpleHolder(boolean useSchema) throws Exception {
        System.out.println("------------------------------------------------------------------------");
        String packageName = this.getClass().getPackage().getName();
        // Passing the package name makes JAXB discover the classes through this package's
        // ObjectFactory.
        JAXBContext jc = JAXBContext.newInstance( packageName );
        Unmarshaller u = jc.createUnmarshaller();
        // With useSchema, unmarshalling fails on any document the schema rejects; the expression
        // classes themselves only check operand counts.
        if(useSchema)
            u.setSchema( this.getSchema() );
        // The casts expect a root element that unmarshals to a JAXBElement holding a
        // BooleanExpression; any other root ends in ClassCastException.
        JAXBElement<?> element = (JAXBElement<?>)u.unmarshal( this.getInputStream("SimpleExpression.xml") );
        BooleanExpression expr = (BooleanExpression)element.getValue();
        // toString recurses through the operands, so an and over variable a and a not of b prints
        // (a and (not b)).
        System.out.println("Got expression: "+expr);
        System.out.println("");
    }

    private void testExpressionHolder(boolean useSchema) throws Exception {
        System.out.println("------------------------------------------------------------------------");
        String packageName = this.getClass().getPackage().getName();
        JAXBContext jc = JAXBContext.newInstance( packageName );
        Unmarshaller u = jc.createUnmarshaller();
        if(useSchema)
            u.setSchema( this.getSchema() );
        JAXBElement<?> element = (JAXBElement<?>)u.unmarshal( this.getInputStream("BooleanExpression.xml") );
        ExpressionHolder holder = (ExpressionHolder)element.getValue();
        System.out.println("Loaded: "+holder);
        // evaluate supplies an empty context when none was read, and then any variable in the
        // expression throws IllegalArgumentException.
        System.out.println("Expression "+holder.getExpression().getValue()+" evaluated to "+holder.evaluate());

        Marshaller m = jc.createMarshaller();
        m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        // Wrapping the holder in the expr element gives the marshaller its root tag and namespace.
        JAXBElement<ExpressionHolder> elementToMarshall = new ObjectFactory().createExpr(holder);
        m.marshal( elementToMarshall, System.out );

        File outputFile = File.createTempFile("booleanExpressionExample_",".xml");
        OutputStream out = new BufferedOutputStream(new FileOutputStream(outputFile));
        // The finally block closes the file even when marshalling throws.
        try {
            m.marshal( elementToMarshall, out );
        } finally {
            out.close();
        }
        System.out.println("Written in temporary file: "+outputFile.getAbsolutePath());
    }

    /**
     * The resource name is relative to this class's package; a missing resource becomes
     * XMLParseException rather than a null stream.
     */
    private InputStream getInputStream(String resourceName) throws XMLParseException {
        InputStream is = this.getClass().getResourceAsStream(resourceName);
        if(is == null)
            throw new XMLParseException("Resource '"+resourceName+"' not found");
        return is;
    }

    /**
     * Loads the XML schema used to validate the unmarshalled documents.
     */
    private Schema getSchema() {
        SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
        // The schema file is resolved next to this class; a SAXException while loading it is
        // rethrown unchecked.
        try {
            // Supply schema for XML validation
            return sf.newSchema(this.getClass().getResource("BooleanExpression_subst.xsd"));
        }catch(SAXException saxe) {
            throw new IllegalStateException("Schema not found", saxe);
        }
    }

    /**
     * We use log4j, so we need to configure
     */
    public static void setupLogging() {
        try {
            // log4j.xml is resolved against the current working directory.
            DOMConfigurator.configure( new File("log4j.xml").toURI().toURL() );
        }catch(MalformedURLException mue) {
            throw new IllegalStateException("Invalid log4j configuration file URL",mue);
        }
    }

    public static void main(String [] args) throws Exception {
        RecursiveExpressionExample_subst.setupLogging();
        new RecursiveExpressionExample_subst().run(true);
    }
}
