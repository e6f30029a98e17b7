package app.elmebex.vn.jpbenkiyo.dbhelper;

import android.content.Context;
import android.database.Cursor;

/**
 * The kanji of the N5–N4 lessons: Kanji(lesson_id, kanji, mean, amon, amkun, tumoi) in the lesson
 * file, which holds the words, grammar and dialogue of those lessons too.
 */
public class DBKanjiHelper extends AssetDatabaseHelper {
	static final String DB_LESSON = "JBenkiyoLesson.db";
	/** The N3 lessons' file (kanji, words, grammar). */
	static final String DB_N3 = "dbn3";

	public DBKanjiHelper(Context context) {
		this(context, DB_LESSON);
	}

	DBKanjiHelper(Context context, String dbName) {
		super(context, dbName);
	}

	/** One lesson's kanji, or every lesson's. */
	public Cursor getKanji(int lesson, boolean all) {
		String sql = "select lesson_id,kanji,mean,amon,amkun,tumoi from Kanji";
		return all ? query(sql) : query(sql + " where lesson_id=?", String.valueOf(lesson));
	}
}
