/*
 * Checks the collaboration metric against an in-memory H2 database. A class-wide fixture fills the
 * Revision table once. Each test runs a fresh metric through a helper that turns its time line
 * into day=value strings. The expected values follow from the fixture. The 9 is the 3+2+4
 * revisions of the file three developers changed, while the 5 revisions by the file's only
 * developer add nothing. The 2 is the two shared revisions of the next day.
 */
package net.sf.calledor.metric;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.calledor.db.Database;
import net.sf.calledor.metrics.TimeInterval;
import net.sf.calledor.metrics.TimeValue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class MyMetricTest {

	private static final String URL = "jdbc:h2:mem:collaboration";
	/**
	 * Held open for the whole class because an H2 in-memory database is dropped once its last
	 * connection closes, so the metric's own Database connection still finds the table.
	 */
	private static Connection connection;

	/**
	 * On 2026-03-10 three developers changed A.java (3, 2 and 4 times) and one developer changed
	 * B.java; just after midnight of the next day two developers changed C.java once each, earlier
	 * in the day than the first revision.
	 */
	@BeforeClass
	public static void createRevisions() throws Exception {
		connection = DriverManager.getConnection(URL);
		connection.createStatement().execute(
				"CREATE TABLE Revision (file VARCHAR(255), developer VARCHAR(255), tstamp TIMESTAMP)");
		String[][] rows = {{"A.java", "ann", "3"}, {"A.java", "bob", "2"}, {"A.java", "cid", "4"},
				{"B.java", "ann", "5"}};
		for (String[] row : rows) {
			// Each row's count becomes that many revisions at hours 01, 02 and onward; counts stay
			// below 10 so the hour keeps two digits.
			for (int i = 0; i < Integer.parseInt(row[2]); i++) {
				connection.createStatement().execute("INSERT INTO Revision VALUES ('" + row[0] + "', '"
						+ row[1] + "', TIMESTAMP '2026-03-10 0" + (i + 1) + ":00:00')");
			}
		}
		connection.createStatement().execute("INSERT INTO Revision VALUES "
				+ "('C.java', 'bob', TIMESTAMP '2026-03-11 00:30:00'), "
				+ "('C.java', 'cid', TIMESTAMP '2026-03-11 00:30:00')");
	}

	@AfterClass
	public static void dropDatabase() throws Exception {
		connection.close();
	}

	private static List<String> run(MyMetric metric) throws Exception {
		metric.runMetric(new Database(URL));
		List<String> days = new ArrayList<String>();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// Entries come out in the order the time line stored them, so the expected lists pin down
		// their order as well as their values.
		for (Iterator<TimeValue> iter = metric.getResult().getDataIterator(); iter.hasNext();) {
			TimeValue value = iter.next();
			days.add(format.format(value.getMoment()) + "=" + value.getValue());
		}
		return days;
	}

	@Test
	public void sumsCollaborationPerDayOverTheWholeTimespan() throws Exception {
		assertEquals(List.of("2026-03-11=9", "2026-03-12=2"), run(new MyMetric()));
	}

	@Test
	public void sumsCollaborationPerDayOverTheInterval() throws Exception {
		MyMetric metric = new MyMetric();
		// With an interval set, every day in it gets an entry, even a day without revisions, which
		// shows as 0.
		metric.getMetricParam().setTimeInterval(
				new TimeInterval(Date.valueOf("2026-03-09"), Date.valueOf("2026-03-12")));
		// The interval's end day is measured too.
		assertEquals(List.of("2026-03-10=0", "2026-03-11=9", "2026-03-12=2", "2026-03-13=0"), run(metric));
	}
}
