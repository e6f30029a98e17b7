package app.elmebex.vn.jpbenkiyo.dbhelper;

import android.content.Context;
import android.database.Cursor;

/**
 * The dialogue (kaiwa) of each lesson: Kaiwa(lesson_id, title, content), the content one line per
 * turn, "speaker：words" with the full-width colon, blank lines between scenes.
 */
public class DBHelper extends AssetDatabaseHelper {

	public DBHelper(Context context) {
		super(context, DBKanjiHelper.DB_LESSON);
	}

	/** The lesson's dialogue, on its first row: column 0 the title, 1 the text. */
	public Cursor getKaiwa1(int lesson) {
		return query("select title,content from Kaiwa where lesson_id=?", String.valueOf(lesson));
	}
}
