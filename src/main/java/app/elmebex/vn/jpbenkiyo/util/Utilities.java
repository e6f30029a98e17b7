package app.elmebex.vn.jpbenkiyo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import app.elmebex.vn.jpbenkiyo.JBenkiyoMyApp;

/**
 * Shared helpers of the screens. Settings live in the app's SharedPreferences.
 */
public class Utilities {
    private static final String PREF_NAME = "JBenkiyoPref";
    private static final String PREF_LEVEL_SELECT = "PREF_LEVEL_SELECT";
    // The level shown until the user picks one: N5, where a learner starts.
    private static final String DEFAULT_LEVEL = "5";
    private static Utilities sInstance;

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
}
