package net.sf.dalbevex.expressions.dalbevex;

import java.util.HashMap;
import java.util.Map;

import net.sf.dalbevex.Attributes;
import net.sf.dalbevex.XMLEventParser;
import net.sf.dalbevex.XMLParseException;
import net.sf.dalbevex.XMLSerializable;
import net.sf.dalbevex.XMLSerializeException;
import net.sf.dalbevex.XMLSerializer;

/**
 * <p>
 * An class acting as a context for expression evaluation. We assume that this
 * context will just keep the values of the variables used in the expression.
 * </p>
 * 
 * <p>
 * This class presents an implementation of direct XML-Java mapping, without
 * ObjectFactories. Note that the class <b>could</b> use a base class like
 * {@link net.sf.dalbevex.utils.OpeningElementXMLEventHandler} to move the element
 * handling code out of the mapping methods (i.e. startElement, endElement).
 * </p>
 */
public class ExpressionContext implements XMLSerializable
{
   public static final String CONTEXT_TAG = "context";
   /**
    * Same local name as VariableExpression's tag, but here the element also carries a value
    * attribute.
    */
   private static final String VARIABLE_TAG = "variable";
   private static final String NAME_ATTRIBUTE = "name";
   private static final String VALUE_ATTRIBUTE = "value";

   /**
    * A name missing from the map is undefined; lookups throw instead of defaulting to false.
    */
   private Map<String, Boolean> values = new HashMap<String, Boolean>();

   /**
    * Retrieves the value of a variable.
    * 
    * @param variableName the name of the variable
    * @return the value of the variable
    * @throws IllegalArgumentException if no such variable is defined
    */
   public boolean getVariableValue(String variableName)
   {
      // Null means the variable is undefined, since neither setVariableValue nor parsing ever
      // stores null.
      Boolean val = values.get(variableName);
      if (val == null)
         throw new IllegalArgumentException("Variable '" + variableName + "' not defined");

      return val;
   }

   /**
    * Sets the value of a variable
    * 
    * @param variableName the name of the variable
    * @param variableValue the value of the variable
    */
   public void setVariableValue(String variableName, boolean variableValue)
   {
      values.put(variableName, variableValue ? Boolean.TRUE : Boolean.FALSE);
   }

   /*
    * (non-Javadoc)
    * 
    * @see net.sf.dalbevex.XMLEventHandler#startElement(java.lang.String,
    *      java.lang.String, net.sf.dalbevex.XMLEventParser)
    */
   public void startElement(String uri, String localName, XMLEventParser parser) throws XMLParseException
   {
      if (localName.equals(CONTEXT_TAG))
      {
         // Parsing a context element discards all earlier values, so only variables from the
         // latest document remain.
         values.clear();
      }
      else if (localName.equals(VARIABLE_TAG))
      {
         String varName = Attributes.getMandatoryString(NAME_ATTRIBUTE, parser);
         boolean varValue = Attributes.getMandatoryBoolean(VALUE_ATTRIBUTE, parser);
         // A repeated variable name keeps the value of its last occurrence.
         values.put(varName, varValue);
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
      // no action required here
   }

   /*
    * (non-Javadoc)
    * 
    * @see net.sf.dalbevex.XMLSerializable#serialize(net.sf.dalbevex.XMLSerializer)
    */
   public void serialize(XMLSerializer serializer) throws XMLSerializeException
   {
      serializer.startElement(BooleanExpression.EXPRESSION_NAMESPACE_URI, CONTEXT_TAG);
      // HashMap order is unspecified, so variables may be written in a different order than they
      // were read.
      for(Map.Entry<String, Boolean> e: values.entrySet())
      {
         serializer.startElement(BooleanExpression.EXPRESSION_NAMESPACE_URI, VARIABLE_TAG);
         serializer.attribute(NAME_ATTRIBUTE, e.getKey());
         serializer.attribute(VALUE_ATTRIBUTE, e.getValue().toString());
         serializer.endElement(BooleanExpression.EXPRESSION_NAMESPACE_URI, VARIABLE_TAG);
      }
      serializer.endElement(BooleanExpression.EXPRESSION_NAMESPACE_URI, CONTEXT_TAG);
   }
}
