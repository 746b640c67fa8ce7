package net.sf.dalbevex.expressions.jaxb_abstr;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Simple class that contain a boolean expression (whose root element is
 * not well defined) and an optional context.
 */
@XmlRootElement(name = ExpressionHolder.EXPRESSION_HOLDER_TAG)
public class ExpressionHolder {
	
	public static final String EXPRESSION_HOLDER_TAG = "expr";

	private ExpressionContext context;

	private BooleanExpression expression;

	/**
	 * The context that should be used to evaluate the expression.
	 * If {@code null} a new empty context is used.
	 */
	public ExpressionContext getContext() {
		return context;
	}

	/**
	 * The context that should be used to evaluate the expression.
	 * If {@code null} a new empty context is used.
	 */
	public void setContext(ExpressionContext newContext) {
		context = newContext;
	}

	/**
	 * The expression that should be evaluated.
	 */
	@XmlElement(required = true)
	public BooleanExpression getExpression() {
		return expression;
	}

	/**
	 * The expression that should be evaluated.
	 */
	public void setExpression(BooleanExpression newExpression) {
		expression = newExpression;
	}

	/**
	 * Evaluates the expression using the contained context
	 * or a new empty context if none is defined.
	 * 
	 * @return result of expression evaluation
	 * @throws RuntimeException if expression is not valid
	 */
	public boolean evaluate() {
		// Checked here with a message instead of failing later on expression.evaluate.
		if (expression == null)
			throw new NullPointerException("Expression not defined");
		if (context == null)
			context = new ExpressionContext();
		return expression.evaluate(context);
	}

}
