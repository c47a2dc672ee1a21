/*
 * English resource bundle for the metric's user-facing texts, keyed by the names of the TextKey
 * constants that MyMetric hands to Messages.getString.
 */
package net.sf.calledor.metric.intl;

import java.util.ListResourceBundle;

public class Text extends ListResourceBundle {

	
	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public final Object[][] getContents() {
		return CONTENTS;
	}
	
	public static final TextKey NAME = 					new TextKey("NAME");
	public static final TextKey EXECUTING_DB_QUERY = 	new TextKey("EXECUTING_DB_QUERY");
	public static final TextKey CONSTRUCTING_RESULT = 	new TextKey("CONSTRUCTING_RESULT");
	public static final TextKey FINISHED = 				new TextKey("FINISHED");
	public static final TextKey DESCRIPTION = 			new TextKey("DESCRIPTION");
	
	/**
	 * Each row pairs a TextKey name with its text; adding a key needs both a constant above and a
	 * row here, or this bundle holds no text for it.
	 */
	private final static Object[][] CONTENTS = {
		{NAME.getName(), 					"Change impact"},
		{DESCRIPTION.getName(), 			"Time line, showing how many files have been " +
											"affected by a change." +
											"Cummulated on a daily basis."},
		{EXECUTING_DB_QUERY.getName(), 		"Executing database query."},
		{CONSTRUCTING_RESULT.getName(), 	"Constructing result."},
		{FINISHED.getName(), 				"Finished."}
	};
}
