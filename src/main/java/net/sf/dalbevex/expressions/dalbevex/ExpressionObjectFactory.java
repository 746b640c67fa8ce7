/*
 * Maps each element name of the expression namespace to the class that handles it, so that parsing
 * with this factory turns each tag into the matching BooleanExpression and nested operands are
 * built the same way.
 */
package net.sf.dalbevex.expressions.dalbevex;

import net.sf.dalbevex.utils.ClassObjectFactory;

/**
 * <p>
 * An ObjectFactory for the mapping of the expressions.
 * </p>
 */
public class ExpressionObjectFactory extends ClassObjectFactory
{
   public ExpressionObjectFactory()
   {
      super();
      String ns = BooleanExpression.EXPRESSION_NAMESPACE_URI;

      defineElement(ns, AndExpression.AND_EXPRESSION_TAG, AndExpression.class);
      defineElement(ns, OrExpression.OR_EXPRESSION_TAG, OrExpression.class);
      defineElement(ns, NotExpression.NOT_EXPRESSION_TAG, NotExpression.class);
      defineElement(ns, VariableExpression.VARIABLE_EXPR_TAG, VariableExpression.class);
      // Both constant tags map to ConstantExpression, whose startElement sets its value from the
      // local name of the tag, so one class serves "true" and "false".
      defineElement(ns, ConstantExpression.TRUE_EXPRESSION_TAG, ConstantExpression.class);
      defineElement(ns, ConstantExpression.FALSE_EXPRESSION_TAG, ConstantExpression.class);
   }
}
