/*
 * Robolectric tests of the drawer screens other than the four sections: word search, recording
 * from a search result, bookmarks, statistics and the about screen. Each screen is started through
 * Screens.start or run with the intent from fromDrawer. Search and statistics then wait in
 * idleUntil, because their results reach the main looper only after background work. The bookmark
 * and statistics tests write the app's bookmark database before the screen starts, so it reads
 * that state. The recording tests grant permissions on the application shadow and read the
 * screen's private recorder field by reflection.
 */
package app.elmebex.vn.jpbenkiyo;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.elmebex.vn.jpbenkiyo.dbhelper.DatabaseBookmarkHelper;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

import static app.elmebex.vn.jpbenkiyo.Screens.idle;
import static app.elmebex.vn.jpbenkiyo.Screens.idleUntil;
import static app.elmebex.vn.jpbenkiyo.Screens.next;
import static app.elmebex.vn.jpbenkiyo.Screens.row;
import static app.elmebex.vn.jpbenkiyo.Screens.run;
import static app.elmebex.vn.jpbenkiyo.Screens.start;
import static app.elmebex.vn.jpbenkiyo.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherTest {
    /**
     * Matches a result notice whose count is two or more: one digit from 2 to 9, or any number of
     * two or more digits; counts 0 and 1 do not match, so a search that finds a single word fails.
     */
    private static final String MORE_THAN_ONE = "Đã tìm thấy ([2-9]|\\d\\d+) kết quả phù hợp";

    /** A screen as the drawer starts it. */
    private static Intent fromDrawer(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("prev_page", 2);
    }

    /** Types a word, picks how to search and presses Search; waits for the first search's load. */
    private static String search(SearchActivity screen, String word, int by) {
        ((EditText) screen.findViewById(R.id.editTextSearch)).setText(word);
        ((RadioButton) ((android.widget.RadioGroup) screen.findViewById(R.id.radioGroupTypeSearch)).getChildAt(by)).setChecked(true);
        // The notice is blanked before the click so that idleUntil waits for this search's
        // message; without it a second search would return at once with the previous text.
        final TextView notice = (TextView) screen.findViewById(R.id.textViewNotify);
        notice.setText("");
        screen.findViewById(R.id.buttonSearch).performClick();
        // idleUntil gives up silently after 500 rounds of 10 ms, so a search that never writes the
        // notice returns an empty string and the caller's assertion fails on it.
        idleUntil(() -> notice.getText().length() > 0);
        return notice.getText().toString();
    }

    private static void grantRecording() {
        // Grants on the application shadow take effect for later permission checks, so the next
        // microphone tap goes past the request step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opens a result's button bar and taps its microphone. */
    private static void tapMicrophone(ListView results, int position) {
        // The bar opens on the first click; row is called again for the microphone so the list is
        // laid out anew before the button is looked up.
        row(results, position).findViewById(R.id.layoutTextViewWord).performClick();
        row(results, position).findViewById(R.id.imageButtonMicro).performClick();
    }

    @Test
    public void searchFindsWordsByMeaningOrRomaji() {
        ActivityController<SearchActivity> opened = run(SearchActivity.class, fromDrawer(SearchActivity.class));
        SearchActivity screen = opened.get();
        assertEquals("Tra từ", screen.getSupportActionBar().getTitle().toString());
        // Radio button 0 searches by meaning and button 1 by romaji, as the checks on newword_mean
        // and newword_romaji below show.
        assertTrue(search(screen, "bạn", 0).matches(MORE_THAN_ONE));
        ListView results = (ListView) screen.findViewById(R.id.listViewSearch);
        assertEquals("bạn, anh, chị", text(row(results, 0), R.id.newword_mean));
        assertTrue(search(screen, "ka", 1).matches(MORE_THAN_ONE));
        assertTrue(text(row(results, 0), R.id.newword_romaji).contains("ka"));

        row(results, 0).findViewById(R.id.layoutTextViewWord).performClick();
        // The bookmark button is reached only after the word's bar has been opened by the click
        // above.
        row(results, 0).findViewById(R.id.btn_bookmark).performClick();
        assertEquals("Từ đã được thêm vào ghi nhớ", ShadowToast.getTextOfLatestToast());
        // Without permission the microphone tap only asks for it, and RECORD_AUDIO must be the
        // first permission in that request.
        tapMicrophone(results, 1);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        grantRecording();
        tapMicrophone(results, 0);
        assertEquals("Đang ghi âm…", ShadowToast.getTextOfLatestToast());

        // Opening another word's bar resets the microphone, so its tap starts a second recording.
        MediaRecorder first = ReflectionHelpers.getField(screen, "recorder");
        tapMicrophone(results, 1);
        // Opening row 1's bar must have released the recorder that row 0 started.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(first).getState());
        MediaRecorder second = ReflectionHelpers.getField(screen, "recorder");
        // Pausing, stopping and destroying the screen must also release the recorder that is still
        // in use.
        opened.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(second).getState());
    }

    /** A recorder that cannot prepare, as on a phone whose storage is full. */
    @Implements(MediaRecorder.class)
    public static class RecorderThatCannotPrepare {
        /**
         * Replaces MediaRecorder.prepare alone; every other recorder call keeps Robolectric's
         * default shadow.
         */
        @Implementation
        protected void prepare() throws IOException {
            throw new IOException("No space left on device");
        }
    }

    @Test
    @Config(shadows = RecorderThatCannotPrepare.class)
    public void recordingThatCannotStartIsNotReportedFinished() {
        SearchActivity screen = start(SearchActivity.class, fromDrawer(SearchActivity.class));
        search(screen, "bạn", 0);
        ListView results = (ListView) screen.findViewById(R.id.listViewSearch);
        grantRecording();
        tapMicrophone(results, 0);
        // After the failed prepare the screen keeps no recorder in its field.
        assertNull(ReflectionHelpers.getField(screen, "recorder"));
        // A second tap therefore makes a new attempt, which shows the recording toast again.
        row(results, 0).findViewById(R.id.imageButtonMicro).performClick();
        assertEquals("Đang ghi âm…", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchRefusesEmptyAndSpecialInput() {
        SearchActivity screen = start(SearchActivity.class, fromDrawer(SearchActivity.class));
        // Blank input counts as empty; the percent sign is refused as a special character; a
        // single quote passes that check but finds nothing; a valid word after these still finds
        // results, so refused input leaves the screen usable.
        assertEquals("Xin hãy nhập từ để tìm kiếm !", search(screen, "  ", 0));
        assertEquals("Từ bạn nhập có chứa kí tự đặc biệt.Xin nhập lại!", search(screen, "ta%", 1));
        assertEquals("Không tìm được kết quả nào", search(screen, "'", 0));
        assertTrue(search(screen, "bạn", 0).matches(MORE_THAN_ONE));
    }

    @Test
    public void bookmarksShowBothPagesAndDeleteAfterConfirming() throws Exception {
        DatabaseBookmarkHelper db = new DatabaseBookmarkHelper(RuntimeEnvironment.getApplication());
        // createDataBase prepares the bookmark database before rows go in; the bookmark with first
        // argument 1 appears in the words list and the one with 3 in the alphabet list, as the
        // checks below show.
        db.createDataBase();
        db.insertBookmark(1, "watashi\n私", "tôi");
        db.insertBookmark(3, "カ", "ka");
        BookMark bookmarks = start(BookMark.class, fromDrawer(BookMark.class));
        ViewFlipper pages = (ViewFlipper) bookmarks.findViewById(R.id.viewFlipper);
        ListView words = (ListView) bookmarks.findViewById(R.id.list_bookmark_newword);
        // At start the flipper's current page must be the words list, shown and holding exactly
        // the one word bookmark.
        assertEquals(words, pages.getCurrentView().findViewById(R.id.list_bookmark_newword));
        assertEquals(View.VISIBLE, pages.getCurrentView().getVisibility());
        assertEquals(1, words.getCount());
        assertEquals("watashi\n私", text(row(words, 0), R.id.bookmark_name_japanese));

        // The alphabet button flips to child 1 and shows that tab's marker image.
        bookmarks.findViewById(R.id.btn_bookmark_alphabet).performClick();
        assertEquals(1, pages.getDisplayedChild());
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.imageViewTabChuCai).getVisibility());
        assertEquals("ka", text(row((ListView) bookmarks.findViewById(R.id.list_bookmark_alphabet), 0), R.id.bookmark_name_vietnamese));
        // A 300-pixel rightward drag in three events sharing one down time is the swipe that flips
        // back to page 0.
        long now = SystemClock.uptimeMillis();
        bookmarks.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        bookmarks.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 250, 300, 0));
        bookmarks.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 400, 300, 0));
        assertEquals(0, pages.getDisplayedChild());

        // Delete only asks first; the row goes away after the positive button and an idle that
        // lets the list refresh.
        row(words, 0).findViewById(R.id.bookmark_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Bạn có muốn xóa mục này khỏi ghi nhớ không?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, words.getCount());
        // The word is also checked through Utilities on the same helper, so the deletion is seen
        // in storage and not only in the adapter.
        assertFalse(Utilities.getInstance().getBookmark(1, 1, db).contains("watashi\n私"));
    }

    /**
     * Writes counters by id from 0 up to the last argument, opens the screen, and returns once the
     * chart has been added.
     */
    private static Statistics statistics(int... counters) throws Exception {
        DatabaseBookmarkHelper db = new DatabaseBookmarkHelper(RuntimeEnvironment.getApplication());
        db.createDataBase();
        for (int id = 0; id < counters.length; id++) {
            db.changeStatistic(id, counters[id]);
        }
        Statistics screen = start(Statistics.class, fromDrawer(Statistics.class));
        final ViewGroup chart = (ViewGroup) screen.findViewById(R.id.layout1);
        // The chart appears after a background load, so waiting for its first child keeps the text
        // checks from running too early.
        idleUntil(() -> chart.getChildCount() > 0);
        return screen;
    }

    @Test
    public void statisticsFollowTheCounters() throws Exception {
        // Words good 1, fair 2, weak 1; kanji none; exercises good 3.
        Statistics screen = statistics(1, 0, 3, 1, 0, 0, 2, 0, 0);
        // With words good 1, fair 2 and weak 1 the total is 4, giving 1/4 = 25%, 2/4 = 50% and 1/4
        // = 25%; kanji with all counters 0 must show 0%; exercises with only good 3 give 3/3 =
        // 100%.
        View shown = screen.getWindow().getDecorView();
        assertEquals("Tốt:25%", text(shown, R.id.text01));
        assertEquals("Khá:50%", text(shown, R.id.text02));
        assertEquals("Kém:25%", text(shown, R.id.text03));
        assertEquals("Tốt:0%", text(shown, R.id.text11));
        assertEquals("Kém:0%", text(shown, R.id.text13));
        assertEquals("Tốt:100%", text(shown, R.id.text21));
        ViewGroup chart = (ViewGroup) screen.findViewById(R.id.layout1);
        assertEquals(1, chart.getChildCount());
        // Lays the window out at 480 by 800 and then checks that the chart's single child fits
        // inside its container.
        shown.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        shown.layout(0, 0, 480, 800);
        assertTrue(chart.getChildAt(0).getRight() <= chart.getWidth() && chart.getChildAt(0).getBottom() <= chart.getHeight());
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsAddresses() {
        InforAppActivity about = start(InforAppActivity.class, fromDrawer(InforAppActivity.class));
        assertEquals("Version: 12.0.0", text(about.getWindow().getDecorView(), R.id.textViewVersion));
        about.findViewById(R.id.btnRate).performClick();
        // next takes the intent started last, so each check reads the intent that its own click
        // started.
        assertEquals("https://play.google.com/store/apps/details?id=app.elmebex.vn.jpbenkiyo", next(about).getDataString());
        about.findViewById(R.id.btnConfirm).performClick();
        assertTrue(next(about).getDataString().startsWith("mailto:"));
        about.findViewById(R.id.btnOtherApp).performClick();
        assertTrue(next(about).getDataString().contains("developer"));
    }
}
