/*
 * Runs each JAXB-mapped expression example's main with its output captured, and checks the printed
 * evaluations and the namespace written on the root element. It also checks that each example's
 * schemas reject documents that the JAXB classes still unmarshal without them. Finally it
 * evaluates the xor extension directly, in both its abstract-type and substitution-group forms.
 * The output capture comes from the company example test's runMain, so every example test here
 * depends on that helper.
 */
package net.sf.dalbevex;

import static net.sf.dalbevex.company.XMLSerializableExampleTest.runMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import net.sf.dalbevex.expressions.jaxb_abstr.RecursiveExpressionExample_abstr;
import net.sf.dalbevex.expressions.jaxb_abstr.TrueExpression;
import net.sf.dalbevex.expressions.jaxb_choice.RecursiveExpressionExample_choice;
import net.sf.dalbevex.expressions.jaxb_subst.ObjectFactory;
import net.sf.dalbevex.expressions.jaxb_subst.RecursiveExpressionExample_subst;
import net.sf.dalbevex.extension.jaxb_abstr.ExtensionExample_abstr;
import net.sf.dalbevex.extension.jaxb_subst.ExtensionExample_subst;

import org.junit.Test;

/**
 * The examples mapped with JAXB, and the rules of their schemas.
 */
public class JaxbExamplesTest {

	/**
	 * The printed line that each basic example is expected to produce for its sample expression.
	 */
	private static final String EXPRESSION = "Expression ((a and (not b) and false) or (c and true)) evaluated to true";
	/**
	 * The printed line for the sample expression of the extension examples, which mixes xor with
	 * the basic operators.
	 */
	private static final String EXTENDED = "Expression ((not false) and (a xor b xor (true or false))) evaluated to true";
	/**
	 * Spliced into a root start tag so that the xsi:type attributes in the abstract-type documents
	 * have a declared prefix.
	 */
	private static final String XSI = " xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'";

	/**
	 * Checks both the evaluation line and that the root expr element declares the example's
	 * namespace as the default one, written as its first attribute.
	 */
	private static void assertRuns(String printed, String expression, String root) {
		assertTrue(printed, printed.contains(expression));
		assertTrue(printed, printed.contains("<expr xmlns=\"" + root + "\""));
	}

	@Test
	public void abstractTypeExampleRuns() {
		String printed = runMain(() -> RecursiveExpressionExample_abstr.main(new String[0]));
		assertTrue(printed, printed.contains("Got expression: (false or (not true))"));
		assertRuns(printed, EXPRESSION, "xo-lite.sf.net/examples/expression/jaxb_abstr");
	}

	@Test
	public void choiceExampleRunsWithoutAndWithSchema() {
		String printed = runMain(() -> RecursiveExpressionExample_choice.main(new String[0]));
		// The run without the schema must print its marker before the run with the schema.
		assertTrue(printed, printed.indexOf("use schema=false") < printed.indexOf("use schema=true"));
		// Splitting around the pattern gives one more piece than there are matches when text
		// follows the last match, so subtracting 1 counts the matches. Two are expected, one per
		// schema setting.
		assertEquals(printed, 2, printed.split("Got expression: \\(false or \\(not true\\)\\)").length - 1);
		// The parentheses of the expression are escaped so that it is matched literally. For
		// example, "((a and" becomes "\(\(a and".
		assertEquals(printed, 2, printed.split(EXPRESSION.replaceAll("[()]", "\\\\$0")).length - 1);
		assertRuns(printed, EXPRESSION, "xo-lite.sf.net/examples/expression/jaxb_choice");
	}

	@Test
	public void substitutionGroupExampleRuns() {
		String printed = runMain(() -> RecursiveExpressionExample_subst.main(new String[0]));
		assertTrue(printed, printed.contains("Got expression: (false or (not true))"));
		assertRuns(printed, EXPRESSION, "xo-lite.sf.net/examples/expression/jaxb_subst");
	}

	@Test
	public void abstractTypeExtensionRuns() {
		String printed = runMain(() -> ExtensionExample_abstr.main(new String[0]));
		assertRuns(printed, EXTENDED, "xo-lite.sf.net/examples/expression/jaxb_abstr");
		// The extension type is expected to be written as an xsi:type value with the ns3 prefix.
		assertTrue(printed, printed.contains("xsi:type=\"ns3:xor\""));
	}

	@Test
	public void substitutionGroupExtensionRuns() {
		String printed = runMain(() -> ExtensionExample_subst.main(new String[0]));
		assertRuns(printed, EXTENDED, "xo-lite.sf.net/examples/expression/jaxb_subst");
		// In the substitution-group form, xor is expected to appear as an element of its own, with
		// the ns2 prefix.
		assertTrue(printed, printed.contains("<ns2:xor>"));
	}

