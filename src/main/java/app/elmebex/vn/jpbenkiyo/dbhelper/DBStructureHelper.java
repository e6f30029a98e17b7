package app.elmebex.vn.jpbenkiyo.dbhelper;

import android.content.Context;
import android.database.Cursor;

/**
 * The grammar patterns of the N5–N4 lessons: Structure(lesson_id, name, content).
 */
public class DBStructureHelper extends AssetDatabaseHelper {
	/** The N1 and N2 lessons' files. */
	static final String DB_N1 = "dbn1";
	static final String DB_N2 = "dbn2";

	public DBStructureHelper(Context context) {
		this(context, DBKanjiHelper.DB_LESSON);
	}

	DBStructureHelper(Context context, String dbName) {
		super(context, dbName);
	}

	/** One lesson's patterns, or every lesson's. */
	public Cursor getStructure(int lesson, boolean all) {
		String sql = "select lesson_id,name,content from Structure";
		return all ? query(sql) : query(sql + " where lesson_id=?", String.valueOf(lesson));
	}
}
