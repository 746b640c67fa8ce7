package net.sf.dalbevex.expressions.dalbevex;

import net.sf.dalbevex.XMLEventParser;
import net.sf.dalbevex.XMLParseException;
import net.sf.dalbevex.XMLSerializable;
import net.sf.dalbevex.XMLSerializeException;
import net.sf.dalbevex.XMLSerializer;

/**
 * <p>
 * A helper for handling expressions.
 * </p>
 * 
 * <p>
 * This class presents an implementation of direct XML-Java mapping, without
 * ObjectFactories. Note that the class <b>could</b> use a base class like
 * {@link net.sf.dalbevex.utils.OpeningElementXMLEventHandler} to move the element
 * handling code out of the mapping methods (i.e. startElement, endElement).
 * </p>
 */
public class ExpressionHolder implements XMLSerializable
{
   public static final String EXPRESSION_HOLDER_TAG = "expr";

   private ExpressionContext context;
   private BooleanExpression expression;

   public BooleanExpression getExpression()
   {
      return expression;
   }

   public boolean evaluate()
   {
      if (expression == null)
         throw new NullPointerException("Expression not defined");

      // With no context element, evaluation uses an empty context, so any variable reached throws
      // IllegalArgumentException; the created context is kept for later calls.
      if (context == null)
         context = new ExpressionContext();

      return expression.evaluate(context);
   }

   /*
    * (non-Javadoc)
    * 
    * @see net.sf.dalbevex.XMLEventHandler#startElement(java.lang.String,
    *      java.lang.String, net.sf.dalbevex.XMLEventParser)
    */
   public void startElement(String uri, String localName, XMLEventParser parser) throws XMLParseException
   {
      if (localName.equals(ExpressionContext.CONTEXT_TAG))
      {
         // A context element always replaces any earlier context; its nested variable elements are
         // parsed by the new context.
         context = new ExpressionContext();
         parser.delegateParsingTo(context);
      }
      else
      {
         // The first event is the holder's own element; any other child becomes the expression,
         // and a later one replaces an earlier one.
         if (!parser.isFirstEvent())
            expression = (BooleanExpression)parser.parseElement(uri, localName);
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see net.sf.dalbevex.XMLEventHandler#endElement(java.lang.String,
    *      java.lang.String, net.sf.dalbevex.XMLEventParser)
    */
   public void endElement(String uri, String localName, XMLEventParser parser) throws XMLParseException
   {
      // no operation required here
   }

   /*
    * (non-Javadoc)
    * 
    * @see net.sf.dalbevex.XMLSerializable#serialize(net.sf.dalbevex.XMLSerializer)
    */
   public void serialize(XMLSerializer serializer) throws XMLSerializeException
   {
      serializer.startPrefixMapping("ex", BooleanExpression.EXPRESSION_NAMESPACE_URI);
      serializer.startElement(BooleanExpression.EXPRESSION_NAMESPACE_URI, EXPRESSION_HOLDER_TAG);

      // The context is optional and is omitted when none was parsed or created.
      if (context != null)
         context.serialize(serializer);

      // Requires an expression; serializing a holder without one throws NullPointerException.
      expression.serialize(serializer);

      serializer.endElement(BooleanExpression.EXPRESSION_NAMESPACE_URI, EXPRESSION_HOLDER_TAG);
   }
}
