/**
 * Binds this package's XML elements, nested ones included, to one qualified namespace.
 */
@XmlSchema(namespace = "xo-lite.sf.net/examples/expression/jaxb_choice", elementFormDefault = XmlNsForm.QUALIFIED)
package net.sf.dalbevex.expressions.jaxb_choice;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
