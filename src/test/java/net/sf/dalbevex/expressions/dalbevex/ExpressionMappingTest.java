/*
 * Parses expression documents without a schema, using the factory of the xor extension, then
 * evaluates them. Each test's content is wrapped in an expr root that holds a fixed variable
 * context, and the result goes to an ExpressionHolder. The tests cover each operator's results,
 * operand-count rules, undefined variables and elements the factory does not know. As the tests
 * expect, too many operands fail while parsing, while too few fail only at evaluation.
 */
package net.sf.dalbevex.expressions.dalbevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;

import net.sf.dalbevex.XMLParseException;
import net.sf.dalbevex.extension.dalbevex.ExtendedObjectFactory;
import net.sf.dalbevex.extension.dalbevex.XorExpression;
import net.sf.dalbevex.sax.SaxXMLEventParser;

import org.junit.Test;
import org.xml.sax.InputSource;

/**
 * Documents read without a schema, with the factory of the xor extension.
 */
public class ExpressionMappingTest
{
   /**
    * Defines t as true and f as false, using two of the boolean forms, 1 and false.
    */
   private static final String CONTEXT = "<context><variable name='t' value='1'/><variable name='f' value='false'/></context>";

   private static ExpressionHolder parse(String content) throws XMLParseException
   {
      SaxXMLEventParser parser = new SaxXMLEventParser();
      parser.setFactory(new ExtendedObjectFactory());
      ExpressionHolder holder = new ExpressionHolder();
      // The holder receives the root element; nested elements are made by the factory. The default
      // namespace holds the basic operators, and the x prefix the extension.
      parser.parse(new InputSource(new StringReader("<expr xmlns='" + BooleanExpression.EXPRESSION_NAMESPACE_URI + "' xmlns:x='"
            + XorExpression.EXTENDED_NAMESPACE_URI + "'>" + CONTEXT + content + "</expr>")), holder);
      return holder;
   }

   private static boolean evaluate(String content) throws XMLParseException
   {
      return parse(content).evaluate();
   }

   @Test
   public void operatorsEvaluate() throws Exception
   {
      assertTrue(evaluate("<and><variable name='t'/><true/></and>"));
      // The false variable f makes the and false.
      assertEquals(false, evaluate("<and><true/><variable name='f'/><true/></and>"));
      assertTrue(evaluate("<or><false/><variable name='t'/></or>"));
      assertEquals(false, evaluate("<or><false/><variable name='f'/></or>"));
      assertTrue(evaluate("<not><variable name='f'/></not>"));
      // Operands true, t and true: three true values, an odd count, so the xor is true.
      assertTrue(evaluate("<x:xor><true/><variable name='t'/><true/></x:xor>"));
      // Operands true, false and t: two true values, so the xor is false.
      assertEquals(false, evaluate("<x:xor><true/><false/><variable name='t'/></x:xor>"));
   }

   @Test
   public void wrongOperandCountsFail() throws Exception
   {
      try
      {
         // Too many operands is expected to fail during parsing.
         parse("<not><true/><false/></not>");
         fail();
      }
      catch(XMLParseException e)
      {
         assertTrue(e.getMessage(), e.getMessage().contains("must have at most 1 operands"));
      }
      for(String op : new String[] { "<and><true/></and>", "<x:xor><true/></x:xor>" })
      {
         try
         {
            // Too few operands is expected to pass parsing and fail only at evaluation.
            evaluate(op);
            fail(op);
         }
         catch(IllegalStateException e)
         {
            assertTrue(e.getMessage(), e.getMessage().contains("must have at least 2 operands"));
         }
      }
   }

   @Test(expected = IllegalArgumentException.class)
   public void undefinedVariableFails() throws Exception
   {
      // u is not defined in the context.
      evaluate("<or><variable name='u'/><true/></or>");
   }

   @Test
   public void elementUnknownToTheFactoryFails() throws Exception
   {
      try
      {
         parse("<nand><true/><true/></nand>");
         fail();
      }
      catch(XMLParseException e)
      {
         // The message begins with the text of the unknown-element error, and the element and line
         // are appended after it.
         assertTrue(e.getMessage(), e.getMessage().startsWith("Unknown element <nand>"));
      }
   }
}
