/*
 * Checks the changed-files metric end to end. It fills an in-memory H2 Revision table, runs the
 * metric and compares its per-day sums. It then renders the result chart into an image to look for
 * point markers. Each day's value counts that day's revisions whatever the developer: three on the
 * first day, two on the next.
 */
package net.sf.calledor.metric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.sql.Connection;
import java.sql.DriverManager;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

import net.sf.calledor.db.Database;
import net.sf.calledor.metrics.TimeValue;

import org.jfree.chart.ChartPanel;
import org.junit.Test;

public class MyMetricTest {

	@Test
	public void sumsChangedFilesPerDayAndDrawsThem() throws Exception {
		String url = "jdbc:h2:mem:impact";
		Connection connection = DriverManager.getConnection(url);
		connection.createStatement().execute(
				"CREATE TABLE Revision (file VARCHAR(255), developer VARCHAR(255), tstamp TIMESTAMP)");
		connection.createStatement().execute("INSERT INTO Revision VALUES "
				+ "('A.java', 'ann', TIMESTAMP '2026-03-10 10:00:00'), "
				+ "('B.java', 'bob', TIMESTAMP '2026-03-10 11:00:00'), "
				+ "('C.java', 'bob', TIMESTAMP '2026-03-10 11:00:00'), "
				+ "('A.java', 'cid', TIMESTAMP '2026-03-11 09:00:00'), "
				+ "('D.java', 'cid', TIMESTAMP '2026-03-11 09:00:00')");
		MyMetric metric = new MyMetric();
		metric.runMetric(new Database(url));
		// Closed only after runMetric returns, which keeps the in-memory database alive while the
		// metric's own connection reads it.
		connection.close();

		List<String> days = new ArrayList<String>();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		for (Iterator<TimeValue> iter = metric.getResult().getDataIterator(); iter.hasNext();) {
			TimeValue value = iter.next();
			days.add(format.format(value.getMoment()) + "=" + value.getValue());
		}
		assertEquals(List.of("2026-03-10=3", "2026-03-11=2"), days);

		// The chart below the title marks its points with red dots, drawn smoothed into the white.
		JComponent component = metric.getResultComponent();
		BufferedImage image = ((ChartPanel) component.getComponent(1)).getChart()
				.createBufferedImage(400, 300);
		int red = 0;
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				Color color = new Color(image.getRGB(x, y));
				// Loose bounds accept blended edge pixels as well as full red.
				if (color.getRed() > 0xC0 && color.getGreen() < 0x50 && color.getBlue() < 0x50) {
					red++;
				}
			}
		}
		assertTrue(red > 0);
	}
}
