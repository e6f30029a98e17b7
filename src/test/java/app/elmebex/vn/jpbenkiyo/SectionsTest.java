/*
 * Robolectric tests of the four drawer sections and the lesson screens they open: the Other tab's
 * entries, the drawer and the exit dialog, kana charts and quizzes, the lesson list and tabbed
 * lesson details, the ten-question exercise, the extension rows, and the lesson as swipe pages.
 * When a screen opens another, a test reads the started intent with next and often starts the
 * target itself with that intent. Tabbed lesson screens go through startTabs, which patches the
 * TabHost so that tabs can be rebuilt. The quiz helpers find answers by comparing button texts
 * with the expected answer.
 */
package app.elmebex.vn.jpbenkiyo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.dbhelper.DatabaseQuizHelper;
import app.elmebex.vn.jpbenkiyo.exercise.BaiTapQuiz;
import app.elmebex.vn.jpbenkiyo.exercise.ResultQuiz;
import app.elmebex.vn.jpbenkiyo.exercise.TabBaiTap1;
import app.elmebex.vn.jpbenkiyo.lesson.DetailLesson;
import app.elmebex.vn.jpbenkiyo.lesson.DetailLessonFragmentActivity;
import app.elmebex.vn.jpbenkiyo.lesson.DetailLessonNew;
import app.elmebex.vn.jpbenkiyo.lesson.KaiwaLesson;
import app.elmebex.vn.jpbenkiyo.lesson.KanjiLesson;
import app.elmebex.vn.jpbenkiyo.lesson.KanjiLessonQuiz;
import app.elmebex.vn.jpbenkiyo.lesson.NewWordFragment;
import app.elmebex.vn.jpbenkiyo.lesson.NewWordLesson;
import app.elmebex.vn.jpbenkiyo.lesson.NguPhapLessonFragment;
import app.elmebex.vn.jpbenkiyo.lesson.TabLesson1;
import app.elmebex.vn.jpbenkiyo.multimedia.Biquyet_Chude;
import app.elmebex.vn.jpbenkiyo.multimedia.Biquyet_Culture;
import app.elmebex.vn.jpbenkiyo.multimedia.Biquyet_Experience;
import app.elmebex.vn.jpbenkiyo.multimedia.Biquyet_Story;
import app.elmebex.vn.jpbenkiyo.multimedia.TabBiQuyet1;
import app.elmebex.vn.jpbenkiyo.vocabulary.GridViewTuVung;
import app.elmebex.vn.jpbenkiyo.vocabulary.QuizTuVung1;
import app.elmebex.vn.jpbenkiyo.util.Utilities;
import app.elmebex.vn.jpbenkiyo.vocabulary.TabTuVung1;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import static app.elmebex.vn.jpbenkiyo.Screens.home;
import static app.elmebex.vn.jpbenkiyo.Screens.idle;
import static app.elmebex.vn.jpbenkiyo.Screens.muteAndUnmute;
import static app.elmebex.vn.jpbenkiyo.Screens.next;
import static app.elmebex.vn.jpbenkiyo.Screens.row;
import static app.elmebex.vn.jpbenkiyo.Screens.run;
import static app.elmebex.vn.jpbenkiyo.Screens.start;
import static app.elmebex.vn.jpbenkiyo.Screens.statistic;
import static app.elmebex.vn.jpbenkiyo.Screens.text;
import static app.elmebex.vn.jpbenkiyo.dbadapter.TabPagerAdapter.POSITION_OTHER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {
    /**
     * The order matters: the Other tab's entry at position i opens index i, and the drawer menu's
     * position p, counted from 1, opens index p - 1; indexes 0 to 3 are the four sections.
     */
    private static final Class<?>[] DRAWER_SCREENS = {TabTuVung1.class, TabLesson1.class, TabBaiTap1.class,
            TabBiQuyet1.class, SearchActivity.class, Statistics.class, BookMark.class, InforAppActivity.class};

    private static String screenOf(Intent intent) {
        // The started component's class name, compared with Class.getName below.
        return intent.getComponent().getClassName();
    }

    /**
     * A lesson screen in tabs. Robolectric keeps a TabHost's tabs in a list of its own and gives
     * it no tab widget or content frame, which a phone's TabHost has; the test hands it empty ones,
     * so that the screen can clear and rebuild its tabs.
     */
    private static <T extends android.app.TabActivity> T startTabs(Class<T> screen, int number) {
        // The fields are set after start, so the first tab build runs on Robolectric's own tab
        // list; only later rebuilds, from Next, Previous or the picker, use the empty widget and
        // frame.
        T activity = start(screen, lesson(screen, number));
        ReflectionHelpers.setField(activity.getTabHost(), "mTabWidget", new TabWidget(activity));
        ReflectionHelpers.setField(activity.getTabHost(), "mTabContent", new FrameLayout(activity));
        return activity;
    }

    private static Intent lesson(Class<?> screen, int number) {
        // num_lesson counts from 1, so 1 shows as BÀI 1; the lesson-list test shows that picking
        // the popup's child 1 passes type 1, and type 0 is passed here.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("num_lesson", number).putExtra("KEY_BUNDLE_TYPE_LESSON", 0);
    }

    @Test
    public void otherTabOpensTheDrawersEntries() {
        TopActivity host = home(POSITION_OTHER);
        ListView entries = (ListView) host.findViewById(R.id.listViewSetting);
        // Nine entries: the eight drawer screens at positions 0 to 7, and a web page at position
        // 8.
        assertEquals(9, entries.getCount());
        assertEquals("Tra từ", text(row(entries, 4), R.id.name_story));
        for (int i = 0; i < DRAWER_SCREENS.length; i++) {
            // next removes the intent it returns, so each pass of the loop sees only the intent
            // from its own click.
            shadowOf(entries).performItemClick(i);
            assertEquals(DRAWER_SCREENS[i].getName(), screenOf(next(host)));
        }
        shadowOf(entries).performItemClick(8);
        // Position 8 opens a web address instead of a screen.
        assertTrue(next(host).getDataString().startsWith("https://www.facebook.com/"));
    }

    /** Lets the drawer's slide run to its end, drawing the screen frame by frame as a phone does. */
    private static void slide(Activity activity) {
        // Sixty 16 ms frames give the slide about 960 ms, and the view is drawn after each frame
        // so that animation driven by drawing can advance.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void drawerSwitchesSectionsAndBackAsksBeforeLeaving() {
        TabBiQuyet1 section = start(TabBiQuyet1.class, null);
        DrawerLayout drawer = (DrawerLayout) section.findViewById(R.id.drawer_layout);
        section.findViewById(R.id.imageButtonMenu).performClick();
        slide(section);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        // The latest dialog is kept so that the check below shows Back with the drawer open only
        // closes the drawer and shows no new dialog.
        Dialog shown = ShadowDialog.getLatestDialog();
        section.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        slide(section);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertEquals(shown, ShadowDialog.getLatestDialog());
        // On each of the four sections, Back pressed and let go only asks.
        for (int i = 0; i < 4; i++) {
            Activity asked = start((Class<? extends Activity>) DRAWER_SCREENS[i], null);
            // Down then up through dispatchKeyEvent is the path a hardware key takes; the screen
            // must still be running, because it only asks first.
            asked.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            asked.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertFalse(asked.isFinishing());
        }

        for (int position = 1; position <= 8; position++) {
            // Position 4 opens TabBiQuyet1, the screen already shown, so the loop skips it.
            if (position == 4) {
                continue;
            }
            // A fresh screen is started for each position so that each click starts from a closed
            // drawer menu.
            TabBiQuyet1 screen = start(TabBiQuyet1.class, null);
            shadowOf((ListView) screen.findViewById(R.id.listViewMenuMoRong)).performItemClick(position);
            assertEquals(DRAWER_SCREENS[position - 1].getName(), screenOf(next(screen)));
        }
        section.findViewById(R.id.imageButtonOtherApp).performClick();
        // The other-app button opens a store details page through the market scheme.
        assertEquals("market://details?id=com.vn.fourlgroup.app.rakuraku", next(section).getDataString());

        // Back with the drawer closed shows the exit dialog; its question is found as the first
        // child two levels above the quit button.
        section.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("Bạn có muốn thoát ứng dụng không?", ((TextView) ((ViewGroup) exit.findViewById(R.id.btn_quit_exit)
                .getParent().getParent()).getChildAt(0)).getText().toString());
        // Confirming starts the home screen and finishes the section.
        exit.findViewById(R.id.btn_quit_exit).performClick();
        assertTrue(next(section).hasCategory(Intent.CATEGORY_HOME));
        assertTrue(section.isFinishing());
    }

    @Test
    public void kanaSectionOpensChartsAndAQuizThatGradesByDirection() {
        TabTuVung1 kana = start(TabTuVung1.class, null);
        ListView rows = (ListView) kana.findViewById(R.id.listViewTuVung);
        assertEquals("Hiragana", text(row(rows, 0), R.id.name_story));
        // Row 0 opens the chart grid and passes the row's name as the loaituvung extra.
        shadowOf(rows).performItemClick(0);
        Intent chart = next(kana);
        assertEquals(GridViewTuVung.class.getName(), screenOf(chart));
        assertEquals("Hiragana", chart.getStringExtra("loaituvung"));

        // Row 2 opens a popup of six quiz directions instead of a screen; its child 2 converts
        // Hiragana to Romaji, must start type 3, and must close the popup.
        shadowOf(rows).performItemClick(2);
        PopupWindow actions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup items = (ViewGroup) actions.getContentView();
        assertEquals(6, items.getChildCount());
        assertEquals("Chuyển Hiragana sang Romaji", ((TextView) items.getChildAt(2)).getText().toString());
        items.getChildAt(2).performClick();
        Intent quizIntent = next(kana);
        assertEquals(3, quizIntent.getIntExtra("type_quiz", 0));
        assertFalse(actions.isShowing());

        // Type 3 asks in kana and expects romaji, while type 6 asks in romaji and expects
        // katakana, so the first question is graded in both directions.
        Activity quiz = start(QuizTuVung1.class, quizIntent);
        answerFirst(quiz, "あ", "a");
        Activity back = start(QuizTuVung1.class, new Intent(quizIntent).putExtra("type_quiz", 6));
        answerFirst(back, "a", "ア");
    }

    /** The first question and its right answer, tapped. */
    private static void answerFirst(Activity quiz, String question, String answer) {
        // The answer is looked up among the four buttons by text; if no button matches, nothing is
        // tapped and the result check below fails.
        assertEquals(question, text(quiz.getWindow().getDecorView(), R.id.word_quiz));
        for (int id : new int[]{R.id.btn_ans11, R.id.btn_ans22, R.id.btn_ans33, R.id.btn_ans44}) {
            if (text(quiz.getWindow().getDecorView(), id).equals(answer)) {
                quiz.findViewById(id).performClick();
                break;
            }
        }
        // The result line is the question and the answer joined by a colon, after the right-answer
        // label.
        assertEquals("Bạn trả lời đúng:\n" + question + ":" + answer,
                text(quiz.getWindow().getDecorView(), R.id.txv_quiz_result));
    }

    @Test
    public void lessonSectionStepsThroughLessonsWithinTheirRange() {
        TabLesson1 lessons = start(TabLesson1.class, null);
        ListView list = (ListView) lessons.findViewById(R.id.listViewLesson);
        // The first set lists 50 lessons.
        assertEquals(50, list.getCount());
        lessons.findViewById(R.id.buttonChangeTypeLesson).performClick();
        ViewGroup sets = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's child 1 switches the list to a set of 37 lessons, which is passed on as type
        // 1.
        sets.getChildAt(1).performClick();
        assertEquals(37, list.getCount());
        // Position 1 opens lesson 2: num_lesson is the position plus one.
        shadowOf(list).performItemClick(1);
        Intent detailIntent = next(lessons);
        assertEquals(2, detailIntent.getIntExtra("num_lesson", 0));
        assertEquals(1, detailIntent.getIntExtra("KEY_BUNDLE_TYPE_LESSON", -1));

        // Lesson 1 is started here through startTabs, not with the intent read above.
        DetailLesson detail = startTabs(DetailLesson.class, 1);
        TabHost tabs = detail.getTabHost();
        assertEquals("BÀI 1", text(detail.getWindow().getDecorView(), R.id.txt_title_lesson));
        // Tab2 runs NewWordLesson, and Tab3's intent carries the lesson number on to the kanji
        // screen.
        assertEquals(NewWordLesson.class.getName(), screenOf(shadowOf(shadowOf(tabs).getSpecByTag("Tab2")).getContentAsIntent()));
        Intent kanjiTab = shadowOf(shadowOf(tabs).getSpecByTag("Tab3")).getContentAsIntent();
        assertEquals(1, kanjiTab.getIntExtra("num_lesson", 0));
        // Previous on lesson 1 and Next on lesson 50 both leave the title as it was, so stepping
        // stays within lessons 1 to 50.
        detail.findViewById(R.id.btn_previous).performClick();
        assertEquals("BÀI 1", text(detail.getWindow().getDecorView(), R.id.txt_title_lesson));
        detail.findViewById(R.id.btn_next).performClick();
        assertEquals("BÀI 2", text(detail.getWindow().getDecorView(), R.id.txt_title_lesson));
        DetailLesson last = startTabs(DetailLesson.class, 50);
        last.findViewById(R.id.btn_next).performClick();
        assertEquals("BÀI 50", text(last.getWindow().getDecorView(), R.id.txt_title_lesson));

        KanjiLesson kanji = start(KanjiLesson.class, kanjiTab);
        assertEquals("人", text(row((ListView) kanji.findViewById(R.id.listview_lesson_tab), 0), R.id.kanji));
        // The romaji-to-Vietnamese menu item opens the kanji quiz as type 3.
        shadowOf(kanji).clickMenuItem(R.id.menu_romaji_viet);
        Intent quiz = next(kanji);
        assertEquals(KanjiLessonQuiz.class.getName(), screenOf(quiz));
        assertEquals(3, quiz.getIntExtra("type_quiz", 0));
        // The word tab is started with the intent its tab spec holds.
        NewWordLesson words = start(NewWordLesson.class, shadowOf(shadowOf(tabs).getSpecByTag("Tab2")).getContentAsIntent());
        assertEquals("私", text(row((ListView) words.findViewById(R.id.listViewNewWord), 0), R.id.newword_kanji));
    }

    /** Checks the last answer that is, or is not, the right one. */
    private static void choose(Activity quiz, String right, boolean rightly) {
        // Every matching button is checked in turn; with rightly false up to three buttons match,
        // and within one radio group each later check clears the one before.
        for (int id : new int[]{R.id.rb_ans1, R.id.rb_ans2, R.id.rb_ans3, R.id.rb_ans4}) {
            RadioButton choice = (RadioButton) quiz.findViewById(id);
            if (choice.getText().toString().equals(right) == rightly) {
                choice.setChecked(true);
            }
        }
    }

    @Test
    public void exerciseScoresAllTenAnswers() {
        TabBaiTap1 exercises = start(TabBaiTap1.class, null);
        // The level 5 button shows a list dialog whose first test is N51; picking it passes N51 as
        // the type.
        exercises.findViewById(R.id.btn_level5).performClick();
        android.app.AlertDialog tests = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("N51", tests.getListView().getAdapter().getItem(0).toString());
        shadowOf(tests).clickOnItem(0);
        Intent quizIntent = next(exercises);
        assertEquals("N51", quizIntent.getStringExtra("type"));

        BaiTapQuiz quiz = start(BaiTapQuiz.class, quizIntent);
        // Start reveals the quiz layout and the first question.
        quiz.findViewById(R.id.btn_startQuiz).performClick();
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.layout_main_quiz).getVisibility());
        assertTrue(text(quiz.getWindow().getDecorView(), R.id.txv_question).startsWith("Câu 1:"));
        // The list read here serves, by index, as each question's right answer.
        List<String> right = Utilities.getInstance().getInforQuiz("N51", 2, new DatabaseQuizHelper(quiz));
        for (int question = 0; question < 10; question++) {
            if (question != 1 && question != 9) {
                // Every question except the second and the last gets a wrong choice.
                choose(quiz, right.get(question), false);
            }
            quiz.findViewById(R.id.quiz_btnNext).performClick();
            // The second and the last questions are left without a choice, the second then answered
            // rightly twice through Previous.
            for (int again = 0; question == 1 && again < 2; again++) {
                // Previous goes back to the second question, which is answered rightly before Next
                // returns; doing this twice checks that a repeated answer counts once: 8 wrong, 1
                // blank and 1 right give 1/10.
                quiz.findViewById(R.id.quiz_btnPrevious).performClick();
                choose(quiz, right.get(1), true);
                quiz.findViewById(R.id.quiz_btnNext).performClick();
            }
        }
        // A score of 1/10 must be rated Trung bình and must have raised statistic 5 to 1.
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(text(result.getWindow().getDecorView(), R.id.txv_result).startsWith("Bạn đã trả lời đúng 1/10"));
        assertEquals("Trung bình", text(result.getWindow().getDecorView(), R.id.txv_rate));
        assertEquals(1, statistic(quiz, 5));

        // Continue starts again, and all ten answers are right this time.
        result.findViewById(R.id.btn_continue_exit_quiz).performClick();
        // Continue restarts at question 1, and ten right choices give 10/10.
        for (int question = 0; question < 10; question++) {
            choose(quiz, right.get(question), true);
            quiz.findViewById(R.id.quiz_btnNext).performClick();
        }
        result = ShadowDialog.getLatestDialog();
        assertTrue(text(result.getWindow().getDecorView(), R.id.txv_result).startsWith("Bạn đã trả lời đúng 10/10"));
        // Show starts ResultQuiz, whose first answer line must end with the first right answer.
        result.findViewById(R.id.btn_show_exit_quiz).performClick();
        Activity answers = start(ResultQuiz.class, next(quiz));
        assertTrue(text(answers.getWindow().getDecorView(), R.id.txv_answer_true1).endsWith(right.get(0)));
    }

    @Test
    public void extensionSectionOpensItsFourRows() {
        TabBiQuyet1 extension = start(TabBiQuyet1.class, null);
        ListView rows = (ListView) extension.findViewById(R.id.listViewMoRong);
        // Rows 0 to 3 open these screens in this order.
        Class<?>[] screens = {Biquyet_Chude.class, Biquyet_Culture.class, Biquyet_Experience.class, Biquyet_Story.class};
        for (int i = 0; i < 4; i++) {
            shadowOf(rows).performItemClick(i);
            assertEquals(screens[i].getName(), screenOf(next(extension)));
        }
    }

    @Test
    public void lessonWithAPickerShowsThePickedLesson() {
        DetailLessonNew detail = startTabs(DetailLessonNew.class, 3);
        // This screen writes the title as "Bài", unlike DetailLesson's "BÀI".
        assertEquals("Bài 3", text(detail.getWindow().getDecorView(), R.id.txt_title_lesson));
        detail.findViewById(R.id.buttonSelectLesson).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 4, 4);
        assertEquals("Bài 5", text(detail.getWindow().getDecorView(), R.id.txt_title_lesson));

        // Every media source then reports 3000 ms of audio and no preparation delay, so the player
        // can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Intent kaiwaTab = shadowOf(shadowOf(detail.getTabHost()).getSpecByTag("Tab4")).getContentAsIntent();
        ActivityController<KaiwaLesson> kaiwa = run(KaiwaLesson.class, kaiwaTab);
        View play = kaiwa.get().findViewById(R.id.btn_play_pause);
        // Left before it was ever played, as a phone's player takes it, the dialogue still plays.
        MediaPlayer player = ReflectionHelpers.getField(kaiwa.get(), "mp");
        // EMULATE makes calls in a wrong state act as on a phone instead of throwing, so pausing a
        // player that never played must not stop the later Play.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        kaiwa.pause().resume();
        play.performClick();
        assertTrue(player.isPlaying());
        // Leaving the tab pauses the dialogue; the first Play goes on with it.
        kaiwa.pause().resume();
        // After a pause and resume the button shows the play image again, and one tap resumes
        // playback.
        assertEquals(R.drawable.img_btn_play, shadowOf(play.getBackground()).getCreatedFromResId());
        play.performClick();
        assertTrue(player.isPlaying());

        // The kaiwa screen's volume bar is muted and then restored to 5.
        muteAndUnmute(kaiwa.get().getWindow().getDecorView());
        // Back ends the seek bar's refresh with the screen.
        kaiwa.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        kaiwa.pause().stop().destroy();
        // Both private fields are read by reflection; after destroy no refresh runnable may still
        // be queued on the seek handler.
        assertFalse(ReflectionHelpers.<android.os.Handler>getField(kaiwa.get(), "seekHandler").hasCallbacks(ReflectionHelpers.getField(kaiwa.get(), "run")));
    }

    @Test
    public void lessonAsSwipePages() {
        DetailLessonFragmentActivity pages = start(DetailLessonFragmentActivity.class, lesson(DetailLessonFragmentActivity.class, 1));
        ViewPager pager = (ViewPager) pages.findViewById(R.id.viewPagerWords);
        // Lesson 1 has four pages; page 1 is titled Từ mới and page 2 Kanji.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Kanji", pager.getAdapter().getPageTitle(2).toString());
        assertEquals("BÀI 1", text(pages.getWindow().getDecorView(), R.id.txt_title_lesson));
        assertEquals("Từ mới", pager.getAdapter().getPageTitle(1).toString());
        ViewGroup titles = (ViewGroup) ((ViewGroup) pages.findViewById(R.id.pagerSlidingTabStripWords)).getChildAt(0);
        // The title strip's second tab text is drawn white.
        assertEquals(Color.WHITE, ((TextView) titles.getChildAt(1)).getCurrentTextColor());
        assertEquals("私", text(row((ListView) page(pages, NewWordFragment.class).findViewById(R.id.listViewNewWord), 0), R.id.newword_kanji));
        // Lesson 1's grammar count is kept to check that Previous brings back the same list.
        int patterns = ((ListView) page(pages, NguPhapLessonFragment.class).findViewById(R.id.listview_lesson_tab)).getCount();
        // Next replaces the pages, and idle lets the fragment transactions finish before they are
        // read.
        pages.findViewById(R.id.btn_next).performClick();
        idle();
        assertEquals("BÀI 2", text(pages.getWindow().getDecorView(), R.id.txt_title_lesson));
        assertEquals("これ", text(row((ListView) page(pages, NewWordFragment.class).findViewById(R.id.listViewNewWord), 0), R.id.newword_kanji));
        ListView grammar = (ListView) page(pages, NguPhapLessonFragment.class).findViewById(R.id.listview_lesson_tab);
        // A grammar row's first child holds the pattern text.
        assertEquals("これ／それ／あれ は N です", ((TextView) ((ViewGroup) row(grammar, 0)).getChildAt(0)).getText().toString());

        pages.findViewById(R.id.btn_previous).performClick();
        idle();
        assertEquals(patterns, ((ListView) page(pages, NguPhapLessonFragment.class).findViewById(R.id.listview_lesson_tab)).getCount());
    }

    /** The view of the swipe page that a fragment of this class shows now. */
    private static View page(DetailLessonFragmentActivity pages, Class<?> fragment) {
        // The manager may still hold detached or view-less fragments of the same class from the
        // other lesson; only a fragment with a live view counts.
        for (Fragment shown : pages.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(shown) && !shown.isDetached() && shown.getView() != null) {
                return shown.getView();
            }
        }
        throw new AssertionError("no page of " + fragment.getSimpleName());
    }
}
