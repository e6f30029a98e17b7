/*
 * Robolectric tests of the home screen as the launcher opens it: each test starts it through
 * Screens.home on one pager tab, then checks the title, the tabs, the first list row, the level
 * menu, the two-press Back exit or push notifications. The level test reads the shared Utilities
 * singleton and the captured log. The push tests go through the private push helper, which
 * broadcasts a message, runs the main looper and reads the newest notification's pending intent.
 */
package app.elmebex.vn.jpbenkiyo;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import app.elmebex.vn.jpbenkiyo.util.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static app.elmebex.vn.jpbenkiyo.Screens.home;
import static app.elmebex.vn.jpbenkiyo.Screens.idle;
import static app.elmebex.vn.jpbenkiyo.Screens.row;
import static app.elmebex.vn.jpbenkiyo.Screens.text;
import static app.elmebex.vn.jpbenkiyo.dbadapter.TabPagerAdapter.POSITION_LESSON;
import static app.elmebex.vn.jpbenkiyo.dbadapter.TabPagerAdapter.POSITION_NEW_FEED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherOpensFourTabsOnTheLessonSections() {
        // home switches the pager without animation and then idles 100 ms, so the action bar read
        // next already belongs to the lesson tab.
        TopActivity top = home(POSITION_LESSON);
        assertEquals("JBenkiyo", top.getSupportActionBar().getTitle().toString());
        assertEquals(4, ((TabLayout) top.findViewById(R.id.tabLayout)).getTabCount());
        RecyclerView sections = (RecyclerView) top.findViewById(R.id.recyclerViewListLesson);
        // The lesson tab lists six sections; row forces a 480 by 1600 layout so that row 0 exists
        // as a bound view holder before its text is read.
        assertEquals(6, sections.getAdapter().getItemCount());
        assertEquals("Phần 1", text(row(sections, 0), R.id.textViewNameLesson));
    }

    @Test
    public void levelChosenOnTheContestsTabIsStoredCheckedAndReloadsTheFeed() {
        // Clearing the captured log first means only events logged during this test can satisfy
        // the scan at the end.
        ShadowLog.clear();
        TopActivity top = home(POSITION_NEW_FEED);
        assertEquals("Thi đấu", top.getSupportActionBar().getTitle().toString());
        Menu menu = ((Toolbar) top.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.action_N2).isVisible());
        // Before any choice N5 is the checked level, so the check on N2 further down shows that
        // the tap moved the check mark.
        assertTrue(menu.findItem(R.id.action_N5).isChecked());

        // performIdentifierAction runs the same handler a menu tap would; idle then lets the
        // posted reload reach the feed.
        menu.performIdentifierAction(R.id.action_N2, 0);
        idle();
        // The level is stored as the bare digit, "2" for N2, and the reloaded feed's first row
        // then reads "2-1".
        assertEquals("2", Utilities.getInstance().getLevelSelect());
        assertTrue(menu.findItem(R.id.action_N2).isChecked());
        RecyclerView feed = (RecyclerView) top.findViewById(R.id.itemsRecyclerView);
        assertEquals("2-1", text(row(feed, 0), R.id.textViewUserAction));
        // One matching line is enough: the |= keeps logged true once any line is a level_select
        // event that names level 2.
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            logged |= item.msg.startsWith("event level_select") && item.msg.contains("level=2");
        }
        assertTrue(logged);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        TopActivity top = home(POSITION_LESSON);
        // The first press only shows the toast and opens the two-second window.
        top.onBackPressed();
        assertEquals("Bấm quay lại lần nữa để thoát", ShadowToast.getTextOfLatestToast());
        assertFalse(top.isFinishing());
        // 2100 ms is just past the window, so the second press counts as a new first press and
        // must not finish; only the third, made right after it, finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        top.onBackPressed();
        assertFalse(top.isFinishing());
        top.onBackPressed();
        assertTrue(top.isFinishing());
    }

    /** Sends a push message as the push service does (null: with no url field) and returns the notification's address. */
    private static String push(String url) {
        Context phone = RuntimeEnvironment.getApplication();
        // The payload is JSON with an alert and, unless url is null, a url field; push("") still
        // sends the field with an empty value, so the fallback test covers both a missing and an
        // empty address.
        phone.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE")
                .putExtra("com.parse.Data", "{\"alert\":\"Bài mới N3\"" + (url == null ? "" : ",\"url\":\"" + url + "\"") + "}"));
        idle();
        List<Notification> shown = shadowOf((NotificationManager) phone.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Notifications pile up across calls within a test, so the newest one is taken; in the
        // fallback test the second call reads index 1 of two.
        Notification last = shown.get(shown.size() - 1);
        assertEquals("Bài mới N3", shadowOf(last).getContentText().toString());
        // Android 8 and later drop a notification without a channel from an app that targets 26 or more.
        assertTrue(last.getChannelId() != null || phone.getApplicationInfo().targetSdkVersion < 26);
        // getSavedIntents lists what the pending intent would start; the last one is what a tap
        // opens, and it must be a VIEW intent whose data is the address.
        Intent[] opened = shadowOf(last.contentIntent).getSavedIntents();
        assertEquals(Intent.ACTION_VIEW, opened[opened.length - 1].getAction());
        return opened[opened.length - 1].getDataString();
    }

    @Test
    public void pushMessagePostsANotificationThatOpensItsAddress() {
        assertEquals("https://example.com/n3", push("https://example.com/n3"));
    }

    @Test
    public void pushMessageWithoutAnAddressOpensTheFallback() {
        // The absent field and the empty string must both lead to the same fallback address.
        assertEquals("http://www.google.com", push(null));
        assertEquals("http://www.google.com", push(""));
    }
}
