package app.elmebex.vn.jpbenkiyo;

/**
 * String keys named for a level, a type, a lesson count and a lesson tab.
 */
public interface PrefUtil {
   String PREF_KEY_BUNDLE_LEVEL = "PREF_KEY_BUNDLE_LEVEL";
   String PREF_KEY_BUNDLE_TYPE = "PREF_KEY_BUNDLE_TYPE";
   String PREF_KEY_NUM_LESSON = "PREF_KEY_NUM_LESSON";
   String PREF_TAB_LESSON = "PREF_TAB_LESSON";
}
