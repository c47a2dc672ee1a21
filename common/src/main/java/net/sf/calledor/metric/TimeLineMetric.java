package net.sf.calledor.metric;

import java.util.Calendar;

import javax.swing.JComponent;
import javax.swing.JLabel;

import net.sf.calledor.metrics.Metric;
import net.sf.calledor.metrics.MetricParam;
import net.sf.calledor.metrics.TimeLine;

/**
 * Base of the metrics whose result is a time line.
 */
public abstract class TimeLineMetric implements Metric {

	private String name;
	private final TimeLine result = new TimeLine();
	private final MetricParam metricParam = new MetricParam();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public TimeLine getResult() {
		return result;
	}

	public MetricParam getMetricParam() {
		return metricParam;
	}

	/**
	 * Shows the metric's name and description, to stand above its chart.
	 */
	public JComponent getTitle() {
		return new JLabel("<html><b>" + getName() + "</b><br>" + getDescription() + "</html>");
	}

	/**
	 * The condition the metric's query puts on Revision rows; it ends with a space.
	 */
	public String constructWhereClause() {
		return "tstamp IS NOT NULL ";
	}

	/**
	 * True when both fall on the same calendar day.
	 */
	public boolean sameDay(Calendar first, Calendar second) {
		return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
				&& first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
	}
}
