package app.elmebex.vn.jpbenkiyo.dbhelper;

import android.content.Context;

/**
 * The kanji of the N3 lessons.
 */
public class DBKanjiN3Helper extends DBKanjiHelper {

	public DBKanjiN3Helper(Context context) {
		super(context, DB_N3);
	}
}
