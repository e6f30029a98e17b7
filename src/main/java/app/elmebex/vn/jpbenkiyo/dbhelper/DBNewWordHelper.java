package app.elmebex.vn.jpbenkiyo.dbhelper;

import android.content.Context;
import android.database.Cursor;

/**
 * The new words of the lessons: NewWord(lesson_id, romaji, kanji, mean), N5–N4 by default, N3
 * with lesson type 1.
 */
public class DBNewWordHelper extends AssetDatabaseHelper {

	public DBNewWordHelper(Context context) {
		this(context, 0);
	}

	public DBNewWordHelper(Context context, int typeLesson) {
		this(context, typeLesson == 1 ? DBKanjiHelper.DB_N3 : DBKanjiHelper.DB_LESSON);
	}

	DBNewWordHelper(Context context, String dbName) {
		super(context, dbName);
	}

	/** One lesson's words, or every lesson's. */
	public Cursor getNewWord(int lesson, boolean all) {
		String sql = "select lesson_id,romaji,kanji,mean from NewWord";
		return all ? query(sql) : query(sql + " where lesson_id=?", String.valueOf(lesson));
	}
}
