package net.sf.dalbevex.utils;

import net.sf.dalbevex.XMLSerializable;
import net.sf.dalbevex.XMLSerializeException;

/**
 * Dumps objects as indented XML to the console.
 */
public final class ConsoleXMLSerializer {

	private ConsoleXMLSerializer() {
	}

	/**
	 * Writes the object to System.out, which stays open.
	 */
	public static void dump(XMLSerializable object) throws XMLSerializeException {
		StreamXMLSerializer serializer = new StreamXMLSerializer(System.out, true);
		serializer.write(object);
	}

}
