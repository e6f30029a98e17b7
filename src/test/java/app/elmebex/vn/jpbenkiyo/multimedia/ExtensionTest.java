/*
 * Robolectric tests that drive the extension tab of TopActivity and the screens its six rows open,
 * checking the intents each tap starts and the text those screens show. Taps go through tapRow,
 * which reads back the started intent, and most screens are built with the Screens helpers home,
 * start and run, passing extras such as WEB_URL, num_row, num_chude and position. The quiz tests
 * share TIME_WORDS: startTimeQuiz opens the quiz through its word list's menu, and answer uses the
 * map to click a right or wrong button, so the test chooses each round's score. Dialogs are read
 * as ShadowDialog's latest dialog, so each check must come right after the step that opened it.
 */
package app.elmebex.vn.jpbenkiyo.multimedia;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.MoRongFragment;
import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.TopActivity;
import app.elmebex.vn.jpbenkiyo.WebActivity;
import app.elmebex.vn.jpbenkiyo.dbhelper.DatabaseBookmarkHelper;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.HashMap;
import java.util.Map;

import static app.elmebex.vn.jpbenkiyo.Screens.home;
import static app.elmebex.vn.jpbenkiyo.Screens.run;
import static app.elmebex.vn.jpbenkiyo.Screens.start;
import static app.elmebex.vn.jpbenkiyo.Screens.statistic;
import static app.elmebex.vn.jpbenkiyo.Screens.text;
import static app.elmebex.vn.jpbenkiyo.dbadapter.TabPagerAdapter.POSITION_MORONG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric supplies shadows that record item clicks, started intents, loaded URLs, dialogs and
 * spoken text, which the assertions read back.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {

    /** Taps a row of a list and returns the screen that the tap starts. */
    private static Intent tapRow(Activity activity, ListView list, int row) {
        shadowOf(list).performItemClick(row);
        // getNextStartedActivity removes the intent it returns, so each call gives the intent of
        // one tap, or null when that tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String title(Activity activity) {
        // Works only for AppCompatActivity screens that have a support action bar with a title;
        // otherwise the cast or the null bar or title throws.
        return ((AppCompatActivity) activity).getSupportActionBar().getTitle().toString();
    }

    @Test
    public void extensionListOpensItsSixScreens() {
        TopActivity host = home(POSITION_MORONG);
        ListView list = (ListView) host.findViewById(R.id.listViewMoRong);
        // populateItems lays out the adapter's rows so getChildAt can reach rows past those
        // already on screen, such as row 3 here.
        shadowOf(list).populateItems();
        assertEquals(6, list.getCount());
        assertEquals("Kinh nghiệm", text(list.getChildAt(3), R.id.txt_list_morongtimage));

        // Indexed by row: rows 1 and 5 both open WebActivity and differ only in their WEB_URL
        // extra, which the two checks after the loop compare.
        Class<?>[] screens = {Biquyet_Chude.class, WebActivity.class, Biquyet_Culture.class,
                Biquyet_Experience.class, Biquyet_Story.class, WebActivity.class};
        for (int row = 0; row < 6; row++) {
            Intent next = tapRow(host, list, row);
            assertEquals(screens[row].getName(), next.getComponent().getClassName());
        }
        // The loop has already consumed all six intents, so these two taps each produce a fresh
        // intent to read.
        assertEquals("https://www3.nhk.or.jp/news/easy", tapRow(host, list, 1).getStringExtra("WEB_URL"));
        assertEquals("https://www.tudienabc.com/", tapRow(host, list, 5).getStringExtra("WEB_URL"));
    }

    @Test
    public void webScreenShowsTheAddressItIsGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("WEB_URL", "https://www.tudienabc.com/");
        WebView page = (WebView) start(WebActivity.class, intent).findViewById(R.id.webView);
        // getLastLoadedUrl gives the URL last passed to the WebView, so this checks that the
        // screen loads the address from its WEB_URL extra unchanged.
        assertEquals("https://www.tudienabc.com/", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void topicShowsItsWordsAndSpeaksOne() {
        Biquyet_Chude topics = start(Biquyet_Chude.class, null);
        ListView list = (ListView) topics.findViewById(R.id.listview_biquyet_chude);
        shadowOf(list).populateItems();
        assertEquals(21, list.getCount());
        Intent next = tapRow(topics, list, 1);
        // The tapped row index travels as num_row; the detail screen opened with num_row 1 is
        // titled "Số đếm".
        assertEquals(1, next.getIntExtra("num_row", -1));

        // run returns the controller rather than the activity so the test can later drive pause,
        // stop and destroy.
        ActivityController<Biquyet_Chude_Detail> screen = run(Biquyet_Chude_Detail.class, next);
        Biquyet_Chude_Detail words = screen.get();
        assertEquals("Số đếm", title(words));
        ListView wordList = (ListView) words.findViewById(R.id.listview_biquyet_chude_detail);
        shadowOf(wordList).populateItems();
        assertEquals(6, wordList.getCount());
        View second = wordList.getChildAt(1);
        assertEquals("に", text(second, R.id.txt_word_japanese));
        assertEquals("Hai", text(second, R.id.txt_word_vietnamese));
        second.performClick();
        // The check relies on the last TextToSpeech created being the one this word screen made
        // when it started.
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("に", shadowOf(speech).getLastSpokenText());
        // Leaving the topic shuts its speech engine down.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(speech).isShutdown());
    }

    /** The words of topic 2, "Thời gian": five words, so a round asks four questions. */
    private static final Map<String, String> TIME_WORDS = new HashMap<>();

    static {
        // Keys must match the Japanese words topic 2 shows, and values their Vietnamese meanings
        // on the buttons, or answer clicks the wrong button or none.
        TIME_WORDS.put("きょう", "Hôm nay");
        TIME_WORDS.put("あした", "Ngày mai");
        TIME_WORDS.put("きのう", "Hôm qua");
        TIME_WORDS.put("あさ", "Buổi sáng");
        TIME_WORDS.put("よる", "Buổi tối");
    }

    /** Starts the Japanese→Vietnamese quiz of topic 2 as its word list's menu starts it. */
    private static Biquyet_Chude_Detail_Quiz1 startTimeQuiz() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Biquyet_Chude_Detail.class);
        intent.putExtra("num_row", 2);
        Biquyet_Chude_Detail words = start(Biquyet_Chude_Detail.class, intent);
        // The quiz menu item opens a choice dialog; its item 0 starts the quiz checked below with
        // type_quiz 1 and num_chude 2.
        shadowOf(words).clickMenuItem(R.id.menu_quiz);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(null, 0, 0);
        Intent next = shadowOf(words).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("type_quiz", 0));
        assertEquals(2, next.getIntExtra("num_chude", -1));
        return start(Biquyet_Chude_Detail_Quiz1.class, next);
    }

    /** Answers the question on screen, rightly or not. */
    private static void answer(Activity quiz, boolean right) {
        String word = ((TextView) quiz.findViewById(R.id.word_quiz)).getText().toString();
        for (int id : new int[]{R.id.btn_ans11, R.id.btn_ans22, R.id.btn_ans33, R.id.btn_ans44}) {
            TextView button = (TextView) quiz.findViewById(id);
            // A button's text either equals the shown word's meaning or not; comparing that with
            // right clicks the first correct button, or the first wrong one. If the shown word is
            // missing from TIME_WORDS, get gives null, so a right answer clicks nothing.
            if (button.getText().toString().equals(TIME_WORDS.get(word)) == right) {
                button.performClick();
                return;
            }
        }
    }

    @Test
    public void topicQuizGradesEachAnswerAndTheRound() {
        Biquyet_Chude_Detail_Quiz1 quiz = startTimeQuiz();
        TextView feedback = (TextView) quiz.findViewById(R.id.txv_quiz_result);
        answer(quiz, true);
        assertTrue(feedback.getText().toString().startsWith("Bạn trả lời đúng:"));
        answer(quiz, false);
        assertTrue(feedback.getText().toString().startsWith("Bạn trả lời sai:"));
        // Four answers (right, wrong, right, right) finish the round with 3 of 4 correct.
        answer(quiz, true);
        answer(quiz, true);

        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("Bạn đã trả lời đúng 3/4", text(result.getWindow().getDecorView(), R.id.txt_mes_dialog2));
        assertEquals("Tốt", text(result.getWindow().getDecorView(), R.id.txt_mes_dialog3));
        // The 3/4 round, graded "Tốt", raises counter 0 by one.
        assertEquals(1, statistic(quiz, 0));

        // Continue starts a new round: a word from the same topic is shown and the feedback line
        // is hidden again.
        result.findViewById(R.id.btn_continue).performClick();
        assertTrue(TIME_WORDS.containsKey(((TextView) quiz.findViewById(R.id.word_quiz)).getText().toString()));
        assertEquals(View.GONE, feedback.getVisibility());
    }

    @Test
    public void gradeBandsRaiseTheirOwnCounter() {
        Utilities utilities = Utilities.getInstance();
        // These pairs pin the band edges: 8/11 (about 0.73) is band 1 but 7/10 (0.70) is band 2,
        // and 1/2 (0.50) is still band 2 while 4/9 (about 0.44) is band 3.
        assertEquals(1, utilities.checkRange(8, 11));
        assertEquals(2, utilities.checkRange(7, 10));
        assertEquals(2, utilities.checkRange(1, 2));
        assertEquals(3, utilities.checkRange(4, 9));

        Biquyet_Chude_Detail_Quiz1 quiz = startTimeQuiz();
        answer(quiz, true);
        answer(quiz, false);
        answer(quiz, true);
        answer(quiz, false);
        // Two right out of four is 0.50, band 2 by the checks above, graded "Khá"; only counter 6
        // rises, while counters 0 and 3 stay at zero.
        assertEquals("Khá", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txt_mes_dialog3));
        assertEquals(1, statistic(quiz, 6));
        assertEquals(0, statistic(quiz, 0));
        assertEquals(0, statistic(quiz, 3));
    }

    @Test
    public void cultureTopicOpensItsArticle() {
        Biquyet_Culture culture = start(Biquyet_Culture.class, null);
        assertEquals("Văn hóa Nhật Bản", title(culture));
        ExpandableListView groups = (ExpandableListView) culture.findViewById(R.id.expande_list_culture);
        groups.expandGroup(1);
        // getChildView builds the row straight from the adapter, giving a clickable row view
        // without laying out the expanded list.
        View tea = groups.getExpandableListAdapter().getChildView(1, 1, false, null, groups);
        assertEquals("Trà đạo", text(tea, R.id.txt_culture_child));
        tea.performClick();
        Intent next = shadowOf(culture).getNextStartedActivity();
        // position is not the child index 1: the tea ceremony row, second child of group 1, is
        // passed as 5.
        assertEquals(5, next.getIntExtra("position", -1));

        Activity article = start(Biquyet_Culture_Detail.class, next);
        assertEquals("TRÀ ĐẠO", text(article.getWindow().getDecorView(), R.id.title_culture));
        assertTrue(text(article.getWindow().getDecorView(), R.id.txt_content_culture).startsWith("Trà đạo được biết đến"));
    }

    /** Opens the second article of a list screen as a tap on its row does. */
    private static View secondArticle(Class<? extends Activity> screen, String screenTitle,
                                      Class<? extends Activity> articleScreen, String articleTitle) {
        Activity list = start(screen, null);
        assertEquals(screenTitle, title(list));
        ListView rows = (ListView) list.findViewById(R.id.listview_biquyet);
        shadowOf(rows).populateItems();
        // Both screens passed to this helper must use the listview_biquyet, txt_nguphap1 and
        // txt_nguphap2 ids and number their rows as 「NN」, or these lookups fail.
        assertEquals("「02」", text(rows.getChildAt(1), R.id.txt_nguphap1));
        assertEquals(articleTitle, text(rows.getChildAt(1), R.id.txt_nguphap2));
        // Starts the article screen with the exact intent the tap produced and returns its root
        // view for the text lookups.
        return start(articleScreen, tapRow(list, rows, 1)).getWindow().getDecorView();
    }

    @Test
    public void experienceTipOpensItsArticle() {
        View article = secondArticle(Biquyet_Experience.class, "Kinh nghiệm học, thi",
                Biquyet_Experience_Detail.class, "Luyện nghe tiếng Nhật");
        assertEquals("Luyện nghe tiếng Nhật", text(article, R.id.txv_titleKinhNghiem));
        assertTrue(text(article, R.id.txv_ContentKinhNghiem).startsWith("Nghe tiếng Nhật mỗi ngày"));
    }

    @Test
    public void storyOpensItsText() {
        View story = secondArticle(Biquyet_Story.class, "Truyện song ngữ",
                Biquyet_Story_Detail.class, "うさぎとかめ - Thỏ và rùa");
        assertEquals("うさぎとかめ - Thỏ và rùa", text(story, R.id.txv_titleStory));
        assertTrue(text(story, R.id.txv_ContentStory).startsWith("うさぎとかめが山の上まで"));
    }

    @Test
    public void missingJapaneseVoiceOffersItsStorePage() {
        TopActivity host = home(POSITION_MORONG);
        // With no Japanese voice package installed, opening the tab shows this prompt at once.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Giọng đọc tiếng Nhật", text(offer.getWindow().getDecorView(), R.id.alertTitle));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button click is delivered through the main looper, so idling it lets the store
        // intent start before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.google.android.tts",
                shadowOf(host).getNextStartedActivity().getDataString());

        PackageInfo voice = new PackageInfo();
        voice.packageName = "com.google.android.tts";
        // Installing the voice package and clearing the recorded dialogs shows that the prompt
        // depends on that package: opening the tab again shows no dialog.
        shadowOf(host.getPackageManager()).installPackage(voice);
        ShadowDialog.reset();
        home(POSITION_MORONG);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
