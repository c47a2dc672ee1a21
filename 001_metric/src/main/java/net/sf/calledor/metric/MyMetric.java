/*
 * Computes a daily collaboration count from revision records for each day of an interval, then
 * draws the counts as a time-series chart. runMetric must run first, because it fills the
 * inherited result with one TimeValue per day. getResultComponent then reads those values to build
 * the chart. Labels and progress messages come from Messages, looked up by the keys defined in
 * Text.
 */
package net.sf.calledor.metric;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.Day;
import org.jfree.data.time.TimeSeriesCollection;

import java.awt.BorderLayout;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.sf.calledor.Calledor;
import net.sf.calledor.db.Database;
import net.sf.calledor.metric.intl.Messages;
import net.sf.calledor.metric.intl.Text;
import net.sf.calledor.metrics.TimeInterval;
import net.sf.calledor.metrics.TimeValue;
import net.sf.calledor.util.ProgressEvent;

public class MyMetric extends TimeLineMetric {
	
	public MyMetric() {	
		setName(Messages.getString(Text.NAME));
	}
		
	public String getDescription() {
		return Messages.getString(Text.DESCRIPTION);
	}
	
	
	 /**
	  * Turns each result entry into a JFreeChart Day point, so every value is plotted on the
	  * calendar day of its moment. The title component sits above the chart in a BorderLayout.
	  */
	 public JComponent getResultComponent() 
	 {

	  TimeSeries s1;
	  TimeSeriesCollection dataset;
	  JFreeChart chart;
	    
	  dataset = new TimeSeriesCollection();
	  s1 = new TimeSeries("DailyCollaboration", "Date", "Files", Day.class);
	    
      Iterator iter = getResult().getDataIterator();
      while (iter.hasNext()) {
      	net.sf.calledor.metrics.TimeValue element = (net.sf.calledor.metrics.TimeValue)iter.next();
      	s1.add(new Day(element.getMoment()), element.getValue());
      }
	    
	    
	  dataset.addSeries(s1);
	    
	  chart = ChartFactory.createTimeSeriesChart(null, "Date", "Files", dataset, false, false, false);
	  ChartPanel cp = new ChartPanel(chart);
	  JComponent title = getTitle();
	  JPanel compund = new JPanel(new BorderLayout());
	  compund.add(title, BorderLayout.NORTH);
	  compund.add(cp, BorderLayout.CENTER);
	  
	  return compund;
	 }
	

	
	
	public void runMetric(Database aDatabase) throws SQLException {

		// Uses the metric's own interval when one is set, otherwise the database's overall
		// timespan.
		TimeInterval tInter = null;
		if (getMetricParam().hasTimeInterval()) {
			tInter = getMetricParam().getTimeInterval();
		} else {
			tInter = aDatabase.getTimespanBoundaries();
		}
		
		String whereClause = constructWhereClause();
		
		Calendar fromDate = Calendar.getInstance();
		Calendar toDate = Calendar.getInstance();
		Calendar runDate = Calendar.getInstance();
		
		fromDate.setTime(tInter.getFrom());
		runDate.setTime(tInter.getFrom());
		runDate.add(Calendar.DATE, 1);
		toDate.setTime(tInter.getTo());

		long dateDiff = toDate.getTimeInMillis() - fromDate.getTimeInMillis();
		// Whole days between the bounds; queryFreq is a tenth of that. With 30 days, progress is
		// reported every 3 passes at 10, 20, 30 and so on. Below 10 days queryFreq is 0, and since
		// daysPast is incremented before the test it never equals 0, so no per-query progress
		// event is sent.
		int computeTimes = (int) (dateDiff / (24*60*60*1000));
		int queryFreq = computeTimes / 10;
		int c = 1;
		int daysPast = 0;
		
		// Each pass queries the one-day window from fromDate up to runDate; both advance one day
		// together at the end, and the last pass is the one for the interval's end day.
		while (fromDate.before(toDate) || sameDay(fromDate, toDate)) {
		
		
		if (	 ++daysPast == queryFreq ) {	 
			daysPast = 0;
			Calledor.propagateProgressEvent (new ProgressEvent(Messages.getString(Text.EXECUTING_DB_QUERY), 10 * c));
			c++;	 
		}
		
			HashMap files = new HashMap();
			int sumCollab = 0;
			String query;
			query =  new StringBuffer() 
					 .append("SELECT file, developer, count(*) from Revision WHERE tstamp >=  DATE '").append(new Date (fromDate.getTime().getTime())).append("' ")
					 .append(" AND tstamp < DATE '").append(new Date(runDate.getTime().getTime())).append("' AND ")
					 .append(whereClause)
				 	 .append("group by file, developer").toString();
			
			
			ResultSet rs = aDatabase.executeQuery(
					query);
			Calledor.propagateProgressEvent(new ProgressEvent(Messages.getString(Text.CONSTRUCTING_RESULT), 80));
			// The first developer's count per file is held back and only added once another developer changed the same file
			while (rs.next()) {
			// Example for one file with rows x=2, y=3, z=1: x is stored as 2; y adds 2+3, making
			// 5, and stores 0; z adds 0+1, making 6. A file changed by only one developer that day
			// adds nothing.
			if (files.containsKey(rs.getString(1))) {
				int value = ((Integer) files.get(rs.getString(1))).intValue();
				sumCollab += value;
				sumCollab += rs.getInt(3);
				files.put(rs.getString(1), new Integer(0));
			} else {
				files.put(rs.getString(1), new Integer(rs.getInt(3)));
			}
			}	
			rs.close();
		
			// The day's sum is recorded at runDate, which is the exclusive upper bound of the
			// queried window, not at fromDate.
			super.getResult().addEntry(new TimeValue(runDate.getTime(), new Integer(sumCollab)));
			fromDate.add(Calendar.DATE, 1);
			runDate.add(Calendar.DATE, 1);
		}

		Calledor.propagateProgressEvent (new ProgressEvent(Messages.getString(Text.FINISHED), 100));
	}
	
}
