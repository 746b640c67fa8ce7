/**
 * Binds this package's JAXB classes to the extension namespace with qualified local elements.
 */
@XmlSchema(namespace = "xo-lite.sf.net/examples/expression_extension/jaxb_abstr", elementFormDefault = XmlNsForm.QUALIFIED)
package net.sf.dalbevex.extension.jaxb_abstr;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
