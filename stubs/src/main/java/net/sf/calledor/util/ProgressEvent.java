// Stand-in for the Calledor host, which can't be had: only what the metric plug-ins call.
package net.sf.calledor.util;

public class ProgressEvent {

	private final String text;
	private final int percentage;

	public ProgressEvent(String text, int percentage) {
		this.text = text;
		this.percentage = percentage;
	}

	public String getText() {
		return text;
	}

	public int getPercentage() {
		return percentage;
	}
}
