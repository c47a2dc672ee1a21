// Stand-in for the Calledor host, which can't be had: only what the metric plug-ins call.
package net.sf.calledor.metrics;

import java.sql.SQLException;

import javax.swing.JComponent;

import net.sf.calledor.db.Database;

/**
 * A metric plug-in as the host runs it.
 */
public interface Metric {

	String getName();

	String getDescription();

	MetricParam getMetricParam();

	void runMetric(Database aDatabase) throws SQLException;

	JComponent getResultComponent();
}
