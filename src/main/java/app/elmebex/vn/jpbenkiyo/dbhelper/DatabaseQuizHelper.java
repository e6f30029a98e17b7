package app.elmebex.vn.jpbenkiyo.dbhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.elmebex.vn.jpbenkiyo.JBenkiyoMyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves a prebuilt SQLite file that is copied from assets into the app's databases directory and
 * then opened by path. onCreate and onUpgrade are empty because the tables come from the copied
 * file.
 */
public class DatabaseQuizHelper extends SQLiteOpenHelper {

	/**
	 * File name of the database you should move to the assets folder
	 */
	private static String DB_NAME = "quiz28092013";
	private SQLiteDatabase myDataBase;

	private SQLiteDatabase myData;

	/**
	 * Context created by the application which uses the database
	 */
	private final Context myContext;

	/**
	 * Database path variable
	 */
	private String DB_PATH = "/data/data/"
			+ JBenkiyoMyApp.getInstance().getPackageName() + "/databases/";

	int i;

	/**
	 * Construct new Database_Helper instance and get app context
	 * 
	 * @param context
	 *            application context
	 */

	public DatabaseQuizHelper(Context context) {
		// DB_NAME is both the asset name read by copyDataBase and the file name under DB_PATH, so
		// the two must match.
		super(context, DB_NAME, null, 1);
		this.myContext = context;
	}

	/**
	 * Create new empty database in the app if not exists in the system
	 * 
	 * @throws IOException
	 */
	public void createDataBase() throws IOException {

		// Only the presence of the file is tested. An existing file is never compared with the
		// asset or copied over again.
		boolean databaseExist = checkDataBase();

		// Initiate new database
		if (!databaseExist) {

			// Create empty database
			this.getReadableDatabase();

			// Copy database to the right path
			try {
				// The getReadableDatabase call above creates the databases directory and an empty
				// file, so FileOutputStream has a parent to write into. The copy then overwrites
				// that empty file.
				copyDataBase();
			} catch (IOException e) {
				// A failed copy is only printed, so createDataBase still returns normally.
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
		// read returns -1 at end of stream. The file is copied in chunks of up to 1024 bytes.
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

		// NO_LOCALIZED_COLLATORS opens read-write without setting up locale collation, so the
		// copied file needs no android_metadata table.
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.NO_LOCALIZED_COLLATORS);

	}

	@Override
	public synchronized void close() {

		// myDataBase is set only by openDatabase, so it stays null unless that was called.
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
	 * Opens its own connection on every call. The columns come back in the order type, question,
	 * true answer, ans1 to ans4, as indexes 0 to 6.
	 */
	public Cursor getInforQuiz(String quizType) {
		myData = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
				SQLiteDatabase.OPEN_READWRITE);
		Cursor newCursor = myData

				.rawQuery(

						"select quiz_type,quiz_question,quiz_answertrue,quiz_ans1,quiz_ans2,quiz_ans3,quiz_ans4 from QuizLesson where quiz_type=?",
						new String[] { String.valueOf(quizType) });
		// moveToFirst returns false when no row has this quiz_type.
		newCursor.moveToFirst();
		myData.close();
		return newCursor;
	}
}
