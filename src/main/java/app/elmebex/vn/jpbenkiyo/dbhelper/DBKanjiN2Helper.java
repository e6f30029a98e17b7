package app.elmebex.vn.jpbenkiyo.dbhelper;

import android.content.Context;

/**
 * The kanji of the N2 lessons, kept on this phone; the N2 lessons themselves come from the server.
 */
public class DBKanjiN2Helper extends DBKanjiHelper {

	public DBKanjiN2Helper(Context context) {
		super(context, DBStructureHelper.DB_N2);
	}
}
