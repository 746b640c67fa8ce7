/*
 * Base type of every expression node, validated and evaluated against an ExpressionContext.
 */
package net.sf.dalbevex.expressions.jaxb_abstr;

public abstract class BooleanExpression {

	public abstract void validate(ExpressionContext context);

	public abstract boolean evaluate(ExpressionContext context);

}
