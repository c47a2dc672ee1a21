package net.sf.calledor.metric.intl;

/**
 * Names one text in a metric's Text bundle.
 */
public class TextKey {

	private final String name;

	public TextKey(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
