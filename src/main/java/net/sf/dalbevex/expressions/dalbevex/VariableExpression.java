package net.sf.dalbevex.expressions.dalbevex;

import net.sf.dalbevex.Attributes;
import net.sf.dalbevex.XMLEventParser;
import net.sf.dalbevex.XMLParseException;
import net.sf.dalbevex.XMLSerializeException;
import net.sf.dalbevex.XMLSerializer;

/**
 * <p>
 * An expression consisting of a single variable name. In some compact
 * representation, it could be described as:
 * </p>
 * 
 * <code>
 * &lt;xsd:element name="variable" type="BooleanExpressionType"&gt;
 *    &lt;xsd:annotation&gt;
 *       &lt;xsd:documentation&gt;A named variable&lt;/xsd:documentation&gt;
 *    &lt;/xsd:annotation&gt;
 * &lt;/xsd:element&gt;
 * </code>
 */
public class VariableExpression implements BooleanExpression
{
   public static final String VARIABLE_EXPR_TAG = "variable";
   private static final String VARIABLE_NAME_ATTRIBUTE = "name";

   /**
    * Null until set by the constructor or startElement; validate and evaluate throw
    * IllegalStateException while it is null.
    */
   private String variableName;

   public VariableExpression() {}

   public VariableExpression(String varName)
   {
      variableName = varName;
   }

   /*
    * (non-Javadoc)
    * 
    * @see java.lang.Object#toString()
    */
   @Override
   public String toString()
   {
      return variableName;
   }

   /**
    * Only looks the value up to prove it exists; the context must not be null.
    */
   public void validate(ExpressionContext context)
   {
      if (variableName == null)
         throw new IllegalStateException("Variable not defined");

      // throws IllegalArgumentException if no such variable is defined
      context.getVariableValue(variableName);
   }

   public boolean evaluate(ExpressionContext context)
   {
      if (variableName == null)
         throw new IllegalStateException("Variable not defined");

      // An undefined name fails with IllegalArgumentException from the context, unlike a missing
      // name, which throws IllegalStateException.
      return context.getVariableValue(variableName);
   }

   /*
    * (non-Javadoc)
    * 
    * @see net.sf.dalbevex.XMLEventHandler#startElement(java.lang.String,
    *      java.lang.String, net.sf.dalbevex.XMLEventParser)
    */
   public void startElement(String uri, String localName, XMLEventParser parser) throws XMLParseException
   {
      // Only the mandatory name attribute is read; nested content is not handled here.
      variableName = Attributes.getMandatoryString(VARIABLE_NAME_ATTRIBUTE, parser);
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
      serializer.startElement(EXPRESSION_NAMESPACE_URI, VARIABLE_EXPR_TAG);
      // Written as an element with just the name attribute, the same shape startElement reads
      // back.
      serializer.attribute(VARIABLE_NAME_ATTRIBUTE, variableName);
      serializer.endElement(EXPRESSION_NAMESPACE_URI, VARIABLE_EXPR_TAG);

   }
}
