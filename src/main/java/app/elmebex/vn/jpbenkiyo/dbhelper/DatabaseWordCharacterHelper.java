package app.elmebex.vn.jpbenkiyo.dbhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.elmebex.vn.jpbenkiyo.JBenkiyoMyApp;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Same copy-from-assets scheme as the quiz helper, but for the word file. Schema creation and
 * upgrades are again left to the copied file.
 */
public class DatabaseWordCharacterHelper extends SQLiteOpenHelper {

	/**
	 * File name of the database you should move to the assets folder
	 */
	private static String DB_NAME = "JBenkiyoEncryptWordCharacter.db";
	private SQLiteDatabase myDataBase;

	/**
	 * Context created by the application which uses the database
	 */
	private final Context myContext;

	/**
	 * Database path variable
	 */
	private String DB_PATH = "/data/data/"
			+ JBenkiyoMyApp.getInstance().getPackageName() + "/databases/";

	private SQLiteDatabase myData;

	public DatabaseWordCharacterHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.myContext = context;
	}

	/**
	 * Create new empty database in the app if not exists in the system
	 * 
	 * @throws IOException
	 */
	public void createDataBase() throws IOException {

		// A file that already exists is kept as is, even if the asset has changed.
		boolean databaseExist = checkDataBase();

		// Initiate new database
		if (!databaseExist) {

			// Create empty database
			this.getReadableDatabase();

			// Copy database to the right path
			try {
				// getReadableDatabase above creates the databases directory and the empty target
				// file before the bytes are copied over it.
				copyDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	public boolean checkDataBase() {

		File dbTest = new File(DB_PATH + DB_NAME);
		return dbTest.exists();
	}

	/**
	 * Copy data base from assets to app directory
	 */
	private void copyDataBase() throws IOException {

		// Open local database as the input stream
		InputStream myInput = myContext.getAssets().open(DB_NAME);

		// Path to the just created empty database
		String outFileName = DB_PATH + DB_NAME;

		// Open the empty database as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// Transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// Stops at end of stream (-1) and writes only the bytes actually read into the 1024-byte
		// buffer.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	/**
	 * Open database
	 * 
	 * @throws SQLException
	 */
	public void openDatabase() throws SQLException {

		// Open the database
		String myPath = DB_PATH + DB_NAME;

		// NO_LOCALIZED_COLLATORS means the file needs no android_metadata locale table.
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.NO_LOCALIZED_COLLATORS);

	}

	@Override
	public synchronized void close() {

		if (myDataBase != null)
			myDataBase.close();

		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * The type argument goes through Utilities.encryptIt before it is compared, so the type column
	 * is matched in its encrypted form. The returned columns are passed back unchanged.
	 */
	public Cursor getWord(String type) {
		myData = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
				SQLiteDatabase.OPEN_READWRITE);
		Cursor newCursor = myData
				.rawQuery(
						"select type,name_japanese,name_vietnamese from Word where type=?",
						new String[] { String.valueOf(Utilities.getInstance()
								.encryptIt(type)) });
		newCursor.moveToFirst();
		myData.close();
		return newCursor;
	}

	/**
	 * When direction is 0, looks up by name_japanese and returns name_vietnamese. Any other
	 * direction looks up by name_vietnamese and returns name_japanese. Unlike getWord, name is
	 * compared unencrypted.
	 */
	public Cursor getMeanWord(int direction, String name) {

		myData = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
				SQLiteDatabase.OPEN_READWRITE);

		Cursor cur;
		if (direction == 0) {

			cur = myData
					.rawQuery(
							"select type,name_vietnamese from Word where name_japanese=?",
							new String[] { String.valueOf(name) });

		}

		else {

			cur = myData.rawQuery(
					"select type,name_japanese from Word where name_vietnamese=?",
					new String[] { String.valueOf(name) });
		}
		// The cursor is empty when no word matches.
		cur.moveToFirst();
		myData.close();
		return cur;

	}

}
