package net.sf.dalbevex.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes objects for elements: each namespace and tag is bound to a class, and each element gets a
 * new instance of it, made with the no-argument constructor.
 */
public class ClassObjectFactory {

	private Map<String, Class<?>> classes = new HashMap<String, Class<?>>();

	public ClassObjectFactory() {
	}

	public void defineElement(String namespaceUri, String tag, Class<?> cls) {
		classes.put(key(namespaceUri, tag), cls);
	}

	/**
	 * @throws IllegalArgumentException if no such class can be loaded
	 */
	public void defineElement(String namespaceUri, String tag, String className) {
		try {
			defineElement(namespaceUri, tag, Class.forName(className));
		}
		catch(ClassNotFoundException cnfe) {
			throw new IllegalArgumentException("Class '" + className + "' not found", cnfe);
		}
	}

	/**
	 * @return a new object for the element, or {@code null} if the element is not defined
	 */
	public Object createObject(String namespaceUri, String tag) throws ReflectiveOperationException {
		Class<?> cls = classes.get(key(namespaceUri, tag));
		return (cls == null) ? null : cls.getDeclaredConstructor().newInstance();
	}

	private static String key(String namespaceUri, String tag) {
		return "{" + namespaceUri + "}" + tag;
	}

}
