package app.elmebex.vn.jpbenkiyo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.dbhelper.DatabaseBookmarkHelper;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests do as a user: start a screen, let the main thread run, read what shows.
 */
public final class Screens {

    private Screens() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work (an AsyncTask) finish and post its result, for five seconds at most. */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** Starts a screen with the intent its caller sends and lets it settle. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return run(screen, intent).get();
    }

    /** Starts a screen as start does, keeping its controller to leave, resume or close it. */
    public static <T extends Activity> ActivityController<T> run(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller;
    }

    /** The screen that an activity started last. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A row of a list or recycler, scrolled into view and laid out. */
    public static View row(ViewGroup list, int position) {
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(position);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        if (list instanceof RecyclerView) {
            return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
        }
        return list.getChildAt(position - ((AbsListView) list).getFirstVisiblePosition());
    }

    /** Sets a kaiwa screen's volume bar to 5, mutes it, then unmutes it back to 5. */
    public static void muteAndUnmute(View kaiwa) {
        SeekBar volume = (SeekBar) kaiwa.findViewById(R.id.seekbar_volume);
        volume.setProgress(5);
        kaiwa.findViewById(R.id.btn_volume_kaiwa).performClick();
        assertEquals(0, volume.getProgress());
        kaiwa.findViewById(R.id.btn_volume_kaiwa).performClick();
        assertEquals(5, volume.getProgress());
    }

    /** The message of the dialog shown last. */
    public static String dialogMessage() {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message);
    }

    /** A statistics counter, as the statistics screen reads it. */
    public static int statistic(Context context, int id) {
        return Utilities.getInstance().getNumStatistic(id, new DatabaseBookmarkHelper(context));
    }

    /** The home screen, launched as the phone launches the app, showing one of its tabs. */
    public static TopActivity home(int tab) {
        Context phone = RuntimeEnvironment.getApplication();
        TopActivity home = start(TopActivity.class, phone.getPackageManager().getLaunchIntentForPackage(phone.getPackageName()));
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(tab, false);
        // The toolbar's menu is rebuilt on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return home;
    }
}
