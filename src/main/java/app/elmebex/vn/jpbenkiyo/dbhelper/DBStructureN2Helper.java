package app.elmebex.vn.jpbenkiyo.dbhelper;

import android.content.Context;

/**
 * The grammar patterns of the N2 lessons.
 */
public class DBStructureN2Helper extends DBStructureHelper {

	public DBStructureN2Helper(Context context) {
		super(context, DB_N2);
	}
}
