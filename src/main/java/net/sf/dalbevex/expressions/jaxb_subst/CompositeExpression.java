package net.sf.dalbevex.expressions.jaxb_subst;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * A composite expression (sub-class of a BooleanExpression) represents
 * an operator with a variable number of sub-operands.
 * Subclasses declare the minimum and maximum allowed number of operands.
 *
 */
@XmlSeeAlso(value={NotExpression.class, OrExpression.class, AndExpression.class}) 
public abstract class CompositeExpression extends BooleanExpression {

    // min number of operands, inclusive
    private int minOperandCount;
    // max number of operands, inclusive
    private int maxOperandCount;
    // Starts empty and is never null unless setOperands is given null; a null list makes every
    // count or iteration throw NullPointerException.
    private List<JAXBElement<? extends BooleanExpression>> operands =
        new ArrayList<JAXBElement<? extends BooleanExpression>>();

    // Throws so every subclass must pass its bounds through the other constructor; each subclass
    // shown declares its own no-arg constructor for JAXB.
    protected CompositeExpression() {
        throw new UnsupportedOperationException("You sould not call this constructor");
    }

    // Both bounds are inclusive, e.g. (1, 1) for not and (2, Integer.MAX_VALUE) for and/or.
    protected CompositeExpression(int minOp, int maxOp) {
        this.minOperandCount = minOp;
        this.maxOperandCount = maxOp;
    }

    /**
     * Sets this to-many relation to the list of operands.
     * @param newOperands the new list of operands of this expression
     */
    @XmlElementRef(name="expression", namespace="xo-lite.sf.net/examples/expression/jaxb_subst",
                   type=JAXBElement.class)
    public void setOperands(List<JAXBElement<? extends BooleanExpression>> newOperands) {
        // Keeps the given list itself and checks neither nulls nor bounds; an out-of-range count
        // only surfaces in validateThis.
        operands = newOperands;
    }

    /**
     * Returns the list holding operands for this composite expression.
     * @return the list of operands of this operator
     */
    public List<JAXBElement<? extends BooleanExpression>> getOperands() {
        return operands;
    }

    /**
     * Prepare a string representation of this expression, in the form
     * <code>(oper1 &lt;operation&gt; oper2 &lt;operation&gt; .. &lt;operation&gt; operN)</code>.
     * String representation delegates to String representations of the operands.
     * See also: {@link #getOperationName()}.
     * @return a string representation of this boolean expression
     */
    @Override
    public String toString() {
        // Example: operands a, b, c under and give "(a and b and c)"; no operands give "()".
        StringBuilder sb = new StringBuilder("(");
        int len = getOperandCount();
        for(int i=0;i<len;i++) {
            if(i>0) { sb.append(" "); sb.append(getOperationName()); sb.append(" "); }
            sb.append(getOperandAt(i));
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Returns the number of operands of this composite expression.
     * @return the number of operands of this instance
     */
    protected int getOperandCount() {
        return operands.size();
    }

    /**
     * Returns the operand at the given position.
     * @param index the position for retrieving the operand (0-based)
     * @return the Boolean expression at the given <code>index</code>
     * @throws IndexOutOfBoundsException if <code>index</code> is
     *         negative or greater than or equal to the number of
     *         operands currently defined for this operator
     */
    protected BooleanExpression getOperandAt(int index) {
        return operands.get(index).getValue();
    }

    /**
     * Adds every given operand to this composite expression, in order.
     * @param ops the operands to add to this composite expression
     * @throws IllegalArgumentException if any of the given ops is null; the preceding ones stay added
     * @throws IllegalStateException if no more operands can be added according to
     *         <code>maxOperandCount</code>
     */
    protected void addOperands(JAXBElement<? extends BooleanExpression>...ops) {
        for(JAXBElement<? extends BooleanExpression> op: ops)
            addOperand(op);
    }

    /**
     * Adds a new operand to this composite expression.
     * @param op the new operand to add to this composite expression
     * @throws IllegalArgumentException if op or its value is null
     * @throws IllegalStateException if no more operands can be added according to
     *         <code>maxOperandCount</code>
     */
    protected void addOperand(JAXBElement<? extends BooleanExpression> op) {
        // The wrapped value is checked too, because evaluation calls getValue() on every operand
        // without a null check.
        if(op == null || op.getValue() == null)
            throw new IllegalArgumentException("Added operand cannot be null");
        // Only the maximum can be enforced while adding; the minimum needs the full list, so it
        // waits for validateThis.
        if(this.getOperandCount() >= maxOperandCount)
            throw new IllegalStateException(
                "Cannot add new operand in operator <" + this.getOperationName() + ">" +
                " because it must have at most " + maxOperandCount + " operands");
        operands.add(op);
    }

    /** Returns the name of the operator, used in the string representation */
    protected abstract String getOperationName();

    /** Calls <code>validateThis()</code>, then validates every operand of the expression */
    @Override
    public void validate(ExpressionContext context) {
        // Checks this operator's count before descending; the first invalid operand throws and the
        // remaining ones are not checked.
        validateThis();
        for(JAXBElement<? extends BooleanExpression> expr : this.getOperands()) {
            expr.getValue().validate(context);
        }
    }

    /**
     * Checks that the number of operands is within the allowed bounds.
     * @throws IllegalStateException if there are too few or too many operands
     */
    protected void validateThis() {
        if(this.getOperandCount() < minOperandCount)
            throw new IllegalStateException(
                "Operator <" + this.getOperationName() + ">" +
                " must have at least " + minOperandCount + " operands");
        // Can only fail for lists set through setOperands, since addOperand never exceeds the
        // maximum.
        if(this.getOperandCount() > maxOperandCount)
            throw new IllegalStateException(
                "Operator <" + this.getOperationName() + ">" +
                " must have at most " + maxOperandCount + " operands");
    }
}
