/*
 * Loads the xor extension document through JAXB's abstract-type binding, prints and evaluates it,
 * and marshals it back to standard output. One JAXB context covers both the base expression
 * package and this extension package. When useSchema is set, a schema compiled from both XSD files
 * is attached to the unmarshaller before the document is read.
 */
package net.sf.dalbevex.extension.jaxb_abstr;

import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import net.sf.dalbevex.XMLParseException;
import net.sf.dalbevex.expressions.jaxb_abstr.ExpressionHolder;
import net.sf.dalbevex.expressions.jaxb_abstr.RecursiveExpressionExample_abstr;

import org.apache.log4j.xml.DOMConfigurator;
import org.xml.sax.SAXException;

public class ExtensionExample_abstr
{
    public void run(boolean useSchema) throws Exception
    {
        System.out.println("------------------------------------------------------------------------");
        
        String basePackageName = RecursiveExpressionExample_abstr.class.getPackage().getName();
        String thisPackageName = getClass().getPackage().getName();
        // A colon separates packages in a JAXB context path, so one context binds the base classes
        // and the extension classes together.
        JAXBContext jc = JAXBContext.newInstance(basePackageName + ":" + thisPackageName);
        Unmarshaller u = jc.createUnmarshaller();
        // With useSchema, unmarshalling validates against both schemas, and a document that fails
        // them makes unmarshal throw.
        if (useSchema)
            u.setSchema(getSchema());
        // The cast expects the document's root element to unmarshal straight to ExpressionHolder
        // rather than to a JAXBElement wrapper.
        ExpressionHolder holder = (ExpressionHolder)u.unmarshal(getInputStream("ExtendedExpression.xml"));
        System.out.println("Loaded: " + holder);
        System.out.println("Expression " + holder.getExpression() + " evaluated to " + holder.evaluate());
        Marshaller m = jc.createMarshaller();
        m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        // The holder is wrapped in a JAXBElement named with the base package namespace and the
        // holder tag, which gives the marshaller a root element name; the scope argument is null.
        QName expr_QNAME = new QName("xo-lite.sf.net/examples/expression/jaxb_abstr", ExpressionHolder.EXPRESSION_HOLDER_TAG);
        JAXBElement<ExpressionHolder> elementToMarshall = new JAXBElement<ExpressionHolder>(expr_QNAME, ExpressionHolder.class, null, holder);
        m.marshal(elementToMarshall, System.out);
    }
        
    private InputStream getInputStream(String resourceName) throws XMLParseException
    {
        // Looked up relative to this class's package; a null stream means the resource is absent
        // and is reported as XMLParseException.
        InputStream is = getClass().getResourceAsStream(resourceName);
        if (is == null)
            throw new XMLParseException("Resource '" + resourceName + "' not found");
        return is;
    }

    private Schema getSchema()
    {
        SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
        try
        {
            // The base schema is loaded from beside the base example class and the extension
            // schema from beside this class; both go to one newSchema call so they are compiled
            // together.
            InputStream baseSchemaStream = RecursiveExpressionExample_abstr.class.getResourceAsStream("BooleanExpression_abstr.xsd");
            StreamSource baseSchemaSource = new StreamSource(baseSchemaStream);
            InputStream extendedSchemaStream = getClass().getResourceAsStream("ExtendedExpression_abstr.xsd");
            StreamSource extendedSchemaSource = new StreamSource(extendedSchemaStream);
            StreamSource[] sources = new StreamSource[] { baseSchemaSource, extendedSchemaSource };
            Schema mySchema = sf.newSchema(sources);
            System.out.println("Got schema: " + mySchema);
            return mySchema;
        }
        catch (SAXException saxe)
        {
            // Schema compile errors arrive as SAXException and are rethrown unchecked.
            throw new IllegalStateException("Schema not found", saxe);
        }
    }
    
    public static void setupLogging()
    {
        try
        {
            // Reads log4j.xml from the working directory; the checked URL exception is wrapped as
            // IllegalStateException.
            DOMConfigurator.configure(new File("log4j.xml").toURI().toURL());
        }
        catch (MalformedURLException mue)
        {
            throw new IllegalStateException("Invalid log4j configuration file URL", mue);
        }
    }
    
    public static void main(String[] args) throws Exception
    {
        setupLogging();
        new ExtensionExample_abstr().run(true);
    }
    
}
