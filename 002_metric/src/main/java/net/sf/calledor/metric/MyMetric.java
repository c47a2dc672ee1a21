/*
 * Computes a daily time line of how many files revisions touched and shows it as a chart.
 * runMetric queries the Revision table for file counts per timestamp, folds consecutive rows of
 * one calendar day into a single sum, and stores one TimeValue per day in the inherited result.
 * getResultComponent reads those entries back and plots them under the inherited title, so it
 * shows data only after runMetric has filled the result.
 */
package net.sf.calledor.metric;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.renderer.xy.XYDotRenderer;
import org.jfree.chart.renderer.xy.XYItemRendererState;
import org.jfree.chart.plot.CrosshairState;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.Day;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.xy.XYDataset;
import org.jfree.ui.RectangleEdge;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.sf.calledor.Calledor;
import net.sf.calledor.db.Database;
import net.sf.calledor.metric.intl.Messages;
import net.sf.calledor.metric.intl.Text;
import net.sf.calledor.metrics.Metric;
import net.sf.calledor.metrics.TimeValue;
import net.sf.calledor.util.ProgressEvent;

public class MyMetric extends TimeLineMetric implements Metric {
    /**
     * runMetric appends the WHERE, GROUP BY and ORDER BY parts; ordering by tstamp is what lets it
     * sum each day in a single pass.
     */
    private static final String SQL_SELECT =
        "SELECT tstamp, COUNT( * ) AS files FROM Revision ";

    public MyMetric() {
        super();
        setName(Messages.getString(Text.NAME));
    }
    
    public String getDescription() {
        return Messages.getString(Text.DESCRIPTION);
    }

    /**
     * Each stored TimeValue becomes one Day point; since runMetric sees rows in time order and
     * emits at most one entry per calendar day, the Day periods stay distinct, as TimeSeries.add
     * requires.
     */
    public JComponent getResultComponent() {
        TimeSeries affectedFilesSeries = new TimeSeries("NOF");
        Iterator iter = getResult().getDataIterator();
        while (iter.hasNext()){
            TimeValue element = (TimeValue) iter.next(); 
            affectedFilesSeries.add(new Day(element.getMoment()), element.getValue());
        }
		TimeSeriesCollection collection = new TimeSeriesCollection();
		collection.addSeries(affectedFilesSeries);
		
		String domain = "Date";
		String range  = "Affected files by the change";
		JFreeChart chart = ChartFactory.createTimeSeriesChart(null, domain, range,  collection, false, false, false);
		
		
		// marks every data point with a small red dot
		XYDotRenderer renderer = new XYDotRenderer() {

	        // Lets the base renderer draw its dot first, then maps the item's x and y through the
	        // plot's axes to screen coordinates and paints a 2x2 red oval shifted by one pixel so
	        // it sits over the point.
	        public void drawItem(Graphics2D g2, XYItemRendererState state,
	    			Rectangle2D dataArea, PlotRenderingInfo info, XYPlot plot,
	    			ValueAxis domainAxis, ValueAxis rangeAxis, XYDataset dataset,
	    			int series, int item, CrosshairState crosshairState, int pass) {
	        	super.drawItem(g2, state, dataArea, info, plot, domainAxis,
						rangeAxis, dataset, series, item, crosshairState, pass);
	        	double x = dataset.getXValue(series, item);
	        	double y = dataset.getYValue(series, item);
	    		RectangleEdge xAxisLocation = plot.getDomainAxisEdge();
	    		float transX = (float) domainAxis.translateValueToJava2D(x,
	    				dataArea, xAxisLocation);
	    		RectangleEdge yAxisLocation = plot.getRangeAxisEdge();
	    		float transY = (float) rangeAxis.translateValueToJava2D(y,
	    				dataArea, yAxisLocation);
	    		g2.setColor(Color.RED);
	    		g2.fillOval(
	    				(int) transX-1,
	    				(int) transY-1,
	    				2,
	    				2);
	    	}
		};
	    chart.getXYPlot().setRenderer(renderer);

	    ChartPanel cp = new ChartPanel(chart);
	    JComponent title = getTitle();
	    JPanel compund = new JPanel(new BorderLayout());
	    compund.add(title, BorderLayout.NORTH);
	    compund.add(cp, BorderLayout.CENTER);
        return compund;
    }

    public void runMetric(Database aDatabase)
        throws SQLException {
        
        // Progress is reported at 40, 80 and 100: before the query, before grouping the rows and
        // on completion.
        String whereClause = constructWhereClause();
        Calledor.propagateProgressEvent(
        	new ProgressEvent(Messages.getString(Text.EXECUTING_DB_QUERY), 40));
        ResultSet res = aDatabase.executeQuery(
        		SQL_SELECT
        		+ " WHERE "
        		+ whereClause
        		+ " GROUP BY tstamp "
        		+ "ORDER BY tstamp ");
        // currDay starts at the current time and daySum at zero, so the first row normally only
        // switches days without emitting; rows d1 10:00 with 3, d1 15:00 with 2 and d2 09:00 with
        // 4 yield d1 = 5 when d2 arrives, and d2 = 4 after the loop.
        Calendar currDay = new GregorianCalendar();
        Calendar rowDay = new GregorianCalendar();
        int filesAffected= 0;
        int daySum = 0;
        Date rowTimeStamp= null;
        Calledor.propagateProgressEvent(
        	new ProgressEvent(Messages.getString(Text.CONSTRUCTING_RESULT), 80));
        while (res.next()){
            rowTimeStamp = res.getDate("tstamp");
            rowDay.setTime(rowTimeStamp);
            filesAffected = res.getInt("files");
            if (!sameDay(currDay, rowDay)){
                // Every row counts at least one file, so only a day that had rows has a sum.
                if (daySum > 0) {
                    super.getResult().addEntry(
                    	new TimeValue(currDay.getTime(), new Integer(daySum)));
                }
                // The entry's moment is the first row's timestamp for that day, not midnight.
                currDay.setTime(rowTimeStamp);
                daySum = 0;
            }
            daySum += filesAffected;
        }
        res.close();
        // Flushes the last day, which no later row closes; an empty result set leaves daySum at
        // zero and adds nothing.
        if (daySum > 0) {
            super.getResult().addEntry(
            	new TimeValue(currDay.getTime(), new Integer(daySum)));
        }
        Calledor.propagateProgressEvent(
        	new ProgressEvent(Messages.getString(Text.FINISHED), 100));
    }
}
