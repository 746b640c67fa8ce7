package net.sf.dalbevex.expressions.jaxb_subst;

/**
 * A simple expression returning always <code>false</code>.
 *
 */
public class FalseExpression extends BooleanExpression {

    /** Predefined expression that always returns false; */
    public static final FalseExpression FALSE = new FalseExpression();

    /** Returns the String <code>false</code> */
    @Override
    public String toString() {
        // Appears inside composite strings, e.g. "(a or false)".
        return "false";
    }

    /** For a FalseExpression, this is a no-op. */
    @Override
    public void validate(ExpressionContext context) {
        // nothing to validate
    }

    /** For a FalseExpression, this returns always <code>false</code>. */
    @Override
    public boolean evaluate(ExpressionContext context) {
        // Ignores the context, so a null context is accepted.
        return false;
    }
}
