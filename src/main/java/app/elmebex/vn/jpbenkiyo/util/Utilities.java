package app.elmebex.vn.jpbenkiyo.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.widget.ImageView;

import app.elmebex.vn.jpbenkiyo.JBenkiyoMyApp;
import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.dbhelper.DBKanjiHelper;
import app.elmebex.vn.jpbenkiyo.dbhelper.DBKanjiN3Helper;
import app.elmebex.vn.jpbenkiyo.dbhelper.DBNewWordHelper;
import app.elmebex.vn.jpbenkiyo.dbhelper.DBStructureHelper;
import app.elmebex.vn.jpbenkiyo.dbhelper.DBStructureN3Helper;
import app.elmebex.vn.jpbenkiyo.dbhelper.DatabaseBookmarkHelper;
import app.elmebex.vn.jpbenkiyo.dbhelper.DatabaseQuizHelper;
import app.elmebex.vn.jpbenkiyo.dbhelper.DatabaseWordCharacterHelper;
import app.elmebex.vn.jpbenkiyo.model.Kanji;
import app.elmebex.vn.jpbenkiyo.model.KanjiFirebase;
import app.elmebex.vn.jpbenkiyo.model.NewWord;
import app.elmebex.vn.jpbenkiyo.model.Structure;
import app.elmebex.vn.jpbenkiyo.model.WordCharacter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Shared helpers of the screens. Settings live in the app's SharedPreferences.
 */
public class Utilities {
    private static final String PREF_NAME = "JBenkiyoPref";
    private static final String PREF_LEVEL_SELECT = "PREF_LEVEL_SELECT";
    // The level shown until the user picks one: N5, where a learner starts.
    private static final String DEFAULT_LEVEL = "5";
    private static final String PREF_FIRST_BOOT = "PREF_FIRST_BOOT";
    /** Where the word screens keep the user's recordings, one file per recording. */
    public static final String RECORDER_FOLDER = "JBenkiyo";
    private static Utilities sInstance;
    private MediaPlayer mRecordPlayer;

    public static synchronized Utilities getInstance() {
        if (sInstance == null) {
            sInstance = new Utilities();
        }
        return sInstance;
    }

