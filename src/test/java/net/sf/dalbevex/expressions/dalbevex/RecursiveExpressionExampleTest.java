/*
 * Runs the recursive expression example's main and checks the text it returns for the parsed
 * expression, the evaluation line and a written variable element. It then reads back the file
 * named in that text with a schema-validating SaxXMLEventParser and an ExpressionHolder. The check
 * is that the written expression keeps its structure and its value.
 */
package net.sf.dalbevex.expressions.dalbevex;

import static net.sf.dalbevex.company.XMLSerializableExampleTest.runMain;
import static net.sf.dalbevex.company.XMLSerializableExampleTest.writtenFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;

import net.sf.dalbevex.sax.SaxXMLEventParser;

import org.junit.Test;
import org.xml.sax.InputSource;

public class RecursiveExpressionExampleTest
{
   @Test
   public void mainReadsEvaluatesDumpsAndWritesTheExpressions() throws Exception
   {
      String printed = runMain(() -> RecursiveExpressionExample.main(new String[0]));
      String expression = "((a and (not b) and false) or (c and true))";
      // The example's own parsed input is printed before the larger expression is evaluated and
      // written.
      assertTrue(printed, printed.contains("Got expression: (true and (not false))"));
      assertTrue(printed, printed.contains("Expression " + expression + " evaluated to true"));
      assertTrue(printed, printed.contains("<ex:variable name=\"c\" value=\"true\"/>"));

      // Passing the example's schema location validates the written file, so it must satisfy the
      // schema as well as the handlers.
      SaxXMLEventParser parser = new SaxXMLEventParser(new RecursiveExpressionExample().getSchemaLocation());
      parser.setFactory(new ExpressionObjectFactory());
      ExpressionHolder holder = new ExpressionHolder();
      parser.parse(new InputSource(new FileInputStream(writtenFile(printed))), holder);
      // Comparing against the same string as the printed line proves that writing and reading back
      // keep the nesting and the parenthesised rendering.
      assertEquals(expression, holder.getExpression().toString());
      assertTrue(holder.evaluate());
   }
}
