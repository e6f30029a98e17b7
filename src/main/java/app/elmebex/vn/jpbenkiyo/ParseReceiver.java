/*
 * Turns an incoming push broadcast into a system notification. onReceive parses the JSON string in
 * the com.parse.Data extra, takes its required alert text and optional url, and passes them to
 * onCreateNotify. That method builds a notification whose tap opens the url, or a fixed page when
 * none is given. Posting uses the mNotiManager and mPushNotificationId fields set in onReceive.
 */
package app.elmebex.vn.jpbenkiyo;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ParseReceiver extends BroadcastReceiver {
    
    private NotificationManager mNotiManager;
    private int mPushNotificationId;
    public ParseReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            mNotiManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The millisecond clock cast to int keeps the low 32 bits. Pushes arriving in
            // different milliseconds therefore get different ids and do not replace each other.
            mPushNotificationId = (int) System.currentTimeMillis();
            // getExtras() returns null for an intent without extras, and that case ends in the
            // NullPointerException handler below.
            JSONObject json = new JSONObject(intent.getExtras().getString("com.parse.Data"));
            String linkRedirect = json.optString("url");
            // getString throws JSONException when "alert" is missing, while optString yields an
            // empty url instead of failing.
            onCreateNotify(context, "Hoc Tieng Nhat Voi JBenkiyo", json.getString("alert"), linkRedirect, mNotiManager, mPushNotificationId);
        } catch (NullPointerException e) {
            Log.d("Exception", "Nul");
        } catch (JSONException e) {
            Log.d("Exception", "JSONException: " + e.getMessage());
        }
    }
    
    public void onCreateNotify(Context context, String title, String message, String linkRedirect, NotificationManager notificationManager, int pushNotificationId ){
        try {
            Intent notiIntent = new Intent(Intent.ACTION_VIEW);
            notiIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Both a null and an empty url fall back to the fixed page.
            if (linkRedirect != null && !"".equalsIgnoreCase(linkRedirect)) {
                notiIntent.setData(Uri.parse(linkRedirect));
            }else{
                notiIntent.setData(Uri.parse("http://www.google.com"));
            }
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_app))
            .setSmallIcon(R.drawable.icon_app).setContentTitle(title)
            .setContentText(message).setAutoCancel(true);
            
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntent(notiIntent);
            PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,
                                                                              PendingIntent.FLAG_UPDATE_CURRENT);
            
            mBuilder.setContentIntent(resultPendingIntent);
            
            mNotiManager.notify(mPushNotificationId, mBuilder.build());
        } catch (NullPointerException e) {
            Log.d("Nul",  "e");
        }
    }
}
