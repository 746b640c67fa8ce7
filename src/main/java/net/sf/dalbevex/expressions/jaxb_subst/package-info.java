/**
 * Places all package elements in one namespace with qualified element names.
 */
@XmlSchema(namespace = "xo-lite.sf.net/examples/expression/jaxb_subst", elementFormDefault = XmlNsForm.QUALIFIED)
package net.sf.dalbevex.expressions.jaxb_subst;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