    private SharedPreferences getPreferences() {
        return JBenkiyoMyApp.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** The JLPT level "1".."5" chosen in the home menu; never null. */
    public String getLevelSelect() {
        return getPreferences().getString(PREF_LEVEL_SELECT, DEFAULT_LEVEL);
    }

    public void setLevelSelect(String level) {
        getPreferences().edit().putString(PREF_LEVEL_SELECT, level).apply();
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    public static int convertDpToPixels(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The form in which the topic word file stores its type column: the key's UTF-8 bytes in
     * Base64.
     */
    public String encryptIt(String value) {
        return Base64.encodeToString(value.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }

    /** The words of one topic, in the file's order. */
    public ArrayList<WordCharacter> getWordCharacter(String topicKey, DatabaseWordCharacterHelper db) {
        return rows(db.getWord(topicKey), new Row<WordCharacter>() {
            @Override
            public WordCharacter read(Cursor cursor) {
                return new WordCharacter(cursor.getString(0), cursor.getString(1), cursor.getString(2));
            }
        });
    }

    /**
     * The grade of a score, as the quiz's result dialog names it: 1 above 70 % ("Tốt"), 2 from 50
     * to 70 % ("Khá"), 3 below ("Trung bình").
     */
    public int checkRange(int point, int total) {
        double rate = (double) point / total;
        if (rate > 0.7) {
            return 1;
        }
        return rate >= 0.5 ? 2 : 3;
    }

    public int getNumStatistic(int id, DatabaseBookmarkHelper db) {
        Cursor cursor = db.getStatistic(id);
        int value = cursor.getCount() > 0 ? cursor.getInt(0) : 0;
        cursor.close();
        return value;
    }

    /**
     * Japanese is spoken by the Google speech engine: where it is not installed, a dialog offers
     * its store page.
     */
    public void displayDialogInstallGoogleTTS(final Context context) {
        try {
            context.getPackageManager().getPackageInfo(context.getString(R.string.tts_package), 0);
        } catch (PackageManager.NameNotFoundException e) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.tts_title)
                    .setMessage(R.string.tts_message)
                    .setPositiveButton(R.string.tts_install, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(context.getString(R.string.tts_store_url))));
                        }
                    })
                    .setNegativeButton(R.string.tts_later, null)
                    .show();
        }
    }

    /** The day of a moment as a number, e.g. 20181225: contests played on one day share it. */
    public long getIdDatesHistory(long timeMillis) {
        return Long.parseLong(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(timeMillis)));
    }

    /** Whether the listening question keyId is among those with a picture. */
    public boolean isContainImage(int[] keyIds, int keyId) {
        for (int id : keyIds) {
            if (id == keyId) {
                return true;
            }
        }
        return false;
    }

    /** Shows the picture of a listening question: drawable listening_n<level>_<keyId>. */
    public void setImageQuiz(Context context, String level, ImageView imageView, int keyId) {
        imageView.setImageResource(context.getResources().getIdentifier(
                "listening_n" + level + "_" + keyId, "drawable", context.getPackageName()));
    }

    /** One lesson's kanji (N5–N4), or every lesson's. */
    public ArrayList<Kanji> getKanji(int lesson, boolean all, DBKanjiHelper db) {
        return rows(db.getKanji(lesson, all), new Row<Kanji>() {
            @Override
            public Kanji read(Cursor cursor) {
                return new Kanji(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5));
            }
        });
    }

    public ArrayList<Kanji> getKanjiN3(int lesson, boolean all, DBKanjiN3Helper db) {
        return getKanji(lesson, all, db);
    }

    /** One lesson's grammar patterns (N5–N4), or every lesson's. */
    public ArrayList<Structure> getStructure(int lesson, boolean all, DBStructureHelper db) {
        return rows(db.getStructure(lesson, all), new Row<Structure>() {
            @Override
            public Structure read(Cursor cursor) {
                Structure structure = new Structure();
                structure.setNameStructure(cursor.getString(1));
                structure.setContentStructure(cursor.getString(2));
                return structure;
            }
        });
    }

    public ArrayList<Structure> getStructureN3(int lesson, boolean all, DBStructureN3Helper db) {
        return getStructure(lesson, all, db);
    }

    /** One lesson's new words, or every lesson's. */
    public ArrayList<NewWord> getNewWord(int lesson, boolean all, DBNewWordHelper db) {
        return rows(db.getNewWord(lesson, all), new Row<NewWord>() {
            @Override
            public NewWord read(Cursor cursor) {
                return new NewWord(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
            }
        });
    }

    /** The cached copy of a level's N1/N2 kanji, by lesson key; null when there is none. */
    public LinkedHashMap<String, ArrayList<Kanji>> getHashMapKanjiFirebase(String prefKey) {
        String json = getPreferences().getString(prefKey, null);
        if (json == null) {
            return null;
        }
        return new LinkedHashMap<>(new Gson().fromJson(json, KanjiFirebase.class).getListMap());
    }

    public void saveHashMapKanjiFirebase(String prefKey, LinkedHashMap<String, ArrayList<Kanji>> map) {
        getPreferences().edit().putString(prefKey, new Gson().toJson(new KanjiFirebase(map))).apply();
    }

    /** The cached copy of a level's N1/N2 grammar, by lesson key; null when there is none. */
    public LinkedHashMap<String, ArrayList<Structure>> getHashMapStructureFirebase(String prefKey) {
        String json = getPreferences().getString(prefKey, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<LinkedHashMap<String, ArrayList<Structure>>>() {
        }.getType());
    }

    public void saveHashMapStructureFirebase(String prefKey, LinkedHashMap<String, ArrayList<Structure>> map) {
        getPreferences().edit().putString(prefKey, new Gson().toJson(map)).apply();
    }

    /** True until the kanji share help has been shown once. */
    public boolean getFirstBoot(Context context) {
        return getPreferences().getBoolean(PREF_FIRST_BOOT, true);
    }

    public void setFirstBootToFalse(Context context) {
        getPreferences().edit().putBoolean(PREF_FIRST_BOOT, false).apply();
    }

    public void showDialogHelpShare(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.share_help_title)
                .setMessage(R.string.share_help_message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** One column of a type's bookmarks (1 Japanese, 2 Vietnamese), heading row first. */
    public ArrayList<String> getBookmark(int type, int column, DatabaseBookmarkHelper db) {
        return rows(db.getBookmark(type), column(column));
    }

    public boolean checkExistedArrList(String value, ArrayList<String> list) {
        return list.contains(value);
    }

    /** Plays the newest of the user's recordings. */
    public void playLatestFileRecorded() {
        stopPlayLatestFileRecorded();
        File[] files = new File(Environment.getExternalStorageDirectory(), RECORDER_FOLDER).listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        File latest = files[0];
        for (File file : files) {
            if (file.lastModified() > latest.lastModified()) {
                latest = file;
            }
        }
        try {
            mRecordPlayer = new MediaPlayer();
            mRecordPlayer.setDataSource(latest.getAbsolutePath());
            mRecordPlayer.prepare();
            mRecordPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stopPlayLatestFileRecorded() {
        if (mRecordPlayer != null) {
            mRecordPlayer.release();
            mRecordPlayer = null;
        }
    }

    /** The version the user has, e.g. "12.0.0". */
    public String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** This app's store page, to rate it. */
    public void gotoGooglePlay(Context context) {
        openAddress(context, R.string.url_store_app);
    }

    /** A feedback mail to the maker. */
    public void sendMail(Context context) {
        openAddress(context, R.string.url_feedback_mail);
    }

    /** The maker's other apps in the store. */
    public void goToListAppMyAccount(Context context) {
        openAddress(context, R.string.url_store_developer);
    }

    private void openAddress(Context context, int address) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(address))));
    }

    /** One column of an exercise's questions, in row order: 1 question, 2 true answer, 3–6 answers. */
    public ArrayList<String> getInforQuiz(String quizType, int column, DatabaseQuizHelper db) {
        return rows(db.getInforQuiz(quizType), column(column));
    }

    /** A duration as minutes and seconds, e.g. 83000 ms is "01:23". */
    public String changeTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The app's page on Facebook. */
    public void openFacebookIntent(Context context) {
        openAddress(context, R.string.url_facebook);
    }

    /** The store page of the maker's online contest app. */
    public void gotoGooglePlayOtherApp(Context context) {
        openAddress(context, R.string.url_store_contest_app);
    }

    /** The maker's other apps in the store. */
    public void gotoGooglePlayOtherApp1(Context context) {
        goToListAppMyAccount(context);
    }

    /** Reads one row of a query. */
    private interface Row<T> {
        T read(Cursor cursor);
    }

    /** Every row of a query that the helpers return on its first row, read in order; closes it. */
    private static <T> ArrayList<T> rows(Cursor cursor, Row<T> row) {
        ArrayList<T> values = new ArrayList<>();
        for (int i = 0; i < cursor.getCount(); i++) {
            values.add(row.read(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return values;
    }

    private static Row<String> column(final int column) {
        return new Row<String>() {
            @Override
            public String read(Cursor cursor) {
                return cursor.getString(column);
            }
        };
    }
}
