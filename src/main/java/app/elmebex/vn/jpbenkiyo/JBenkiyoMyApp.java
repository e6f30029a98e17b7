package app.elmebex.vn.jpbenkiyo;

import android.app.Application;

/**
 * The application object, named in the manifest so that it exists before any screen. getInstance
 * serves as the context of code that has none of its own.
 */
public class JBenkiyoMyApp extends Application {
    private static JBenkiyoMyApp sInstance;

    public static JBenkiyoMyApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
