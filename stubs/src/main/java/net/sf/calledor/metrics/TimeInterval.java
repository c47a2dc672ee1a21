// Stand-in for the Calledor host, which can't be had: only what the metric plug-ins call.
package net.sf.calledor.metrics;

import java.util.Date;

public class TimeInterval {

	private final Date from;
	private final Date to;

	public TimeInterval(Date from, Date to) {
		this.from = from;
		this.to = to;
	}

	public Date getFrom() {
		return from;
	}

	public Date getTo() {
		return to;
	}
}
