// Stand-in for the Calledor host, which can't be had: only what the metric plug-ins call.
package net.sf.calledor.metrics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A metric's result: its time values in the order added.
 */
public class TimeLine {

	private final List<TimeValue> entries = new ArrayList<TimeValue>();

	public void addEntry(TimeValue entry) {
		entries.add(entry);
	}

	public Iterator<TimeValue> getDataIterator() {
		return entries.iterator();
	}
}
