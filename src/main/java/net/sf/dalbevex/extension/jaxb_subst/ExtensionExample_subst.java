/*
 * Loads the xor extension document through JAXB substitution groups, prints and evaluates it, and
 * marshals it to standard output. A single JAXB context spans the base and extension packages.
 * Unmarshalling returns a JAXBElement whose value is the holder, and the base factory's createExpr
 * rewraps the holder for marshalling. With useSchema, both XSD files are compiled into one schema
 * that validates the input.
 */
package net.sf.dalbevex.extension.jaxb_subst;

import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import net.sf.dalbevex.XMLParseException;
import net.sf.dalbevex.expressions.jaxb_subst.ExpressionHolder;
import net.sf.dalbevex.expressions.jaxb_subst.RecursiveExpressionExample_subst;

import org.apache.log4j.xml.DOMConfigurator;
import org.xml.sax.SAXException;

public class ExtensionExample_subst
{
    public void run(boolean useSchema) throws Exception
    {
        System.out.println("------------------------------------------------------------------------");
        
        String basePackageName = RecursiveExpressionExample_subst.class.getPackage().getName();
        String thisPackageName = getClass().getPackage().getName();
        // The context path joins both packages with a colon, so the extension ObjectFactory's xor
        // element declaration is known alongside the base classes.
        JAXBContext jc = JAXBContext.newInstance(basePackageName + ":" + thisPackageName);
        Unmarshaller u = jc.createUnmarshaller();
        // With useSchema, unmarshalling validates against both schemas; an invalid document makes
        // unmarshal throw.
        if (useSchema)
            u.setSchema(getSchema());
        @SuppressWarnings("rawtypes")
        JAXBElement element = (JAXBElement)u.unmarshal(getInputStream("ExtendedExpression.xml"));
        ExpressionHolder holder = (ExpressionHolder)element.getValue();
        System.out.println("Loaded: " + holder);
        // The holder also keeps its expression as a JAXBElement, so getValue is needed to reach
        // the expression object.
        System.out.println("Expression " + holder.getExpression().getValue() + " evaluated to " + holder.evaluate());
        Marshaller m = jc.createMarshaller();
        m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        // createExpr from the base factory supplies the root element name needed to marshal the
        // holder.
        JAXBElement<ExpressionHolder> elementToMarshall = new net.sf.dalbevex.expressions.jaxb_subst.ObjectFactory().createExpr(holder);
        m.marshal(elementToMarshall, System.out);
    }
        
    private InputStream getInputStream(String resourceName) throws XMLParseException
    {
        // Resolved relative to this class's package; a null stream becomes an XMLParseException.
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
            // schema from beside this class; both are compiled together in one newSchema call.
            InputStream baseSchemaStream = RecursiveExpressionExample_subst.class.getResourceAsStream("BooleanExpression_subst.xsd");
            StreamSource baseSchemaSource = new StreamSource(baseSchemaStream);
            InputStream extendedSchemaStream = getClass().getResourceAsStream("ExtendedExpression_subst.xsd");
            StreamSource extendedSchemaSource = new StreamSource(extendedSchemaStream);
            StreamSource[] sources = new StreamSource[] { baseSchemaSource, extendedSchemaSource };
            Schema mySchema = sf.newSchema(sources);
            System.out.println("Got schema: " + mySchema);
            return mySchema;
        }
        catch (SAXException saxe)
        {
            // SAXException from schema compilation is rethrown unchecked.
            throw new IllegalStateException("Schema not found", saxe);
        }
    }
    
    public static void setupLogging()
    {
        try
        {
            // log4j.xml is read from the working directory; the checked URL exception becomes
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
        new ExtensionExample_subst().run(true);
    }
    
}
