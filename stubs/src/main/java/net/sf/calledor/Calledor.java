// Stand-in for the Calledor host, which can't be had: only what the metric plug-ins call.
package net.sf.calledor;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import net.sf.calledor.db.Database;
import net.sf.calledor.metrics.Metric;
import net.sf.calledor.metrics.TimeInterval;
import net.sf.calledor.util.ProgressEvent;

/**
 * Does the host's part for one metric plug-in: runs it over a database and shows its result.
 */
public class Calledor {

	/**
	 * Prints the event's text and percentage in place of the host's progress bar.
	 */
	public static void propagateProgressEvent(ProgressEvent event) {
		System.out.println(event.getText() + " " + event.getPercentage() + "%");
	}

	/**
	 * Arguments: a JDBC URL, then optionally a from and a to day (yyyy-mm-dd).
	 */
	public static void main(String[] args) throws Exception {
		if (args.length != 1 && args.length != 3) {
			System.err.println("usage: java -jar <metric jar> <jdbc url> [<from yyyy-mm-dd> <to yyyy-mm-dd>]");
			System.exit(2);
		}
		final Metric metric = (Metric) Class.forName("net.sf.calledor.metric.MyMetric")
				.getDeclaredConstructor().newInstance();
		if (args.length == 3) {
			metric.getMetricParam().setTimeInterval(new TimeInterval(
					java.sql.Date.valueOf(args[1]), java.sql.Date.valueOf(args[2])));
		}
		metric.runMetric(new Database(args[0]));
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JFrame frame = new JFrame(metric.getName());
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.getContentPane().add(metric.getResultComponent(), BorderLayout.CENTER);
				frame.pack();
				frame.setVisible(true);
			}
		});
	}
}
