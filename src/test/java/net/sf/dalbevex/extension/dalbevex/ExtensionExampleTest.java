/*
 * Runs the extension example's main and checks the text it returns for the xor expression's value
 * and for the xor element written under the extended namespace with a generated prefix. It then
 * parses the written file with ExtendedObjectFactory into an ExpressionHolder. The file must give
 * back the same expression text, which must still evaluate to true.
 */
package net.sf.dalbevex.extension.dalbevex;

import static net.sf.dalbevex.company.XMLSerializableExampleTest.runMain;
import static net.sf.dalbevex.company.XMLSerializableExampleTest.writtenFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;

import net.sf.dalbevex.expressions.dalbevex.ExpressionHolder;
import net.sf.dalbevex.sax.SaxXMLEventParser;

import org.junit.Test;
import org.xml.sax.InputSource;

public class ExtensionExampleTest
{
    @Test
    public void mainReadsEvaluatesDumpsAndWritesTheXorExpression() throws Exception
    {
        String printed = runMain(() -> ExtensionExample.main(new String[0]));
        String expression = "((not false) and (a xor b xor (true or false)))";
        assertTrue(printed, printed.contains("Expression " + expression + " evaluated to true"));
        // The xor element is written with a generated ns1 prefix declared on the element itself,
        // unlike the base elements.
        assertTrue(printed, printed.contains("<ns1:xor xmlns:ns1=\"" + XorExpression.EXTENDED_NAMESPACE_URI + "\">"));

        SaxXMLEventParser parser = new SaxXMLEventParser(new ExtensionExample().getSchemaLocation());
        // The extended factory is what lets the parser build the xor element; the holder class is
        // the same one the base example uses.
        parser.setFactory(new ExtendedObjectFactory());
        ExpressionHolder holder = new ExpressionHolder();
        parser.parse(new InputSource(new FileInputStream(writtenFile(printed))), holder);
        // The three-operand xor prints as one flat list, and reading back must keep that form.
        assertEquals(expression, holder.getExpression().toString());
        assertTrue(holder.evaluate());
    }
}
