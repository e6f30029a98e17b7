/*
 * Reports whether a network connection is up and shows a plain notice dialog when it is not.
 * getsInstance makes one instance on its first call and returns that same instance afterwards.
 */
package app.elmebex.vn.jpbenkiyo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;

import app.elmebex.vn.jpbenkiyo.JBenkiyoMyApp;
import app.elmebex.vn.jpbenkiyo.R;

/**
 * Tells whether the phone is online, and says so to the user when it is not.
 */
public class NetworkUtil {
    private static NetworkUtil sInstance;

    public static synchronized NetworkUtil getsInstance() {
        if (sInstance == null) {
            sInstance = new NetworkUtil();
        }
        return sInstance;
    }

    public boolean isNetworkConnect() {
        // Uses the application object as context, so callers need no screen.
        return isNetworkEnable(JBenkiyoMyApp.getInstance());
    }

    public boolean isNetworkEnable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void buildAlertMessageNetwork(Context context) {
        // The dialog only informs: its OK button just closes it.
        new AlertDialog.Builder(context)
                .setTitle(R.string.network_title)
                .setMessage(R.string.network_message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
