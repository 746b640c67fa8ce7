package net.sf.dalbevex.expressions.jaxb_choice;

/**
 * An NOT expression that groups *one* operand with a <b>logical NOT</b>.
 * 
 * 
 */
public class NotExpression extends CompositeExpression {
  public static final String NOT_EXPRESSION_TAG = "not";

  /**
   * Default constructor creating an expression without operand.
   */
  public NotExpression() {
    // Exactly one operand. A second addOperand call throws IllegalStateException.
    super(1, 1);
  }

  /**
   * Main constructor using operand parameters.
   *
   * @param operand The expression to negate.
   */
  public NotExpression(BooleanExpression operand) {
    super(1, 1);
    addOperand(operand);
  }


  @Override
  public String toString() {
    // Reads operand 0 directly, so with no operand this throws IndexOutOfBoundsException.
    return "(" + this.getOperationName() + " " + this.getOperandAt(0) + ")";
  }

  @Override
  protected String getOperationName() {
    return NOT_EXPRESSION_TAG;
  }

  @Override
  public boolean evaluate(ExpressionContext context) {
    // Ensures operand 0 exists before it is read.
    validateThis();
    return !this.getOperandAt(0).evaluate(context);
  }

}
