package app.elmebex.vn.jpbenkiyo;

import android.content.Context;

import java.io.File;

/**
 * The app as the tests run it (robolectric.properties names it). A phone gives the app its data
 * folder, where the DB helpers copy their databases by a fixed path; here each test gets it made
 * and empty.
 */
public class TestJBenkiyoMyApp extends JBenkiyoMyApp {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        File databases = new File("/data/data/" + getPackageName() + "/databases/");
        File[] files = databases.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        databases.mkdirs();
    }
}
