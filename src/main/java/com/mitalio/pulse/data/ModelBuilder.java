/*
 * Fluent builder that sets named properties on one Model through setProperty. build hands back
 * that same instance every time, so property calls made after build still change a Model already
 * returned.
 */
package com.mitalio.pulse.data;

public class ModelBuilder {

	private Model model = new Model();

	public static ModelBuilder create() {
		return new ModelBuilder();
	}

	public ModelBuilder property(String name, Object value) {
		this.model.setProperty(name, value);
		return this;
	}

	public ModelBuilder p(String name, Object value) {
		return property(name, value);
	}

	public Model build() {
		return this.model;
	}

	@Override
	public String toString() {
		return build().toString();
	}
}
