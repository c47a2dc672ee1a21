// Stand-in for the Calledor host, which can't be had: only what the metric plug-ins call.
package net.sf.calledor.metrics;

import java.util.Date;

/**
 * One point of a time line: a moment and its value.
 */
public class TimeValue {

	private final Date moment;
	private final Integer value;

	public TimeValue(Date moment, Integer value) {
		this.moment = moment;
		this.value = value;
	}

	public Date getMoment() {
		return moment;
	}

	public Integer getValue() {
		return value;
	}
}
