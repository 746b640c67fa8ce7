/*
 * Runs two parse tests on XML resources bundled next to this class, optionally validating against
 * the expression schema. The first parses a bare expression entirely through the factory and
 * prints it. The second parses into a caller-supplied ExpressionHolder, evaluates it, dumps it to
 * the console and serializes it to a temporary file. main sets up log4j first, then runs with
 * schema validation on.
 */
package net.sf.dalbevex.expressions.dalbevex;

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
 * <p>
 * In-depth example/tester for the expression XML-Java mapping.
 * </p>
 */
public class RecursiveExpressionExample
{
   public void run(boolean useSchema) throws Exception
   {
      System.out.println("Expressions mapped with Xo-Lite");
      System.out.println("");
      testSimpleHolder(useSchema);
      testExpressionHolder(useSchema);
   }

   private void testSimpleHolder(boolean useSchema) throws Exception
   {
      SaxXMLEventParser parser = useSchema ? new SaxXMLEventParser(getSchemaLocation()) : new SaxXMLEventParser();
      parser.setFactory(new ExpressionObjectFactory());
      // The parsed root object is cast to BooleanExpression, so a root element mapped to any other
      // class fails here with a ClassCastException.
      BooleanExpression expr = (BooleanExpression)parser.parse(getInputSource("SimpleExpression.xml"));
      System.out.println("Got expression: " + expr);
      System.out.println("");
   }

   private void testExpressionHolder(boolean useSchema) throws Exception
   {
      SaxXMLEventParser parser = useSchema ? new SaxXMLEventParser(getSchemaLocation()) : new SaxXMLEventParser();
      parser.setFactory(new ExpressionObjectFactory());
      ExpressionHolder holder = new ExpressionHolder();
      // The holder handles the root element and any context element itself, while nested
      // expression elements are still built through the factory.
      parser.parse(getInputSource("BooleanExpression.xml"), holder);
      System.out.println("Loaded: " + holder);
      // evaluate throws NullPointerException if no expression was parsed, and uses an empty
      // context if the document had none.
      System.out.println("Expression " + holder.getExpression() + " evaluated to " + holder.evaluate());
      ConsoleXMLSerializer.dump(holder);

      // serialize
      File outputFile = File.createTempFile("booleanExpressionExample_", ".xml");
      OutputStream out = new BufferedOutputStream(new FileOutputStream(outputFile));
      StreamXMLSerializer serializer = new StreamXMLSerializer(out);
      // The default prefix is mapped to the expression namespace here, and
      // ExpressionHolder.serialize also maps "ex" to the same URI.
      serializer.startPrefixMapping("", BooleanExpression.EXPRESSION_NAMESPACE_URI);
      serializer.serializeObject(holder);

      System.out.println("Written in temporary file: " + outputFile.getAbsolutePath());
   }

   private InputSource getInputSource(String resourceName) throws XMLParseException
   {
      // The name is relative, so it resolves inside this class's package.
      InputStream is = getClass().getResourceAsStream(resourceName);
      // A missing resource is reported as a parse error rather than handed to the parser as a null
      // stream.
      if (is == null)
         throw new XMLParseException("Resource '" + resourceName + "' not found");
      return new InputSource(is);
   }

   public String getSchemaLocation()
   {
      return SchemaLocation.getResourceLocation(BooleanExpression.EXPRESSION_NAMESPACE_URI, getClass(), "BooleanExpression.xsd");
   }

   public static void setupLogging()
   {
      try
      {
         // log4j.xml is resolved against the current working directory.
         DOMConfigurator.configure(new File("log4j.xml").toURI().toURL());
      }
      catch(MalformedURLException mue)
      {
         throw new IllegalStateException("Invalid log4j configuration file URL", mue);
      }
   }

   public static void main(String[] args) throws Exception
   {
      setupLogging();
      new RecursiveExpressionExample().run(true);
   }
}
