package net.sf.dalbevex.expressions.dalbevex;

import net.sf.dalbevex.XMLEventParser;
import net.sf.dalbevex.XMLParseException;
import net.sf.dalbevex.XMLSerializeException;
import net.sf.dalbevex.XMLSerializer;

/**
 * <p>
 * A true/false constants. In some compact representation, it could be
 * described as:
 * </p>
 * 
 * <code>
 * &lt;xsd:element name="true" type="BooleanExpressionType"&gt;
 * &lt;xsd:element name="false" type="BooleanExpressionType"&gt;
 * </code>
 */
public class ConstantExpression implements BooleanExpression
{
   /**
    * Shared instances; startElement overwrites value, so they must not be given to a parser as
    * handlers.
    */
   public static final ConstantExpression TRUE = new ConstantExpression(true);
   public static final ConstantExpression FALSE = new ConstantExpression(false);
   public static final String TRUE_EXPRESSION_TAG = "true";
   public static final String FALSE_EXPRESSION_TAG = "false";

   private boolean value;

   /**
    * Used when the factory creates the object; value stays false until startElement sets it from
    * the element name.
    */
   public ConstantExpression() {}

   public ConstantExpression(boolean newValue)
   {
      value = newValue;
   }

   /*
    * (non-Javadoc)
    * 
    * @see java.lang.Object#toString()
    */
   @Override
   public String toString()
   {
      return String.valueOf(value);
   }

   public void validate(ExpressionContext context)
   {
      // never invalid
   }

   public boolean evaluate(ExpressionContext context)
   {
      return value;
   }

   /*
    * (non-Javadoc)
    * 
    * @see net.sf.dalbevex.XMLEventHandler#startElement(java.lang.String,
    *      java.lang.String, net.sf.dalbevex.XMLEventParser)
    */
   public void startElement(String uri, String localName, XMLEventParser parser) throws XMLParseException
   {
      // Any name other than "true" yields false, which lets one class serve both the "true" and
      // "false" tags.
      value = localName.equals(TRUE_EXPRESSION_TAG);
   }

   /*
    * (non-Javadoc)
    * 
    * @see net.sf.dalbevex.XMLEventHandler#endElement(java.lang.String,
    *      java.lang.String, net.sf.dalbevex.XMLEventParser)
    */
   public void endElement(String uri, String localName, XMLEventParser parser) throws XMLParseException
   {
      // no action required here
   }

   /*
    * (non-Javadoc)
    * 
    * @see net.sf.dalbevex.XMLSerializable#serialize(net.sf.dalbevex.XMLSerializer)
    */
   public void serialize(XMLSerializer serializer) throws XMLSerializeException
   {
      String tag = value ? TRUE_EXPRESSION_TAG : FALSE_EXPRESSION_TAG;
      // Written as an empty element whose tag carries the value, the same shape startElement reads
      // back.
      serializer.simpleElement(EXPRESSION_NAMESPACE_URI, tag, null);
   }
}
