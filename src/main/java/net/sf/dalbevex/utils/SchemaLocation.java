package net.sf.dalbevex.utils;

import java.net.URL;

/**
 * Builds schema locations as the schemaLocation parsing option expects them.
 */
public final class SchemaLocation {

	private SchemaLocation() {
	}

	/**
	 * @return the namespace URI, a space, and the URL of the resource found beside the class
	 * @throws IllegalArgumentException if there is no such resource
	 */
	public static String getResourceLocation(String namespaceUri, Class<?> cls, String resourceName) {
		URL url = cls.getResource(resourceName);
		if(url == null) {
			throw new IllegalArgumentException("Schema resource '" + resourceName + "' not found beside " + cls.getName());
		}
		return namespaceUri + " " + url.toExternalForm();
	}

}
