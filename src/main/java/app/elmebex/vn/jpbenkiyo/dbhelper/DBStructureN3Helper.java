package app.elmebex.vn.jpbenkiyo.dbhelper;

import android.content.Context;

/**
 * The grammar patterns of the N3 lessons.
 */
public class DBStructureN3Helper extends DBStructureHelper {

	public DBStructureN3Helper(Context context) {
		super(context, DBKanjiHelper.DB_N3);
	}
}
