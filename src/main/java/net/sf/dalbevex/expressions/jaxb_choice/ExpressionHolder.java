package net.sf.dalbevex.expressions.jaxb_choice;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * An holder for a boolean expression.
 * This expression holder is usable as the root element containing the boolean expression.
 * 
 *
 */
@XmlRootElement(name=ExpressionHolder.EXPRESSION_HOLDER_TAG)
@XmlType(propOrder={"context", "and", "or", "not", "true", "false", "variable"} )
public class ExpressionHolder {
	// Root element name; it matches the "expr" element declared in ObjectFactory.
	public static final String EXPRESSION_HOLDER_TAG = "expr";
  
  private ExpressionContext context;
	
	// One of these six fields is expected to be set, each bound to its own child element named in
	// propOrder.
	private AndExpression and;
	private OrExpression or;
	private NotExpression not;
	// Underscore names avoid the Java keywords. The XML properties "true" and "false" come from
	// the getter/setter pairs.
	private TrueExpression _true;
	private FalseExpression _false;
	private VariableExpression variable;

	
  public ExpressionContext getContext() {
		return context;
	}

	public void setContext(ExpressionContext newContext) {
		this.context = newContext;
	}

	/**
	 * Gets the <tt>and</tt> expression group operator.
	 * @return The <tt>and</tt> operator.
	 */
	public AndExpression getAnd() {
		return and;
	}
	
	public void setAnd(AndExpression value) {
		this.and = value;
	}
	
	/**
	 * Gets the <tt>or</tt> expression group operator.
	 * @return The <tt>or</tt> operator.
	 */
	public OrExpression getOr() {
		return or;
	}
	
	public void setOr(OrExpression value) {
		this.or = value;
	}

	/**
	 * Gets the <tt>not</tt> unary expression operator.
	 * @return The <tt>not</tt> operator.
	 */
	public NotExpression getNot() {
		return not;
	}
	
	public void setNot(NotExpression value) {
		this.not = value;
	}

	/**
	 * Gets the <tt>true</tt> expression.
	 * @return The <tt>true</tt> expression.
	 */
	public TrueExpression getTrue() {
		return _true;
	}
	
	public void setTrue(TrueExpression value) {
		this._true = value;
	}

	/**
	 * Gets the <tt>false</tt> expression.
	 * @return The <tt>false</tt> expression.
	 */
	public FalseExpression getFalse() {
		return _false;
	}
	
	public void setFalse(FalseExpression value) {
		this._false = value;
	}
	
	/**
	 * Gets the <tt>variable</tt> expression.
	 * @return The <tt>variable</tt> expression.
	 */
	public VariableExpression getVariable() {
		return variable;
	}
	
	public void setVariable(VariableExpression value) {
		this.variable = value;
	}
		
	/**
	 * Gets the boolean expression from the expression holder, if it exists.
	 * @return The boolean expression from the expression holder.
	 */
	@XmlTransient 
	public BooleanExpression getExpression() {
		// Fixed priority: false, true, or, and, not, variable. If several children are set, only
		// the first of these counts, whatever the document order.
		if (_false != null) {
			return _false;
		}
		if (_true != null) {
			return _true;
		}
		if (or != null) {
			return or;
		}
		if (and != null) {
			return and;
		}
		if (not != null) {
			return not;
		}
		if (variable != null) {
			return variable;
		}
		// An empty holder yields null, and evaluate turns that into an exception.
		return null;
	}
		
	/**
	 * Evaluates the expression from the holder.
	 * @return <tt>true</tt> if the holder expression evaluates to <tt>true</tt>, <tt>false</tt> otherwise.
	 */
	public boolean evaluate() {
		BooleanExpression expression = getExpression();
		if (expression == null) {
			throw new NullPointerException("Expression not defined");
		}
		if (context == null) {
		  // The new context is kept in the holder. Constant expressions still evaluate, but any
		  // variable fails as undefined.
		  context = new ExpressionContext();
		}
		return expression.evaluate(context);
	}
}
