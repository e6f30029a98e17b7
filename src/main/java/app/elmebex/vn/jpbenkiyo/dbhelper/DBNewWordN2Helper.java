package app.elmebex.vn.jpbenkiyo.dbhelper;

import android.content.Context;

/**
 * The new words of the N2 lessons, kept on this phone; the N2 lessons themselves come from the
 * server.
 */
public class DBNewWordN2Helper extends DBNewWordHelper {

	public DBNewWordN2Helper(Context context) {
		super(context, DBStructureHelper.DB_N2);
	}
}
