package app.elmebex.vn.jpbenkiyo.dbhelper;

import android.content.Context;

/**
 * The grammar patterns of the N1 lessons.
 */
public class DBStructureN1Helper extends DBStructureHelper {

	public DBStructureN1Helper(Context context) {
		super(context, DB_N1);
	}
}
