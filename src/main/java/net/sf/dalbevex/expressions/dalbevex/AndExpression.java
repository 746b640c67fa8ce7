package net.sf.dalbevex.expressions.dalbevex;

/**
 * <p>
 * A boolean AND expression. In some compact representation, it could be
 * described as:
 * </p>
 * 
 * <code>
 * &lt;xsd:element name="and" type="BooleanExpressionType"&gt;
 *    &lt;xsd:annotation&gt;
 *       &lt;xsd:documentation&gt;At least two expressions, all must be true&lt;/xsd:documentation&gt;
 *    &lt;/xsd:annotation&gt;
 * &lt;/xsd:element&gt;
 * </code>
 */
public class AndExpression extends CompositeExpression
{
   public static final String AND_EXPRESSION_TAG = "and";

   public AndExpression()
   {
      super(2, Integer.MAX_VALUE);
   }

   public AndExpression(BooleanExpression... ops)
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
      return AND_EXPRESSION_TAG;
   }

   public boolean evaluate(ExpressionContext context)
   {
      validateThis();
      // Stops at the first false operand, so later operands are neither evaluated nor checked.
      for(BooleanExpression expr: getOperands())
         if (!expr.evaluate(context))
            return false;
      
      return true;
   }
}
