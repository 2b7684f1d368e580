package com.mitalio.pulse.data;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named properties that ModelBuilder collects, in the order they were set.
 */
public class Model {

	private final Map<String, Object> properties = new LinkedHashMap<>();

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}

	@Override
	public String toString() {
		return "Model" + properties;
	}
}
