/**
 * Places this package's XML elements in this namespace, with local elements qualified too.
 */
@XmlSchema(namespace = "xo-lite.sf.net/examples/expression/jaxb_abstr", elementFormDefault = XmlNsForm.QUALIFIED)
package net.sf.dalbevex.expressions.jaxb_abstr;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
