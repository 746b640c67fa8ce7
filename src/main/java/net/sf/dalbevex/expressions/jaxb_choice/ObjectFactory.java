package net.sf.dalbevex.expressions.jaxb_choice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * net.sf.dalbevex.expressions.jaxb_choice package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {
  /**
   * The namespace matches the one in package-info, so these names match the elements the annotated
   * classes read and write.
   */
  private static final QName _Or_QNAME = new QName("xo-lite.sf.net/examples/expression/jaxb_choice", "or");
  private static final QName _Not_QNAME = new QName("xo-lite.sf.net/examples/expression/jaxb_choice", "not");
  private static final QName _And_QNAME = new QName("xo-lite.sf.net/examples/expression/jaxb_choice", "and");
  private static final QName _Expr_QNAME = new QName("xo-lite.sf.net/examples/expression/jaxb_choice", "expr");

  /**
   * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
   * net.sf.dalbevex.expressions.jaxb_choice
   */
  public ObjectFactory() {
  }

  /**
   * Create an instance of {@link NotExpression}
   */
  public NotExpression createNotExpression() {
    // Returns a composite with no operands; it fails validation until the operands are filled.
    return new NotExpression();
  }

  /**
   * Create an instance of {@link ExpressionContext}
   */
  public ExpressionContext createExpressionContext() {
    return new ExpressionContext();
  }

  /**
   * Create an instance of {@link ExpressionHolder}
   */
  public ExpressionHolder createExpressionHolder() {
    return new ExpressionHolder();
  }

  /**
   * Create an instance of {@link OrExpression}
   */
  public OrExpression createOrExpression() {
    return new OrExpression();
  }

  /**
   * Create an instance of {@link TrueExpression}
   */
  public TrueExpression createTrueExpression() {
    return new TrueExpression();
  }

  /**
   * Create an instance of {@link AndExpression}
   */
  public AndExpression createAndExpression() {
    return new AndExpression();
  }

  /**
   * Create an instance of {@link VariableDefinition}
   */
  public VariableDefinition createVariableDefinition() {
    return new VariableDefinition();
  }

  /**
   * Create an instance of {@link FalseExpression}
   */
  public FalseExpression createFalseExpression() {
    // Creates a fresh instance rather than returning FALSE. Both behave the same because the class
    // holds no state.
    return new FalseExpression();
  }

  /**
   * Create an instance of {@link VariableExpression}
   */
  public VariableExpression createVariableExpression() {
    return new VariableExpression();
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link OrExpression }{@code >}}
   */
  @XmlElementDecl(namespace = "xo-lite.sf.net/examples/expression/jaxb_choice", name = "or")
  public JAXBElement<OrExpression> createOr(OrExpression value) {
    // The JAXBElement supplies the element name. A null scope marks it as a global element
    // declaration.
    return new JAXBElement<OrExpression>(_Or_QNAME, OrExpression.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link NotExpression }{@code >}}
   */
  @XmlElementDecl(namespace = "xo-lite.sf.net/examples/expression/jaxb_choice", name = "not")
  public JAXBElement<NotExpression> createNot(NotExpression value) {
    return new JAXBElement<NotExpression>(_Not_QNAME, NotExpression.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link AndExpression }{@code >}}
   */
  @XmlElementDecl(namespace = "xo-lite.sf.net/examples/expression/jaxb_choice", name = "and")
  public JAXBElement<AndExpression> createAnd(AndExpression value) {
    return new JAXBElement<AndExpression>(_And_QNAME, AndExpression.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ExpressionHolder }{@code >}}
   */
  @XmlElementDecl(namespace = "xo-lite.sf.net/examples/expression/jaxb_choice", name = "expr")
  public JAXBElement<ExpressionHolder> createExpr(ExpressionHolder value) {
    // Lets a holder be marshalled under the namespaced "expr" element.
    return new JAXBElement<ExpressionHolder>(_Expr_QNAME, ExpressionHolder.class, null, value);
  }

}
