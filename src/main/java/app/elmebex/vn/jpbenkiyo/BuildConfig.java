package app.elmebex.vn.jpbenkiyo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "app.elmebex.vn.jpbenkiyo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "full";
  public static final int VERSION_CODE = 16;
  public static final String VERSION_NAME = "12.0.0";
}
