/*
 * Holds the metric's default English display strings as a ListResourceBundle, each paired with the
 * name of the TextKey constant used to look it up.
 */
package net.sf.calledor.metric.intl;

import java.util.ListResourceBundle;

public class Text extends ListResourceBundle {

	
	public final Object[][] getContents() {
		return CONTENTS;
	}

 public static final TextKey NAME                               = new TextKey("NAME");
 public static final TextKey EXECUTING_DB_QUERY = new TextKey("EXECUTING_DB_QUERY");
 public static final TextKey FINISHED = new TextKey("FINISHED");
 public static final TextKey CONSTRUCTING_RESULT = new TextKey("CONSTRUCTING_RESULT");
 public static final TextKey DESCRIPTION = new TextKey("DESCRIPTION");
 
 
	/**
	 * Must stay below the TextKey fields: static fields initialize in textual order, so placing
	 * this array earlier would call getName on null.
	 */
	private static final Object[][] CONTENTS =
{
	{NAME.getName(), "Daily collaboration"},
	{DESCRIPTION.getName(), "How many developers have changed same files." +
			"Calculated on a daily basis."},
 {EXECUTING_DB_QUERY.getName(), "Executing database query."},
 {CONSTRUCTING_RESULT.getName(), "Consructing result."},
 {FINISHED.getName(), "Finished."}
};


}
