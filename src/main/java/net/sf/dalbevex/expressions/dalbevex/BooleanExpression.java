package net.sf.dalbevex.expressions.dalbevex;

import net.sf.dalbevex.XMLSerializable;

/**
 * <p>
 * Interface for mappings on boolean expressions.
 * </p>
 */
public interface BooleanExpression extends XMLSerializable
{
   /**
    * The standard namespace URI for expressions
    */
   public static final String EXPRESSION_NAMESPACE_URI = "xo-lite.sf.net/examples/expression";


   /**
    * Validates the expression against a context. This must ensure, for example,
    * that all the variables are validated. Validation is supposed to be
    * performed explicitly for the top-level expression; internal expressions
    * are validated when the expression is evaluated. Invalid expressions must
    * throw an IllegalStateException (for example, in case of variables with no
    * value in the context), but this is not mandatory.
    * 
    * @param context the context for validating i.e. the variable values
    */
   void validate(ExpressionContext context);

   /**
    * Evaluates the expression against a context. This must ensure, for example,
    * that all the variables are evaluated to the proper values. The result of
    * the expression is returned. Invalid expressions must throw an
    * IllegalStateException (for example, in case of variables with no value in
    * the context), but this is not mandatory.
    * 
    * @param context the context for evaluating i.e. the variable values
    * @return the result of the expression
    */
   boolean evaluate(ExpressionContext context);
}
