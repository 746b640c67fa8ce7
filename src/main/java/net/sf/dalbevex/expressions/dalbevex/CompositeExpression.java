package net.sf.dalbevex.expressions.dalbevex;

import java.util.ArrayList;
import java.util.List;

import net.sf.dalbevex.XMLEventParser;
import net.sf.dalbevex.XMLParseException;
import net.sf.dalbevex.XMLSerializeException;
import net.sf.dalbevex.XMLSerializer;

/**
 * <p>
 * An operation with a variable but fixed number of operands. Because the XML
 * mappings are done implicitly i.e. the parsers delegates the tag parsing to
 * the object itself and the fixed number of operands should be validated at
 * validate()/evaluate() time, there are no parsing/serialization errors which
 * could allow to fail early.
 * </p>
 */
public abstract class CompositeExpression implements BooleanExpression
{
   /**
    * Bounds are fixed at construction; with Integer.MAX_VALUE as maximum, addOperand never rejects
    * an operand for count.
    */
   private int minOperandCount;
   private int maxOperandCount;
   private List<BooleanExpression> operands = new ArrayList<BooleanExpression>();

   /*
    * (non-Javadoc)
    * 
    * @see java.lang.Object#toString()
    */
   @Override
   public String toString()
   {
      // Operands are joined by the operation name, e.g. operands a, b, c under "and" give "(a and
      // b and c)"; no operands give "()".
      StringBuilder sb = new StringBuilder("(");
      int len = getOperandCount();
      for(int i = 0; i < len; i++)
      {
         if (i > 0)
         {
            sb.append(" ");
            sb.append(getOperationName());
            sb.append(" ");
         }
         sb.append(getOperandAt(i));
      }
      sb.append(")");

      return sb.toString();
   }

   /**
    * Creates an empty operation
    * 
    * @param minOp the minimum number of operands
    * @param maxOp the maximum number of operands
    */
   protected CompositeExpression(int minOp, int maxOp)
   {
      minOperandCount = minOp;
      maxOperandCount = maxOp;
   }

   /**
    * @return the number of operands
    */
   protected int getOperandCount()
   {
      return operands.size();
   }

   /**
    * Retrieve some operand given the index.
    * 
    * @param index some value between {@code 0} and ({@link #getOperandCount()}
    *        - 1)
    * @return the operand at the passed indexed position
    */
   protected BooleanExpression getOperandAt(int index)
   {
      return operands.get(index);
   }

   /**
    * @return all the operands referenced by this operation
    */
   protected Iterable<BooleanExpression> getOperands()
   {
      // Returns the list itself, so iteration sees operands in the order they were added.
      return operands;
   }

   /**
    * Adds operands to the operation.
    * 
    * @param ops some operands
    */
   protected void addOperands(BooleanExpression... ops)
   {
      for(BooleanExpression op: ops)
         addOperand(op);
   }

   /**
    * Adds an operand to the operation.
    * 
    * @param op some operand
    */
   protected void addOperand(BooleanExpression op)
   {
      if (op == null)
         throw new IllegalArgumentException("Added operand cannot be null");
      // Too many operands are rejected as soon as they are added, so parsing fails early; too few
      // can only be caught later by validateThis().
      if (getOperandCount() >= maxOperandCount)
         throw new IllegalStateException("Cannot add new operand in operator <" + getOperationName() + "> because it must have at most " + maxOperandCount
               + " operands");
      operands.add(op);
   }

   /**
    * @return the operation name (needed for mapping to XML and for validation)
    *         e.g. "and"
    */
   protected abstract String getOperationName();

   /**
    * @return the namespace for the operation (needed for mapping to XML)
    */
   protected String getOperationNameSpace()
   {
      return EXPRESSION_NAMESPACE_URI;
   }

   /*
    * (non-Javadoc)
    * 
    * @see net.sf.dalbevex.expressions.dalbevex.BooleanExpression#validate(net.sf.dalbevex.expressions.dalbevex.ExpressionContext)
    */
   public void validate(ExpressionContext context)
   {
      // This node is checked before its operands, so a count error is reported before any variable
      // lookup below it.
      validateThis();
      for(BooleanExpression expr: getOperands())
         expr.validate(context);
   }

   /**
    * Performs the validation of this operator - operand count checking,
    * operand-specific checking etc. Invalid expressions must throw an
    * IllegalStateException, but this is not mandatory.
    */
   protected void validateThis()
   {
      if (getOperandCount() < minOperandCount)
         throw new IllegalStateException("Operator <" + getOperationName() + "> must have at least " + minOperandCount + " operands");
      if (getOperandCount() > maxOperandCount)
         throw new IllegalStateException("Operator <" + getOperationName() + "> must have at most " + maxOperandCount + " operands");
   }

   /*
    * (non-Javadoc)
    * 
    * @see net.sf.dalbevex.XMLEventHandler#startElement(java.lang.String,
    *      java.lang.String, net.sf.dalbevex.XMLEventParser)
    */
   public void startElement(String uri, String localName, XMLEventParser parser) throws XMLParseException
   {
      // The first event is this operation's own element; each later child element is parsed into a
      // separate expression and appended as an operand.
      if (!parser.isFirstEvent())
      {
         // Throws ClassCastException if the child element maps to an object that is not a
         // BooleanExpression.
         BooleanExpression expr = (BooleanExpression)parser.parseElement(uri, localName);
         addOperand(expr);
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
      // no special action required here
   }

   /*
    * (non-Javadoc)
    * 
    * @see net.sf.dalbevex.XMLSerializable#serialize(net.sf.dalbevex.XMLSerializer)
    */
   public void serialize(XMLSerializer serializer) throws XMLSerializeException
   {
      // Operands are written in the order they were added or parsed, so reading the output back
      // keeps operand order.
      serializer.startElement(getOperationNameSpace(), getOperationName());
      for(BooleanExpression expr: getOperands())
         expr.serialize(serializer);
      serializer.endElement(getOperationNameSpace(), getOperationName());
   }
}
