/*
 * Holds the app's custom permission name as a string constant.
 */
package app.elmebex.vn.jpbenkiyo;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "app.elmebex.vn.jpbenkiyo.permission.C2D_MESSAGE";
  }
}
