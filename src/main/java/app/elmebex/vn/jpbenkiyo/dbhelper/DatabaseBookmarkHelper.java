package app.elmebex.vn.jpbenkiyo.dbhelper;

import android.content.Context;
import android.database.Cursor;

/**
 * The user's bookmarks and statistics. Bookmark(type, name_japanese, name_vietnamese): type 1 is a
 * word, 3 a kana; the file starts each type with a heading row that the lists do not show.
 * Statistic(id, value): nine counters, 0/6/3 words good/fair/weak, 1/7/4 kanji, 2/8/5 exercises.
 */
public class DatabaseBookmarkHelper extends AssetDatabaseHelper {
	private static final String DB_NAME = "JBenkiyoBookmark.db";

	public DatabaseBookmarkHelper(Context context) {
		super(context, DB_NAME);
	}

	public void insertBookmark(int type, String nameJapanese, String nameVietnamese) {
		execute("insert into Bookmark(type,name_japanese,name_vietnamese) values(?,?,?)", type, nameJapanese, nameVietnamese);
	}

	public void removeBookmark(int type, String nameJapanese) {
		execute("delete from Bookmark where type=? and name_japanese=?", type, nameJapanese);
	}

	public void changeStatistic(int id, int value) {
		execute("update Statistic set value=? where id=?", value, id);
	}

	/**
	 * The counter's row, already on its first row: column 0 is the value.
	 */
	public Cursor getStatistic(int id) {
		return query("select value from Statistic where id=?", String.valueOf(id));
	}

	/**
	 * The bookmarks of a type in the order they were made, heading row first: column 1 is the
	 * Japanese, 2 the Vietnamese.
	 */
	public Cursor getBookmark(int type) {
		return query("select type,name_japanese,name_vietnamese from Bookmark where type=? order by id",
				String.valueOf(type));
	}
}
