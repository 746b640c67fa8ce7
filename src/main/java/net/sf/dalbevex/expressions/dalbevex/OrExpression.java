package net.sf.dalbevex.expressions.dalbevex;

/**
 * <p>
 * A boolean OR expression. In some compact representation, it could be
 * described as:
 * </p>
 * 
 * <code>
 * &lt;xsd:element name="or" type="BooleanExpressionType"&gt;
 *    &lt;xsd:annotation&gt;
 *       &lt;xsd:documentation&gt;At least two expressions, one must be true&lt;/xsd:documentation&gt;
 *    &lt;/xsd:annotation&gt;
 * &lt;/xsd:element&gt;
 * </code>
 */
public class OrExpression extends CompositeExpression
{
   public static final String OR_EXPRESSION_TAG = "or";

   public OrExpression()
   {
      super(2, Integer.MAX_VALUE);
   }

   public OrExpression(BooleanExpression... ops)
   {
      super(2, Integer.MAX_VALUE);
      addOperands(ops);
      // Checks the count at construction, so passing fewer than two operands throws
      // IllegalStateException here.
      validateThis();
   }

   @Override
   protected String getOperationName()
   {
      return OR_EXPRESSION_TAG;
   }

   public boolean evaluate(ExpressionContext context)
   {
      validateThis();
      // Stops at the first true operand; later operands are not evaluated, so an undefined
      // variable after it goes unnoticed.
      for(BooleanExpression expr: getOperands())
         if (expr.evaluate(context))
            return true;

      return false;
   }
}
