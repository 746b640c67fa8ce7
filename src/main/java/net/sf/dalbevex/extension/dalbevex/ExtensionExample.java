/*
 * Runs a round trip for an expression document that uses the xor extension. A SAX parser gets the
 * extended factory, so xor elements become XorExpression objects, and can optionally validate
 * against the base and extension schemas. The parsed holder is printed, evaluated and dumped to
 * the console. It is then serialized to a temporary file with both namespaces bound to prefixes.
 */
package net.sf.dalbevex.extension.dalbevex;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;

import net.sf.dalbevex.XMLParseException;
import net.sf.dalbevex.expressions.dalbevex.BooleanExpression;
import net.sf.dalbevex.expressions.dalbevex.ExpressionHolder;
import net.sf.dalbevex.sax.SaxXMLEventParser;
import net.sf.dalbevex.utils.ConsoleXMLSerializer;
import net.sf.dalbevex.utils.SchemaLocation;
import net.sf.dalbevex.utils.StreamXMLSerializer;

import org.apache.log4j.xml.DOMConfigurator;
import org.xml.sax.InputSource;

public class ExtensionExample
{

    public void run(boolean useSchema) throws Exception
    {
        // With a schema, the parser is given the space-separated location list built by
        // getSchemaLocation.
        SaxXMLEventParser parser = useSchema ? new SaxXMLEventParser(getSchemaLocation()) : new SaxXMLEventParser();
        // Set before parsing so that xor elements in the document map to XorExpression.
        parser.setFactory(new ExtendedObjectFactory());
        String resourceName = "ExtendedExpression.xml";
        // The resource is looked up relative to this class's package; a missing one yields null,
        // which is turned into an XMLParseException here.
        InputStream is = getClass().getResourceAsStream(resourceName);
        if (is == null)
            throw new XMLParseException("Resource '" + resourceName + "' not found");
        ExpressionHolder holder = new ExpressionHolder();
        parser.parse(new InputSource(is), holder);
        System.out.println("Loaded: " + holder);
        System.out.println("Expression " + holder.getExpression() + " evaluated to " + holder.evaluate());
        ConsoleXMLSerializer.dump(holder);

        // Serialize to temporary file
        File outputFile = File.createTempFile("extendedExpressionExample_", ".xml");
        OutputStream out = new BufferedOutputStream(new FileOutputStream(outputFile));
        StreamXMLSerializer serializer = new StreamXMLSerializer(out);
        // The base namespace becomes the default namespace and the extended one gets prefix x;
        // both mappings are made before serializeObject so the output elements use them.
        serializer.startPrefixMapping("", BooleanExpression.EXPRESSION_NAMESPACE_URI);
        serializer.startPrefixMapping("x", XorExpression.EXTENDED_NAMESPACE_URI);
        serializer.serializeObject(holder);
        System.out.println("Written in temporary file: " + outputFile.getAbsolutePath());
    }

    public String getSchemaLocation()
    {
        String baseLocation = SchemaLocation.getResourceLocation(BooleanExpression.EXPRESSION_NAMESPACE_URI,
                BooleanExpression.class, "BooleanExpression.xsd");
        String extensionLocation = SchemaLocation.getResourceLocation(XorExpression.EXTENDED_NAMESPACE_URI, getClass(),
                "ExtendedExpression.xsd");
        // Two entries, one per namespace, joined by a single space.
        return baseLocation + " " + extensionLocation;
    }

    public static void setupLogging()
    {
        try
        {
            DOMConfigurator.configure(new File("log4j.xml").toURI().toURL());
        } catch (MalformedURLException mue)
        {
            throw new IllegalStateException("Invalid log4j configuration file URL", mue);
        }
    }

    public static void main(String[] args) throws Exception
    {
        setupLogging();
        new ExtensionExample().run(true);
    }
}
