// Stand-in for the Calledor host, which can't be had: only what the metric plug-ins call.
package net.sf.calledor.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import net.sf.calledor.metrics.TimeInterval;

/**
 * The version-control history (table Revision: file, developer, tstamp) behind a JDBC URL.
 */
public class Database {

	private final Connection connection;

	public Database(String jdbcUrl) throws SQLException {
		connection = DriverManager.getConnection(jdbcUrl);
	}

	public ResultSet executeQuery(String query) throws SQLException {
		return connection.createStatement().executeQuery(query);
	}

	/**
	 * Returns the interval from the first to the last revision's time stamp.
	 */
	public TimeInterval getTimespanBoundaries() throws SQLException {
		ResultSet rs = executeQuery("SELECT MIN(tstamp), MAX(tstamp) FROM Revision");
		rs.next();
		TimeInterval interval = new TimeInterval(rs.getTimestamp(1), rs.getTimestamp(2));
		rs.close();
		return interval;
	}
}
