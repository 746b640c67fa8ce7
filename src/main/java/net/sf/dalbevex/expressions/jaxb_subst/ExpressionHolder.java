package net.sf.dalbevex.expressions.jaxb_subst;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Encapsulates a boolean expression and a variable context.
 * To get the truth value of this expression, it is sufficient to call
 * the evaluate() method.
 *
 */
@XmlRootElement(name="expr")
public class ExpressionHolder {

    /**
     * Both start null and stay null if the document omits them.
     */
    private ExpressionContext context;
    private JAXBElement<? extends BooleanExpression> expression;


    /**
     * Returns the expression context of evaluation (holding variable values).
     * @return The expression context of evaluation (holding variable values).
     */
    public ExpressionContext getContext() {
        return context;
    }

    /**
     * Sets the expression context of evaluation (holding variable values).
     *
     * @param newContext the new expression context
     */
    public void setContext(ExpressionContext newContext) {
        this.context = newContext;
    }

    /**
     * Returns the boolean expression to evaluate as a whole.
     * @return The boolean expression to evaluate as a whole.
     */
    @XmlElementRef(name="expression", namespace="xo-lite.sf.net/examples/expression/jaxb_subst",
                   type=JAXBElement.class)
    public JAXBElement<? extends BooleanExpression> getExpression() {
        return expression;
    }

    /**
     * Sets the boolean expression to evaluate to the one specified.
     * @param newExpression the new expression to evaluate
     */
    public void setExpression(JAXBElement<? extends BooleanExpression> newExpression) {
        this.expression = newExpression;
    }

    /**
     * Programmatically evaluate current expression for the variable context bound to this instance.
     * @return the truth value of this expression when evaluated under current context
     */
    public boolean evaluate() {
        if(expression == null)
            throw new NullPointerException("Expression not defined");
        // A missing context becomes an empty one and is kept, so expressions without variables
        // still evaluate; any variable then fails as undefined.
        if(this.context == null)
            this.context = new ExpressionContext();
        // validate() is not called first; only the operand-count checks inside each evaluate run.
        return expression.getValue().evaluate(this.context);
    }
}
