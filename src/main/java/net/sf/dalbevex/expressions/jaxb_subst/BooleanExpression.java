package net.sf.dalbevex.expressions.jaxb_subst;

import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * <p>A boolean expression which can be evaluated to a boolean value.
 * Example:
 * <code>a</code>
 * <code>(a and b)</code>
 * <code>false</code>
 * <code>(a or b)</code>
 * <code>true</code>
 * Every boolean expression can be validated according to the given context
 * and is evaluated retrieving variable values from there.
 * In XML, every boolean expression is wrapped inside a JAXB element of the
 * substitution group headed by <code>expression</code>.</p>
 * <p>The known subclasses are listed for JAXB through <code>XmlSeeAlso</code>.</p>
 *
 */
@XmlSeeAlso(value={FalseExpression.class, TrueExpression.class,
				   VariableExpression.class, CompositeExpression.class}) 
public abstract class BooleanExpression {

    /**
     * Validates this expression against the given context.
     * @param context the context holding variable values
     * @throws IllegalArgumentException or IllegalStateException if this expression is not valid
     */
    public abstract void validate(ExpressionContext context);

    /**
     * Evaluates this expression to a <code>true</code> or <code>false</code>.
     * To compute the truth value of this expression, values of variables
     * are read from the supplied context; variables used by the expression
     * but not found in the context can result in IllegalStateExceptions
     * or IllegalArgumentExceptions thrown.
     * @param context the context holding variable values
     * @return true if this expression can be evaluated to true for the supplied context, else false
     */
    public abstract boolean evaluate(ExpressionContext context);
}
