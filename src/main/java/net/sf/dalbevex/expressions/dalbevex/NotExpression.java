package net.sf.dalbevex.expressions.dalbevex;

/**
 * <p>
 * A boolean NOT expression. In some compact representation, it could be
 * described as:
 * </p>
 * 
 * <code>
 * &lt;xsd:element name="not" type="BooleanExpressionType"&gt;
 *    &lt;xsd:annotation&gt;
 *       &lt;xsd:documentation&gt;The expression must be false&lt;/xsd:documentation&gt;
 *    &lt;/xsd:annotation&gt;
 * &lt;/xsd:element&gt;
 * </code>
 */
public class NotExpression extends CompositeExpression
{
   public static final String NOT_EXPRESSION_TAG = "not";

   public NotExpression()
   {
      super(1, 1);
   }

   public NotExpression(BooleanExpression operand)
   {
      super(1, 1);
      // A null operand throws IllegalArgumentException; one added operand already meets the 1..1
      // bounds.
      addOperand(operand);
   }

   @Override
   public String toString()
   {
      // Expects exactly one operand; an instance without one throws IndexOutOfBoundsException
      // here.
      return "(not " + getOperandAt(0) + ")";
   }

   @Override
   protected String getOperationName()
   {
      return NOT_EXPRESSION_TAG;
   }

   public boolean evaluate(ExpressionContext context)
   {
      // Checks the count first, so a parsed "not" without a child fails with IllegalStateException
      // rather than an index error.
      validateThis();
      return !getOperandAt(0).evaluate(context);
   }
}
