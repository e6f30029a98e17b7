package app.elmebex.vn.jpbenkiyo.dbhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.elmebex.vn.jpbenkiyo.JBenkiyoMyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A prebuilt SQLite file shipped in assets, copied once into the app's databases directory and
 * opened by path, as DatabaseQuizHelper does. The constructor only keeps the context, so a screen
 * may build a helper in a field initialiser.
 */
public abstract class AssetDatabaseHelper extends SQLiteOpenHelper {
	private final Context myContext;
	private final String dbName;
	private final String DB_PATH = "/data/data/"
			+ JBenkiyoMyApp.getInstance().getPackageName() + "/databases/";

	protected AssetDatabaseHelper(Context context, String dbName) {
		super(context, dbName, null, 1);
		this.myContext = context;
		this.dbName = dbName;
	}

	/**
	 * Copies the asset unless the file is there already.
	 */
	public void createDataBase() throws IOException {
		File file = new File(DB_PATH + dbName);
		if (file.exists()) {
			return;
		}
		file.getParentFile().mkdirs();
		InputStream myInput = myContext.getAssets().open(dbName);
		OutputStream myOutput = new FileOutputStream(file);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		myOutput.close();
		myInput.close();
	}

	private SQLiteDatabase openDataBase() {
		return SQLiteDatabase.openDatabase(DB_PATH + dbName, null, SQLiteDatabase.OPEN_READWRITE);
	}

	/**
	 * Runs a query on its own connection; the cursor comes back on its first row.
	 */
	protected Cursor query(String sql, String... args) {
		SQLiteDatabase db = openDataBase();
		Cursor cursor = db.rawQuery(sql, args);
		cursor.moveToFirst();
		db.close();
		return cursor;
	}

	/**
	 * Runs a change on its own connection.
	 */
	protected void execute(String sql, Object... args) {
		SQLiteDatabase db = openDataBase();
		db.execSQL(sql, args);
		db.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
