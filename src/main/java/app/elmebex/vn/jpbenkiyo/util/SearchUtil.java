package app.elmebex.vn.jpbenkiyo.util;

/**
 * Rules of the word search.
 */
public class SearchUtil {
    private static SearchUtil sInstance;

    public static synchronized SearchUtil getInstance() {
        if (sInstance == null) {
            sInstance = new SearchUtil();
        }
        return sInstance;
    }

    /** True when the text holds something other than letters (of any script), digits and spaces. */
    public boolean checkSpecialCharacter(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isLetterOrDigit(c) && !Character.isWhitespace(c)) {
                return true;
            }
        }
        return false;
    }
}
