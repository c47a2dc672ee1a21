// Stand-in for the Calledor host, which can't be had: only what the metric plug-ins call.
package net.sf.calledor.metrics;

/**
 * A metric's parameters: an optional time interval.
 */
public class MetricParam {

	private TimeInterval timeInterval;

	public boolean hasTimeInterval() {
		return timeInterval != null;
	}

	public TimeInterval getTimeInterval() {
		return timeInterval;
	}

	public void setTimeInterval(TimeInterval timeInterval) {
		this.timeInterval = timeInterval;
	}
}
