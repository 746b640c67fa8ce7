package net.sf.dalbevex;

/**
 * An object that reads itself from XML events and writes itself to an {@link XMLSerializer}.
 */
public interface XMLSerializable extends XMLEventHandler {

	void serialize(XMLSerializer serializer) throws XMLSerializeException;

}
