/*
 * Drives the app's lesson screens end to end under Robolectric. Each test opens a screen through
 * the shared Screens helpers, taps its views, menus and dialogs, and checks the text, started
 * intents, toasts, bookmarks, audio and quiz counters that follow. The intent builders and view
 * finders near the top feed the tests, and the two quiz tests share answerAll and resultLine to
 * play a quiz through to its result dialog. Rows are usually fetched again after a tap instead of
 * reusing the old view, since the lists rebind on change. The player info set before each test
 * gives every audio source the length the kaiwa test counts on.
 */
package app.elmebex.vn.jpbenkiyo.lesson;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.LessonListFragment;
import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.TopActivity;
import app.elmebex.vn.jpbenkiyo.dbadapter.TabLessonAdapter;
import app.elmebex.vn.jpbenkiyo.dbhelper.DatabaseBookmarkHelper;
import app.elmebex.vn.jpbenkiyo.multimedia.Biquyet_Chude_Detail;
import app.elmebex.vn.jpbenkiyo.util.Utilities;
import app.elmebex.vn.jpbenkiyo.vocabulary.GridViewTuVung;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static app.elmebex.vn.jpbenkiyo.Screens.dialogMessage;
import static app.elmebex.vn.jpbenkiyo.Screens.home;
import static app.elmebex.vn.jpbenkiyo.Screens.idle;
import static app.elmebex.vn.jpbenkiyo.Screens.muteAndUnmute;
import static app.elmebex.vn.jpbenkiyo.Screens.next;
import static app.elmebex.vn.jpbenkiyo.Screens.row;
import static app.elmebex.vn.jpbenkiyo.Screens.run;
import static app.elmebex.vn.jpbenkiyo.Screens.start;
import static app.elmebex.vn.jpbenkiyo.Screens.statistic;
import static app.elmebex.vn.jpbenkiyo.Screens.text;
import static app.elmebex.vn.jpbenkiyo.dbadapter.TabLessonAdapter.POSITION_KAIWA;
import static app.elmebex.vn.jpbenkiyo.dbadapter.TabLessonAdapter.POSITION_KANJI;
import static app.elmebex.vn.jpbenkiyo.dbadapter.TabLessonAdapter.POSITION_NGUPHAP;
import static app.elmebex.vn.jpbenkiyo.dbadapter.TabLessonAdapter.POSITION_TUVUNG;
import static app.elmebex.vn.jpbenkiyo.dbadapter.TabPagerAdapter.POSITION_LESSON;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LessonTest {

    /** The lessons' audio, as a phone that holds the app's assets plays it: three seconds each. */
    @Before
    public void haveTheAudio() {
        // Every data source gets a 3000 ms length and no preparation delay, because Robolectric's
        // player needs such info for a source before it can prepare it. The three seconds are what
        // the four-second idle in the kaiwa test outlasts and its one-second idle does not.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /**
     * Builds the intent LessonActivity reads: the lesson number, the lesson type and the tab to
     * show. The keys are the ones the section buttons also set, as the first test's checks of
     * num_lesson and PREF_TAB_LESSON show.
     */
    private static Intent lessonIntent(int lesson, int type, int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonActivity.class);
        intent.putExtra("num_lesson", lesson);
        intent.putExtra("KEY_BUNDLE_TYPE_LESSON", type);
        intent.putExtra("PREF_TAB_LESSON", tab);
        return intent;
    }

    /** The view of a tab of the lesson screen. */
    private static View tab(LessonActivity lesson, int position) {
        ViewPager pager = (ViewPager) lesson.findViewById(R.id.viewPager);
        // The page is selected and the main looper idled first so the pager creates and registers
        // the fragment. Reading getRegisteredFragment before that could find a page that is not
        // yet made.
        pager.setCurrentItem(position);
        idle();
        return ((TabLessonAdapter) pager.getAdapter()).getRegisteredFragment(position).getView();
    }

    /** The title of a grammar row: the first line of its SpeechView. */
    private static TextView grammarTitle(View grammarTab, int position) {
        // Expects the row to be a ViewGroup whose child 0 is the title and whose child 1 is the
        // body that the grammar test toggles.
        return (TextView) ((ViewGroup) row((ListView) grammarTab.findViewById(R.id.listview_lesson_tab), position)).getChildAt(0);
    }

    private static void chooseFromDialog(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        idle();
    }

    @Test
    public void sectionsOpenToTheirButtons() {
        // Opened on the lesson page, the home screen lists six sections; row 1 is the N5 section
        // and stays collapsed until its header is tapped.
        TopActivity host = home(POSITION_LESSON);
        RecyclerView sections = (RecyclerView) host.findViewById(R.id.recyclerViewListLesson);
        assertEquals(6, sections.getAdapter().getItemCount());
        assertEquals("Sơ cấp N5", text(row(sections, 1), R.id.textViewContentLesson));
        assertEquals(View.GONE, row(sections, 1).findViewById(R.id.layoutChildItemLesson).getVisibility());

        // The row is fetched again after the tap, because expanding it can rebind it. Its second
        // button then starts LessonActivity for lesson 1 with tab extra 1.
        row(sections, 1).findViewById(R.id.layoutParentItemLesson).performClick();
        View n5 = row(sections, 1);
        assertEquals(View.VISIBLE, n5.findViewById(R.id.layoutChildItemLesson).getVisibility());
        assertEquals("Từ vựng", text(n5, R.id.imageViewTypeLesson2));
        n5.findViewById(R.id.imageViewTypeLesson2).performClick();
        Intent lesson = next(host);
        assertEquals(LessonActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals(1, lesson.getIntExtra("num_lesson", 0));
        assertEquals(1, lesson.getIntExtra("PREF_TAB_LESSON", -1));

        // Row 0's buttons open the kana chart with the extra "Kantakana" and the
        // Biquyet_Chude_Detail screen. Row 4's first button opens the level grid with type Kanji
        // and level "2", both passed as strings.
        row(sections, 0).findViewById(R.id.layoutParentItemLesson).performClick();
        row(sections, 0).findViewById(R.id.imageViewTypeLesson2).performClick();
        assertEquals("Kantakana", next(host).getStringExtra("loaituvung"));
        row(sections, 0).findViewById(R.id.imageViewTypeLesson3).performClick();
        assertEquals(Biquyet_Chude_Detail.class.getName(), next(host).getComponent().getClassName());
        row(sections, 4).findViewById(R.id.layoutParentItemLesson).performClick();
        row(sections, 4).findViewById(R.id.imageViewTypeLesson1).performClick();
        Intent grid = next(host);
        assertEquals("Kanji", grid.getStringExtra("PREF_KEY_BUNDLE_TYPE"));
        assertEquals("2", grid.getStringExtra("PREF_KEY_BUNDLE_LEVEL"));
    }

    @Test
    public void kanaChartTogglesItsAlphabetBookmark() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GridViewTuVung.class);
        intent.putExtra("loaituvung", "Kantakana");
        GridViewTuVung chart = start(GridViewTuVung.class, intent);
        assertEquals("Katakana", chart.getSupportActionBar().getTitle().toString());
        GridView grid = (GridView) chart.findViewById(R.id.gridViewKana);
        // The chart has 46 cells. The five vowel sounds take positions 0 to 4, so position 5
        // starts the next row and shows カ with romaji ka.
        assertEquals(46, grid.getCount());
        View ka = row(grid, 5);
        assertEquals("カ", text(ka, R.id.txt_kana));
        assertEquals("ka", text(ka, R.id.txt_kana_romaji));

        // The same cell toggles: the first tap stores it and the second removes it, each with its
        // own toast. A new DatabaseBookmarkHelper reads what the chart wrote; the assertions show
        // that lookup (3, 1) holds the kana and lookup (3, 2) its romaji.
        shadowOf(grid).performItemClick(5);
        assertEquals("Chữ đã được thêm vào ghi nhớ", ShadowToast.getTextOfLatestToast());
        DatabaseBookmarkHelper bookmarks = new DatabaseBookmarkHelper(chart);
        assertTrue(Utilities.getInstance().getBookmark(3, 1, bookmarks).contains("カ"));
        assertTrue(Utilities.getInstance().getBookmark(3, 2, bookmarks).contains("ka"));
        shadowOf(grid).performItemClick(5);
        assertEquals("Chữ đã được xóa khỏi ghi nhớ", ShadowToast.getTextOfLatestToast());
        assertFalse(Utilities.getInstance().getBookmark(3, 1, bookmarks).contains("カ"));
    }

    @Test
    public void lessonPickerReloadsEveryTab() {
        // Lesson 1 opens on the kanji tab with 人 first. Picking entry 1 of the lesson menu
        // retitles the screen to Bài 2. Each tab is then read again through tab(), which checks
        // that all four tabs reloaded and not only the one on show.
        LessonActivity lesson = start(LessonActivity.class, lessonIntent(1, 0, POSITION_KANJI));
        TabLayout tabs = (TabLayout) lesson.findViewById(R.id.tabLayout);
        assertEquals("Kaiwa", tabs.getTabAt(POSITION_KAIWA).getText().toString());
        assertEquals("Bài 1", lesson.getSupportActionBar().getTitle().toString());
        assertEquals("人", text(row((ListView) tab(lesson, POSITION_KANJI).findViewById(R.id.listview_lesson_tab), 0), R.id.kanji));

        shadowOf(lesson).clickMenuItem(R.id.menu_select_lesson);
        chooseFromDialog(1);
        assertEquals("Bài 2", lesson.getSupportActionBar().getTitle().toString());
        assertEquals("山", text(row((ListView) tab(lesson, POSITION_KANJI).findViewById(R.id.listview_lesson_tab), 0), R.id.kanji));
        assertEquals("これ", text(row((ListView) tab(lesson, POSITION_TUVUNG).findViewById(R.id.listViewNewWord), 0), R.id.newword_kanji));
        assertEquals("これ／それ／あれ は N です", grammarTitle(tab(lesson, POSITION_NGUPHAP), 0).getText().toString());
        assertEquals("ほんの 気持ちです", text(tab(lesson, POSITION_KAIWA), R.id.txt_kaiwa_title));
    }

    @Test
    public void kanjiTabSharesAKanjiAfterExplainingHow() {
        LessonActivity lesson = start(LessonActivity.class, lessonIntent(1, 0, POSITION_KANJI));
        View kanjiTab = tab(lesson, POSITION_KANJI);
        assertEquals(View.GONE, kanjiTab.findViewById(R.id.txv_notification_kanjilesson).getVisibility());
        View first = row((ListView) kanjiTab.findViewById(R.id.listview_lesson_tab), 0);
        assertEquals("NHÂN - người", text(first, R.id.kanji_mean));

        // The first share tap only shows a dialog about the clipboard and starts nothing, so next
        // returns null. The second tap starts a chooser and leaves the kanji, a newline and its
        // meaning on the clipboard.
        first.findViewById(R.id.btn_share_kanji).performClick();
        assertTrue(dialogMessage().startsWith("Chữ Kanji được chép vào bộ nhớ tạm"));
        assertEquals(null, next(lesson));
        first.findViewById(R.id.btn_share_kanji).performClick();
        assertEquals(Intent.ACTION_CHOOSER, next(lesson).getAction());
        ClipboardManager clipboard = (ClipboardManager) lesson.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("人\nNHÂN - người"));

        // Lesson 22 is expected to have no kanji, so its kanji tab shows the notice that lesson 1
        // keeps hidden.
        LessonActivity noKanji = start(LessonActivity.class, lessonIntent(22, 0, POSITION_KANJI));
        View notice = tab(noKanji, POSITION_KANJI).findViewById(R.id.txv_notification_kanjilesson);
        assertEquals(View.VISIBLE, notice.getVisibility());
    }

    @Test
    public void wordsTabBookmarksRecordsAndSaysAWord() {
        Application app = RuntimeEnvironment.getApplication();
        // These permissions are granted up front so the micro button can record without a
        // permission prompt in the way.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LessonActivity lesson = start(LessonActivity.class, lessonIntent(1, 0, POSITION_TUVUNG));
        ListView words = (ListView) tab(lesson, POSITION_TUVUNG).findViewById(R.id.listViewNewWord);
        View first = row(words, 0);
        assertEquals("watashi", text(first, R.id.newword_romaji));
        assertEquals("tôi", text(first, R.id.newword_mean));
        assertEquals(View.GONE, first.findViewById(R.id.layoutButtonWord).getVisibility());
        // Tapping the word's text reveals its button row. The row is fetched again because the
        // list rebinds it.
        first.findViewById(R.id.layoutTextViewWord).performClick();
        first = row(words, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.layoutButtonWord).getVisibility());

        // The bookmark button toggles like the kana chart: the first tap adds the word and the
        // next removes it. Lookup (1, 1) then holds the romaji, a newline and the kanji.
        first.findViewById(R.id.btn_bookmark).performClick();
        assertEquals("Từ đã được thêm vào ghi nhớ", ShadowToast.getTextOfLatestToast());
        assertTrue(Utilities.getInstance().getBookmark(1, 1, new DatabaseBookmarkHelper(lesson)).contains("watashi\n私"));
        row(words, 0).findViewById(R.id.btn_bookmark).performClick();
        assertEquals("Từ đã được xóa khỏi ghi nhớ", ShadowToast.getTextOfLatestToast());

        // The micro button starts recording on the first tap and stops on the second. The volume
        // button then speaks the kanji, which is read back from the last TextToSpeech that
        // Robolectric made.
        row(words, 0).findViewById(R.id.imageButtonMicro).performClick();
        assertEquals("Đang ghi âm…", ShadowToast.getTextOfLatestToast());
        row(words, 0).findViewById(R.id.imageButtonMicro).performClick();
        assertEquals("Đã ghi âm xong", ShadowToast.getTextOfLatestToast());
        row(words, 0).findViewById(R.id.imageButtonVolume).performClick();
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("私", shadowOf(speech).getLastSpokenText());
    }

    @Test
    public void grammarTabOpensAPattern() {
        LessonActivity lesson = start(LessonActivity.class, lessonIntent(1, 0, POSITION_NGUPHAP));
        ListView patterns = (ListView) tab(lesson, POSITION_NGUPHAP).findViewById(R.id.listview_lesson_tab);
        assertEquals("N1 は N2 です", grammarTitle(tab(lesson, POSITION_NGUPHAP), 0).getText().toString());
        // Child 1 of the row is the pattern's explanation, hidden until the row is clicked. It is
        // read again after the click because the list rebinds the row.
        View body = ((ViewGroup) row(patterns, 0)).getChildAt(1);
        assertEquals(View.GONE, body.getVisibility());
        shadowOf(patterns).performItemClick(0);
        body = ((ViewGroup) row(patterns, 0)).getChildAt(1);
        assertEquals(View.VISIBLE, body.getVisibility());
        assertTrue(((TextView) body).getText().toString().startsWith("N1 là N2"));
    }

    @Test
    public void kaiwaTabPlaysTheDialogue() {
        // run returns the controller and not just the activity, so the test can drive pause, stop,
        // restart and destroy itself later.
        ActivityController<LessonActivity> screen = run(LessonActivity.class, lessonIntent(1, 0, POSITION_KAIWA));
        LessonActivity lesson = screen.get();
        View kaiwa = tab(lesson, POSITION_KAIWA);
        assertEquals("はじめまして", text(kaiwa, R.id.txt_kaiwa_title));
        RecyclerView lines = (RecyclerView) kaiwa.findViewById(R.id.recyclerViewListKaiwa);
        assertEquals("佐藤", text(row(lines, 0), R.id.txt_kaiwa_user));
        assertEquals("おはようございます。", text(row(lines, 0), R.id.txt_kaiwa_speak));

        ViewPager pager = (ViewPager) lesson.findViewById(R.id.viewPager);
        // The fragment's player is read from its private field mp, so the checks see the same
        // object the fragment plays and pauses. The fragment used is the one registered at
        // position 3.
        MediaPlayer player = ReflectionHelpers.getField(((TabLessonAdapter) pager.getAdapter()).getRegisteredFragment(3), "mp");
        View play = kaiwa.findViewById(R.id.btn_play_pause);
        // Left before it was ever played, as a phone's player takes it, the dialogue still plays.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // With EMULATE set, Robolectric's player handles calls made in the wrong state as a device
        // would instead of throwing. Pausing and resuming the screen before any play therefore
        // doesn't end the test.
        screen.pause().resume();
        play.performClick();
        assertTrue(player.isPlaying());
        // The three seconds of the dialogue end; Play starts it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Four seconds is longer than the three-second length set in haveTheAudio, so playback has
        // ended. After a new Play, one second is still inside the dialogue.
        assertFalse(player.isPlaying());
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(player.isPlaying());

        // Leaving the tab, then the screen, pauses the dialogue; Play goes on with it.
        ((ViewPager) lesson.findViewById(R.id.viewPager)).setCurrentItem(POSITION_NGUPHAP);
        // Paging away to grammar and back through tab() pauses the dialogue, and Play then resumes
        // it.
        tab(lesson, POSITION_KAIWA);
        play.performClick();
        assertTrue(player.isPlaying());
        screen.pause().resume();
        // After a pause and resume, the button is expected to be drawn from img_btn_play again
        // before Play restarts the dialogue.
        assertEquals(R.drawable.img_btn_play, shadowOf(play.getBackground()).getCreatedFromResId());
        play.performClick();
        assertTrue(player.isPlaying());
        // The screen is left whole and come back to.
        screen.pause().stop().restart().start().resume();
        // Even after a full stop and restart of the screen, Play still starts the same player
        // object.
        play.performClick();
        assertTrue(player.isPlaying());

        // Repeat turns looping on. The Play after it pauses the player, since the dialogue is
        // already playing.
        kaiwa.findViewById(R.id.btn_repeat).performClick();
        assertTrue(player.isLooping());
        play.performClick();
        assertFalse(player.isPlaying());
        // After muting and unmuting through the tab, the music stream is expected back at volume
        // 5.
        muteAndUnmute(kaiwa);
        AudioManager audio = (AudioManager) lesson.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The seek bar's refresh ends with the screen.
        Object fragment = ((TabLessonAdapter) pager.getAdapter()).getRegisteredFragment(3);
        screen.pause().stop().destroy();
        // Once the screen is destroyed, the fragment's seekHandler must hold no pending post of
        // its run field, so the seek bar no longer refreshes.
        assertFalse(ReflectionHelpers.<android.os.Handler>getField(fragment, "seekHandler").hasCallbacks(ReflectionHelpers.getField(fragment, "run")));
    }

    /** Answers each question of a lesson quiz by the key, rightly or wrongly, until its result shows. */
    private static void answerAll(Activity quiz, Map<String, String> key, boolean right) {
        // Clearing the latest dialog makes the loop end only when the quiz's own result dialog
        // appears. Each pass looks up the shown question in key. It taps the first of the four
        // buttons whose text equals that answer when right is true, or differs from it when right
        // is false. The key must hold every question the quiz shows and some button must fit, or
        // no tap happens and the loop does not end.
        ShadowDialog.reset();
        while (ShadowDialog.getLatestDialog() == null) {
            String answer = key.get(text(quiz.getWindow().getDecorView(), R.id.word_quiz));
            for (int id : new int[]{R.id.btn_ans11, R.id.btn_ans22, R.id.btn_ans33, R.id.btn_ans44}) {
                if (text(quiz.getWindow().getDecorView(), id).equals(answer) == right) {
                    quiz.findViewById(id).performClick();
                    break;
                }
            }
        }
    }

    private static String resultLine(int id) {
        // Reads one line of the result dialog that answerAll waited for.
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    @Test
    public void kanjiQuizFromTheLessonMenuRaisesTheKanjiCounter() {
        LessonActivity lesson = start(LessonActivity.class, lessonIntent(1, 0, POSITION_KANJI));
        // The exercise menu lists the quiz kinds, and its entry 2 starts the kanji quiz with
        // type_quiz 3.
        shadowOf(lesson).clickMenuItem(R.id.menu_exercise);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Cách đọc sang nghĩa", choice.getListView().getAdapter().getItem(2).toString());
        chooseFromDialog(2);
        Intent quizIntent = next(lesson);
        assertEquals(3, quizIntent.getIntExtra("type_quiz", 0));

        Activity quiz = start(KanjiLessonQuiz.class, quizIntent);
        // Each of lesson 1's five kanji maps from its readings, which the quiz shows, to its
        // meaning. Answering all of them rightly gives 5/5 and the result line Tốt, and statistic
        // index 1 then reads 1.
        Map<String, String> key = new HashMap<>();
        key.put("ジン、ニン", "NHÂN - người");
        key.put("ニチ、ジツ", "NHẬT - ngày, mặt trời");
        key.put("ホン", "BẢN - sách, gốc");
        key.put("ダイ、タイ", "ĐẠI - to, lớn");
        key.put("ガク", "HỌC - học");
        answerAll(quiz, key, true);
        assertEquals("Bạn đã trả lời đúng 5/5", resultLine(R.id.txt_mes_dialog2));
        assertEquals("Tốt", resultLine(R.id.txt_mes_dialog3));
        assertEquals(1, statistic(quiz, 1));
    }

    @Test
    public void wordQuizGradesIntoTheWordCounters() {
        // The words tab is shown before the exercise menu is opened; its entry 0 gives type_quiz
        // 1.
        LessonActivity lesson = start(LessonActivity.class, lessonIntent(1, 0, POSITION_TUVUNG));
        tab(lesson, POSITION_TUVUNG);
        shadowOf(lesson).clickMenuItem(R.id.menu_exercise);
        chooseFromDialog(0);
        Intent quizIntent = next(lesson);
        assertEquals(1, quizIntent.getIntExtra("type_quiz", 0));

        Activity quiz = start(NewWordLessonQuiz1.class, quizIntent);
        // Lesson 1's six words, each answered wrongly, give 0/6 and Trung bình. Statistic index 3
        // then reads 1, while indexes 0 and 1 stay at 0.
        Map<String, String> key = new HashMap<>();
        key.put("私", "tôi");
        key.put("あなた", "bạn, anh, chị");
        key.put("先生", "giáo viên");
        key.put("学生", "học sinh, sinh viên");
        key.put("会社員", "nhân viên công ty");
        key.put("医者", "bác sĩ");
        answerAll(quiz, key, false);
        assertEquals("Bạn đã trả lời đúng 0/6", resultLine(R.id.txt_mes_dialog2));
        assertEquals("Trung bình", resultLine(R.id.txt_mes_dialog3));
        assertEquals(1, statistic(quiz, 3));
        assertEquals(0, statistic(quiz, 0));
        assertEquals(0, statistic(quiz, 1));
    }

    private static Intent gridIntent(String level, String type) {
        // Level and type go in as strings, the same form the section buttons send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListLessonN2N1Activity.class);
        intent.putExtra("PREF_KEY_BUNDLE_TYPE", type);
        intent.putExtra("PREF_KEY_BUNDLE_LEVEL", level);
        return intent;
    }

    /** Opens the grid's cell for a lesson as a tap does. */
    private static Intent openLesson(String level, String type, int lesson) {
        // Taps the cell at index lesson and returns the intent it started; index 0 is the grid's
        // first lesson.
        ListLessonN2N1Activity grid = start(ListLessonN2N1Activity.class, gridIntent(level, type));
        RecyclerView cells = (RecyclerView) grid.findViewById(R.id.recyclerViewListLessonN2N1);
        row(cells, lesson).findViewById(R.id.layoutItemLessonN2N1).performClick();
        return next(grid);
    }

    @Test
    public void n2n1GridOpensTheLessonOfItsType() {
        // N2 Kanji has 36 cells, and cell 1 reads Bài 2. Picking entry 1 switches the same
        // RecyclerView to N2 Từ vựng with 49 cells. Tapping cell 1 there passes type "2" and
        // lesson "1", the cell index as a string.
        ListLessonN2N1Activity grid = start(ListLessonN2N1Activity.class, gridIntent("2", "Kanji"));
        assertEquals("N2 Kanji", grid.getSupportActionBar().getTitle().toString());
        RecyclerView cells = (RecyclerView) grid.findViewById(R.id.recyclerViewListLessonN2N1);
        assertEquals(36, cells.getAdapter().getItemCount());
        assertEquals("Bài 2", text(row(cells, 1), R.id.textViewLessonNumber));

        shadowOf(grid).clickMenuItem(R.id.menu_select_lesson);
        chooseFromDialog(1);
        assertEquals("N2 Từ vựng", grid.getSupportActionBar().getTitle().toString());
        assertEquals(49, cells.getAdapter().getItemCount());
        row(cells, 1).findViewById(R.id.layoutItemLessonN2N1).performClick();
        Intent words = next(grid);
        assertEquals(NewWordN2N1Activity.class.getName(), words.getComponent().getClassName());
        assertEquals("2", words.getStringExtra("KEY_BUNDLE_TYPE_LESSON"));
        assertEquals("1", words.getStringExtra("PREF_KEY_NUM_LESSON"));
    }

    @Test
    public void n2n1KanjiComeFromTheServerThenFromTheCache() {
        // The first screen opens with the network up. With the active network then cleared, a new
        // screen on the same intent still lists four kanji starting with 把.
        Intent kanjiIntent = openLesson("1", "Kanji", 0);
        KanjiN2N1Activity kanji = start(KanjiN2N1Activity.class, kanjiIntent);
        assertEquals("N1 Kanji-Bài 1", kanji.getSupportActionBar().getTitle().toString());
        ListView list = (ListView) kanji.findViewById(R.id.recyclerViewListKanjiN2N1);
        assertEquals("把", text(row(list, 0), R.id.kanji));

        shadowOf((ConnectivityManager) kanji.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        KanjiN2N1Activity offline = start(KanjiN2N1Activity.class, kanjiIntent);
        list = (ListView) offline.findViewById(R.id.recyclerViewListKanjiN2N1);
        assertEquals(4, list.getCount());
        assertEquals("把", text(row(list, 0), R.id.kanji));

        // While offline, picking entry 1 still loads lesson 2, whose first kanji is 緩. Exercise
        // entry 3 then starts the kanji quiz with KEY_BUNDLE_TYPE_LESSON 2, and its first question
        // is 緩 from that lesson.
        shadowOf(offline).clickMenuItem(R.id.menu_select_lesson);
        chooseFromDialog(1);
        assertEquals("N1 Kanji-Bài 2", offline.getSupportActionBar().getTitle().toString());
        assertEquals("緩", text(row(list, 0), R.id.kanji));

        shadowOf(offline).clickMenuItem(R.id.menu_exercise);
        chooseFromDialog(3);
        Intent quizIntent = next(offline);
        assertEquals(2, quizIntent.getIntExtra("KEY_BUNDLE_TYPE_LESSON", 0));
        Activity quiz = start(KanjiLessonQuiz.class, quizIntent);
        assertEquals("緩", text(quiz.getWindow().getDecorView(), R.id.word_quiz));
    }

    @Test
    public void n2n1WordsOfALesson() {
        // The first N2 words lesson lists 影響 first, together with its meaning.
        NewWordN2N1Activity words = start(NewWordN2N1Activity.class, openLesson("2", "Từ vựng", 0));
        assertEquals("N2 Từ vựng-Bài 1", words.getSupportActionBar().getTitle().toString());
        View first = row((ListView) words.findViewById(R.id.recyclerViewListKanjiN2N1), 0);
        assertEquals("影響", text(first, R.id.newword_kanji));
        assertEquals("ảnh hưởng", text(first, R.id.newword_mean));
    }

    @Test
    public void n2n1GrammarOpensAPatternAndAnotherLesson() {
        // Offline with nothing kept, picking a lesson only retitles the empty list, on both screens.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be put back after the offline part, and the
        // later screens in this test see a network again.
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        // Both screens are made while offline, each from a tapped grid cell. Picking entry 1 must
        // still retitle each one to end in -Bài 2.
        Activity[] offline = {start(StructureN2N1Activity.class, openLesson("2", "Ngữ pháp", 0)), start(KanjiN2N1Activity.class, openLesson("2", "Kanji", 0))};
        for (Activity lesson : offline) {
            shadowOf(lesson).clickMenuItem(R.id.menu_select_lesson);
            chooseFromDialog(1);
            assertTrue(((AppCompatActivity) lesson).getSupportActionBar().getTitle().toString().endsWith("-Bài 2"));
        }
        shadowOf(network).setActiveNetworkInfo(online);

        // Back online, the first pattern's content stays hidden until its name is tapped. Picking
        // entry 1 replaces the list with lesson 2's patterns.
        StructureN2N1Activity grammar = start(StructureN2N1Activity.class, openLesson("2", "Ngữ pháp", 0));
        RecyclerView patterns = (RecyclerView) grammar.findViewById(R.id.recyclerViewListKanjiN2N1);
        View first = row(patterns, 0);
        assertEquals("〜おかげで", text(first, R.id.textViewNameStructure));
        assertEquals(View.GONE, first.findViewById(R.id.textViewContentStructure).getVisibility());
        first.findViewById(R.id.textViewNameStructure).performClick();
        assertEquals(View.VISIBLE, row(patterns, 0).findViewById(R.id.textViewContentStructure).getVisibility());

        shadowOf(grammar).clickMenuItem(R.id.menu_select_lesson);
        chooseFromDialog(1);
        assertEquals("〜ところを", text(row(patterns, 0), R.id.textViewNameStructure));
    }
}