	/**
	 * The document unmarshals without the schemas, and fails to with them.
	 */
	private static void assertRejected(String contextPath, String xml, URL... schemas) throws Exception {
		// The context path names one or more packages, separated by ':'.
		Unmarshaller u = JAXBContext.newInstance(contextPath).createUnmarshaller();
		// Without a schema the document must unmarshal; any exception here fails the test.
		u.unmarshal(new StringReader(xml));
		Source[] sources = new Source[schemas.length];
		for(int i = 0; i < schemas.length; i++) {
			sources[i] = new StreamSource(schemas[i].openStream());
		}
		// Every schema given is compiled into one Schema, so an extension schema is checked
		// together with the base schema.
		u.setSchema(SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(sources));
		try {
			u.unmarshal(new StringReader(xml));
			// fail throws an AssertionError, not an UnmarshalException, so the catch below does
			// not swallow it.
			fail(xml);
		}
		catch(UnmarshalException expected) {
			// rejected by a schema
		}
	}

	@Test
	public void schemasRejectWhatTheClassesDoNotHold() throws Exception {
		String abstr = RecursiveExpressionExample_abstr.class.getPackage().getName();
		URL abstrXsd = RecursiveExpressionExample_abstr.class.getResource("BooleanExpression_abstr.xsd");
		// Declares the base namespace as the default, the extension namespace as x, and the xsi
		// prefix needed by xsi:type.
		String abstrRoot = "<expr xmlns='xo-lite.sf.net/examples/expression/jaxb_abstr' xmlns:x='xo-lite.sf.net/examples/expression_extension/jaxb_abstr'" + XSI + ">";
		// An and element with a single operand.
		assertRejected(abstr, abstrRoot + "<expression xsi:type='and'><expression xsi:type='true'/></expression></expr>", abstrXsd);
		// An extension document needs both packages in the context path and both schemas.
		assertRejected(abstr + ":" + ExtensionExample_abstr.class.getPackage().getName(),
				abstrRoot + "<expression xsi:type='x:xor'><expression xsi:type='true'/></expression></expr>",
				abstrXsd, ExtensionExample_abstr.class.getResource("ExtendedExpression_abstr.xsd"));

		String choice = RecursiveExpressionExample_choice.class.getPackage().getName();
		URL choiceXsd = RecursiveExpressionExample_choice.class.getResource("BooleanExpression_choice.xsd");
		String choiceRoot = "<expr xmlns='xo-lite.sf.net/examples/expression/jaxb_choice'>";
		// A not element with two operands.
		assertRejected(choice, choiceRoot + "<not><true/><false/></not></expr>", choiceXsd);
		// An expr element holding two expressions.
		assertRejected(choice, choiceRoot + "<true/><false/></expr>", choiceXsd);

		String subst = RecursiveExpressionExample_subst.class.getPackage().getName();
		URL substXsd = RecursiveExpressionExample_subst.class.getResource("BooleanExpression_subst.xsd");
		String substRoot = "<expr xmlns='xo-lite.sf.net/examples/expression/jaxb_subst' xmlns:x='xo-lite.sf.net/examples/expression_extension/jaxb_subst'>";
		// An or element whose variable operand has no attributes.
		assertRejected(subst, substRoot + "<or><variable/><true/></or></expr>", substXsd);
		// An x:xor element with a single operand, checked against the base and extension schemas
		// together.
		assertRejected(subst + ":" + ExtensionExample_subst.class.getPackage().getName(), substRoot + "<x:xor><true/></x:xor></expr>",
				substXsd, ExtensionExample_subst.class.getResource("ExtendedExpression_subst.xsd"));
	}

	@Test
	public void xorOfThreeOperandsIsTrueForAnOddCount() {
		TrueExpression t = TrueExpression.TRUE;
		net.sf.dalbevex.expressions.jaxb_abstr.ExpressionContext abstrContext = new net.sf.dalbevex.expressions.jaxb_abstr.ExpressionContext();
		// Three true operands: an odd count of true values, so the result is expected to be true.
		assertTrue(new net.sf.dalbevex.extension.jaxb_abstr.XorExpression(t, t, t).evaluate(abstrContext));
		// Two true operands and one false: an even count, so the result is expected to be false.
		assertEquals(false, new net.sf.dalbevex.extension.jaxb_abstr.XorExpression(t, t,
				net.sf.dalbevex.expressions.jaxb_abstr.FalseExpression.FALSE).evaluate(abstrContext));

		ObjectFactory f = ObjectFactory.INSTANCE;
		net.sf.dalbevex.expressions.jaxb_subst.ExpressionContext substContext = new net.sf.dalbevex.expressions.jaxb_subst.ExpressionContext();
		// With v false, the operands below are true, false and false: one true value, so the xor
		// is expected to be true.
		substContext.setVariableValue("v", false);
		assertTrue(new net.sf.dalbevex.extension.jaxb_subst.XorExpression(f.createTrue(f.createTrueExpression()),
				f.createVariable(new net.sf.dalbevex.expressions.jaxb_subst.VariableExpression("v")),
				f.createFalse(f.createFalseExpression())).evaluate(substContext));
		// Two true operands and one false, so the result is expected to be false.
		assertEquals(false, new net.sf.dalbevex.extension.jaxb_subst.XorExpression(f.createTrue(f.createTrueExpression()),
				f.createTrue(f.createTrueExpression()), f.createFalse(f.createFalseExpression())).evaluate(substContext));
	}

}
