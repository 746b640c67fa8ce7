/*
 * Creates the expression model for JAXB: plain factory methods return empty instances for
 * unmarshalling, and the annotated methods wrap a given instance in a JAXBElement that carries its
 * tag. The element named expression heads a substitution group whose members are or, and, not,
 * variable, true and false. Any property mapped by element reference to expression, such as a
 * composite's operand list or the holder's expression, therefore accepts every member, and the
 * JAXBElement name records which tag was read or will be written. The expr element stays outside
 * the group.
 */
package net.sf.dalbevex.expressions.jaxb_subst;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * <p>JAXB registry for this package. It creates the expression objects and
 * wraps them into the JAXBElements of the <code>expression</code>
 * substitution group.</p>
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The class keeps only constants, so one shared instance can serve every caller; the public
     * constructor still lets JAXB instantiate the registry itself.
     */
    public final static ObjectFactory INSTANCE = new ObjectFactory();

    /**
     * Each QName pairs the package namespace with one tag and must match the name in the
     * corresponding XmlElementDecl, because the wrapped element is written under this QName.
     */
    private final static QName _Or_QNAME = new QName("xo-lite.sf.net/examples/expression/jaxb_subst", "or");
    private final static QName _Expression_QNAME = new QName("xo-lite.sf.net/examples/expression/jaxb_subst", "expression");
    private final static QName _Not_QNAME = new QName("xo-lite.sf.net/examples/expression/jaxb_subst", "not");
    private final static QName _And_QNAME = new QName("xo-lite.sf.net/examples/expression/jaxb_subst", "and");
    private final static QName _Variable_QNAME = new QName("xo-lite.sf.net/examples/expression/jaxb_subst", "variable");
    private final static QName _Expr_QNAME = new QName("xo-lite.sf.net/examples/expression/jaxb_subst", "expr");
    private final static QName _True_QNAME = new QName("xo-lite.sf.net/examples/expression/jaxb_subst", "true");
    private final static QName _False_QNAME = new QName("xo-lite.sf.net/examples/expression/jaxb_subst", "false");

    public ObjectFactory() {
        // does nothing.
    }

    public NotExpression createNotExpression() {
        // The new operator allows exactly one operand but holds none, so toString, validate and
        // evaluate throw until unmarshalling or the operand list fills it.
        return new NotExpression();
    }

    public AndExpression createAndExpression() {
        // Bounds are 2 to Integer.MAX_VALUE; with zero or one operand, evaluate throws
        // IllegalStateException from the count check.
        return new AndExpression();
    }

    public ExpressionHolder createExpressionHolder() {
        return new ExpressionHolder();
    }

    public VariableExpression createVariableExpression() {
        // The name starts null, so validate and evaluate throw IllegalStateException until JAXB
        // sets the name attribute.
        return new VariableExpression();
    }

    public VariableDefinition createVariableDefinition() {
        return new VariableDefinition();
    }

    public TrueExpression createTrueExpression() {
        return new TrueExpression();
    }

    public ExpressionContext createExpressionContext() {
        return new ExpressionContext();
    }

    public FalseExpression createFalseExpression() {
        return new FalseExpression();
    }

    public OrExpression createOrExpression() {
        return new OrExpression();
    }

    /*
     * The following methods wrap an expression instance into a JAXBElement,
     * passing its element name, concrete class and content object. The
     * substitution head namespace and name are declared in the annotations.
     *
     *    AndExpression and = factory.createAndExpression();
     *    JAXBElement<AndExpression> el = factory.createAnd(and);
     */

    @XmlElementDecl(namespace = "xo-lite.sf.net/examples/expression/jaxb_subst", name = "or", substitutionHeadNamespace = "xo-lite.sf.net/examples/expression/jaxb_subst", substitutionHeadName = "expression")
    public JAXBElement<OrExpression> createOr(OrExpression value) {
        // Arguments are tag, declared type, scope and value; a null scope makes it a global
        // declaration, matching the top-level XmlElementDecl entries in this registry.
        return new JAXBElement<OrExpression>(_Or_QNAME, OrExpression.class, null, value);
    }

    @XmlElementDecl(namespace = "xo-lite.sf.net/examples/expression/jaxb_subst", name = "expression")
    public JAXBElement<BooleanExpression> createExpression(BooleanExpression value) {
        // Uses the head name itself with the abstract type as declared type, for a value that is
        // given under no concrete member tag.
        return new JAXBElement<BooleanExpression>(_Expression_QNAME, BooleanExpression.class, null, value);
    }

    @XmlElementDecl(namespace = "xo-lite.sf.net/examples/expression/jaxb_subst", name = "not", substitutionHeadNamespace = "xo-lite.sf.net/examples/expression/jaxb_subst", substitutionHeadName = "expression")
    public JAXBElement<NotExpression> createNot(NotExpression value) {
        return new JAXBElement<NotExpression>(_Not_QNAME, NotExpression.class, null, value);
    }

    @XmlElementDecl(namespace = "xo-lite.sf.net/examples/expression/jaxb_subst", name = "and", substitutionHeadNamespace = "xo-lite.sf.net/examples/expression/jaxb_subst", substitutionHeadName = "expression")
    public JAXBElement<AndExpression> createAnd(AndExpression value) {
        return new JAXBElement<AndExpression>(_And_QNAME, AndExpression.class, null, value);
    }

    @XmlElementDecl(namespace = "xo-lite.sf.net/examples/expression/jaxb_subst", name = "variable", substitutionHeadNamespace = "xo-lite.sf.net/examples/expression/jaxb_subst", substitutionHeadName = "expression")
    public JAXBElement<VariableExpression> createVariable(VariableExpression value) {
        return new JAXBElement<VariableExpression>(_Variable_QNAME, VariableExpression.class, null, value);
    }

    @XmlElementDecl(namespace = "xo-lite.sf.net/examples/expression/jaxb_subst", name = "expr")
    public JAXBElement<ExpressionHolder> createExpr(ExpressionHolder value) {
        // Having no substitution head, expr can serve as a document root but never stands in for
        // expression as an operand.
        return new JAXBElement<ExpressionHolder>(_Expr_QNAME, ExpressionHolder.class, null, value);
    }

    @XmlElementDecl(namespace = "xo-lite.sf.net/examples/expression/jaxb_subst", name = "true", substitutionHeadNamespace = "xo-lite.sf.net/examples/expression/jaxb_subst", substitutionHeadName = "expression")
    public JAXBElement<TrueExpression> createTrue(TrueExpression value) {
        return new JAXBElement<TrueExpression>(_True_QNAME, TrueExpression.class, null, value);
    }

    @XmlElementDecl(namespace = "xo-lite.sf.net/examples/expression/jaxb_subst", name = "false", substitutionHeadNamespace = "xo-lite.sf.net/examples/expression/jaxb_subst", substitutionHeadName = "expression")
    public JAXBElement<FalseExpression> createFalse(FalseExpression value) {
        return new JAXBElement<FalseExpression>(_False_QNAME, FalseExpression.class, null, value);
    }

}
