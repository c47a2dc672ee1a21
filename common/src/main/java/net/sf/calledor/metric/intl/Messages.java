package net.sf.calledor.metric.intl;

import java.util.ResourceBundle;

/**
 * Reads texts from the metric's own bundle, net.sf.calledor.metric.intl.Text.
 */
public class Messages {

	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("net.sf.calledor.metric.intl.Text");

	public static String getString(TextKey key) {
		return BUNDLE.getString(key.getName());
	}
}
