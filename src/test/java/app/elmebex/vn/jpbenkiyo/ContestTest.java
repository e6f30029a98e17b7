/*
 * Drives the contest screens under Robolectric as a user would tap through them: the feed, the
 * card detail, loading, then the kanji, listening, matching-game and past-exam screens, and
 * finally the score and the review list. Intents taken with the Screens helper next are launched
 * with start, or with run when a test needs the lifecycle controller. openContest and answer chain
 * those taps for the feed rows used below. The time-out cases answer part of a quiz, pause and
 * resume it, then move the main looper's clock past the limit and check that unanswered questions
 * count as wrong.
 */
package app.elmebex.vn.jpbenkiyo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.model.Contest;
import app.elmebex.vn.jpbenkiyo.model.QuizListening;

import com.github.clans.fab.FloatingActionMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static app.elmebex.vn.jpbenkiyo.Screens.dialogMessage;
import static app.elmebex.vn.jpbenkiyo.Screens.home;
import static app.elmebex.vn.jpbenkiyo.Screens.idle;
import static app.elmebex.vn.jpbenkiyo.Screens.next;
import static app.elmebex.vn.jpbenkiyo.Screens.row;
import static app.elmebex.vn.jpbenkiyo.Screens.run;
import static app.elmebex.vn.jpbenkiyo.Screens.start;
import static app.elmebex.vn.jpbenkiyo.Screens.text;
import static app.elmebex.vn.jpbenkiyo.dbadapter.TabPagerAdapter.POSITION_NEW_FEED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric supplies the Android framework and the shadows used below for dialogs, the package
 * manager, the media player and the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class ContestTest {

    /** Opens the feed card at a row, its detail and its loading screen, as a user taps through. */
    private static Intent openContest(int feedRow) {
        TopActivity host = home(POSITION_NEW_FEED);
        row((RecyclerView) host.findViewById(R.id.itemsRecyclerView), feedRow).findViewById(R.id.card_view).performClick();
        Activity detail = start(QuizDetailActivity.class, next(host));
        detail.findViewById(R.id.buttonStartContest).performClick();
        // The detail screen's Start button leads to the loading screen, and the intent that screen
        // starts is returned. The tests go on to launch it: row 0 is a QuizActivity, row 3 a
        // QuizListeningActivity and row 5 a QuizGameActivity.
        return next(start(QuizLoadingActivity.class, next(detail)));
    }

    /** Taps the answer button whose text ends with the given answer, then Next. */
    private static void answer(Activity quiz, String answer) {
        // Answer buttons show text such as "1. IMAGE 1", so the match is on the ". " suffix. If no
        // button matches, only Next is tapped, and the quiz shows its pick-an-answer dialog.
        for (int id : new int[]{R.id.buttonAns1, R.id.buttonAns2, R.id.buttonAns3, R.id.buttonAns4}) {
            if (text(quiz.getWindow().getDecorView(), id).endsWith(". " + answer)) {
                quiz.findViewById(id).performClick();
            }
        }
        quiz.findViewById(R.id.buttonNext).performClick();
    }

    @Test
    public void feedShowsACardPerTypeAndNumberForTheLevel() {
        TopActivity host = home(POSITION_NEW_FEED);
        RecyclerView feed = (RecyclerView) host.findViewById(R.id.itemsRecyclerView);
        // Six cards are expected. The tests use row 0 (kanji), row 2 (grammar), row 3 (listening)
        // and row 5 (the game).
        assertEquals(6, feed.getAdapter().getItemCount());
        View first = row(feed, 0);
        assertEquals("kanji", text(first, R.id.textViewUserName));
        assertEquals("5-1", text(first, R.id.textViewUserAction));
        assertEquals("Play quiz kanji with me", text(first, R.id.textViewMessage));
        assertEquals("grammar", text(row(feed, 2), R.id.textViewUserName));
        // Row 0 shows its header, and row 1 has its header hidden.
        assertEquals(View.GONE, row(feed, 1).findViewById(R.id.layoutHeader).getVisibility());

        row(feed, 0).findViewById(R.id.layoutHeader).performClick();
        // Tapping a card's header opens the past-exam year list, not the contest.
        assertEquals(QuizListYearActivity.class.getName(), next(host).getComponent().getClassName());
        row(feed, 5).findViewById(R.id.card_view).performClick();
        Intent detail = next(host);
        Contest game = detail.getParcelableExtra("CONTEST_PREF");
        assertEquals("game", game.getType());
        // The game card passes TYPE_QUIZ_PREF 0.
        assertEquals(0, detail.getIntExtra("TYPE_QUIZ_PREF", -1));

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) host.findViewById(R.id.swipeRefreshLayout);
        RecyclerView.Adapter before = feed.getAdapter();
        // No swipe gesture is simulated. The layout's private listener field is read by reflection
        // and called directly, and after the looper idles the feed holds a new adapter with the
        // same six cards.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        idle();
        assertTrue(feed.getAdapter() != before);
        assertEquals(6, feed.getAdapter().getItemCount());
    }

    @Test
    public void onlineContestButtonOpensTheAppOrItsStorePage() {
        TopActivity host = home(POSITION_NEW_FEED);
        FloatingActionMenu menu = (FloatingActionMenu) host.findViewById(R.id.material_design_android_floating_action_menu);
        // The floating menu's main button is a private field, read by reflection so a click can be
        // performed on it.
        View button = ReflectionHelpers.getField(menu, "mMenuButton");
        button.performClick();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Thi đấu online", shadowOf(offer).getTitle().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // With the other app not installed, the dialog's positive button opens its store page.
        assertEquals("market://details?id=com.vn.fourlgroup.app.rakuraku", next(host).getDataString());

        ComponentName app = new ComponentName("com.vn.fourlgroup.app.rakuraku", "com.vn.fourlgroup.app.rakuraku.Main");
        shadowOf(host.getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Once a launcher activity with a MAIN/LAUNCHER filter is registered for that package, the
        // same button tap is expected to start that component directly, with no dialog button
        // tapped.
        shadowOf(host.getPackageManager()).addIntentFilterForActivity(app, launcher);
        button.performClick();
        assertEquals(app, next(host).getComponent());
    }

    @Test
    public void contestDetailDescribesTheContestAndStartsLoading() {
        TopActivity host = home(POSITION_NEW_FEED);
        row((RecyclerView) host.findViewById(R.id.itemsRecyclerView), 2).findViewById(R.id.card_view).performClick();
        Activity detail = start(QuizDetailActivity.class, next(host));
        View screen = detail.getWindow().getDecorView();
        assertEquals("Play quiz grammar with me", text(screen, R.id.textViewTitleCompetition));
        assertEquals("Tạo bởi admin", text(screen, R.id.textViewCreateByCompetition));
        assertEquals("5", text(screen, R.id.buttonLevel));
        assertEquals("Làm bài thi số 1, phần ngữ pháp", text(screen, R.id.textViewDescription));
        assertEquals("Bắt đầu", text(screen, R.id.buttonStartContest));

        detail.findViewById(R.id.buttonStartContest).performClick();
        Intent loading = next(detail);
        assertEquals(QuizLoadingActivity.class.getName(), loading.getComponent().getClassName());
        // The card labelled "grammar" in the feed passes the type "structure" on to loading.
        assertEquals("structure", loading.<Contest>getParcelableExtra("CONTEST_PREF").getType());

        // A full trial test of the level is run question by question.
        row((RecyclerView) host.findViewById(R.id.itemsRecyclerView), 2).findViewById(R.id.card_view).performClick();
        // Adding TYPE_QUIZ_PREF 1 to the detail intent turns the same card into a full trial test.
        // Loading then yields six normal questions, and the first is a kanji reading question.
        detail = start(QuizDetailActivity.class, next(host).putExtra("TYPE_QUIZ_PREF", 1));
        detail.findViewById(R.id.buttonStartContest).performClick();
        Intent quiz = next(start(QuizLoadingActivity.class, next(detail)));
        assertEquals(6, ((ArrayList<?>) quiz.getSerializableExtra("QUIZS_NORMAL")).size());
        assertEquals("「山」の読み方は？", text(start(QuizActivity.class, quiz).getWindow().getDecorView(), R.id.textViewQuestion));
    }

    @Test
    public void kanjiContestIsScoredAndReviewed() {
        Intent quizIntent = openContest(0);
        assertEquals(QuizActivity.class.getName(), quizIntent.getComponent().getClassName());
        ActivityController<QuizActivity> quizRun = run(QuizActivity.class, quizIntent);
        QuizActivity quiz = quizRun.get();
        View screen = quiz.getWindow().getDecorView();
        // The kanji contest starts with a 30:00 countdown, and the late run below exceeds it by
        // one minute.
        assertEquals("30:00", text(screen, R.id.textViewTimer));
        assertEquals("KANJI N5", text(screen, R.id.imageViewLevel));
        assertEquals("「山」の読み方は？", text(screen, R.id.textViewQuestion));

        // Next with no answer picked shows a dialog and stays on question 1.
        quiz.findViewById(R.id.buttonNext).performClick();
        assertEquals("Bạn hãy chọn một đáp án.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals("Câu 1", text(screen, R.id.textViewNumberSentence));

        // やま, then ひ for the 水 question (wrong, since 水 reads みず in the late run), then がくせい gives
        // 2 out of 3 right.
        answer(quiz, "やま");
        assertEquals("Câu 2", text(screen, R.id.textViewNumberSentence));
        answer(quiz, "ひ");
        answer(quiz, "がくせい");
        // After the third answer the quiz starts its result screen with an ANSWER_LIST of three
        // entries.
        Intent resultIntent = next(quiz);
        // The quiz's controller is taken through pause, stop and destroy once its result intent
        // has been read.
        quizRun.pause().stop().destroy();
        assertEquals(3, resultIntent.getStringArrayListExtra("ANSWER_LIST").size());
        Activity result = start(QuizResultActivity.class, resultIntent);
        assertEquals("YOUR SCORE : 2/3", text(result.getWindow().getDecorView(), R.id.textViewScore));
        assertTrue(text(result.getWindow().getDecorView(), R.id.textViewTime).endsWith(" sec"));

        result.findViewById(R.id.buttonResult).performClick();
        Activity review = start(ResultActivity.class, next(result));
        RecyclerView rows = (RecyclerView) review.findViewById(R.id.recyclerViewResultQuiz);
        assertEquals(3, rows.getAdapter().getItemCount());
        View second = row(rows, 1);
        assertEquals("2. 「水」の読み方は？", text(second, R.id.textViewQuestion));
        // Question 2 was answered, so its not-answered label is hidden.
        assertEquals(View.GONE, second.findViewById(R.id.textViewDoQuizOrNot).getVisibility());

        // The time runs out with two questions answered, both rightly, though the screen was left
        // for a while.
        ActivityController<QuizActivity> lateRun = run(QuizActivity.class, openContest(0));
        QuizActivity late = lateRun.get();
        answer(late, "やま");
        answer(late, "みず");
        lateRun.pause().resume();
        // Two answers are given, the screen is paused and resumed, and the clock moves 31 minutes
        // against the 30:00 limit. The unanswered third question counts as wrong, giving 2/3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        Activity timedOut = start(QuizResultActivity.class, next(late));
        assertEquals("YOUR SCORE : 2/3", text(timedOut.getWindow().getDecorView(), R.id.textViewScore));
    }

    private static int backgroundOf(View view) {
        // Returns the resource id the view's background drawable was created from, as recorded by
        // Robolectric, so the play/pause icon swaps can be compared against drawable ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void listeningContestPlaysEachQuestionAndShowsItsLyric() {
        Intent quizIntent = openContest(3);
        // The first clip can't load at first, as with no network; the play button loads it.
        ActivityController<QuizListeningActivity> quizRun = run(QuizListeningActivity.class, quizIntent);
        QuizListeningActivity quiz = quizRun.get();
        for (QuizListening item : (ArrayList<QuizListening>) quizIntent.getSerializableExtra("QUIZS_NORMAL")) {
            // Each question's mp3 URL is registered as a clip 3000 ms long with no preparation
            // delay. This happens only after the quiz was created, which is why the first clip
            // failed to load at start.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(item.getUrlMp3()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        View screen = quiz.getWindow().getDecorView();
        assertEquals("男の人は 何を 買いますか。", text(screen, R.id.textViewQuestion));
        assertEquals(View.GONE, quiz.findViewById(R.id.imageViewQuizListening).getVisibility());

        ImageButton play = (ImageButton) quiz.findViewById(R.id.buttonPlayMp3);
        play.performClick();
        MediaPlayer player = ReflectionHelpers.getField(quiz, "mediaPlayer");
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.ic_pause_circle_filled_blue_400_24dp, backgroundOf(play));
        android.widget.SeekBar seek = (android.widget.SeekBar) quiz.findViewById(R.id.seekbar);
        seek.setProgress(50);
        // The release of the seek bar is delivered straight to the activity's onTouch with an
        // ACTION_UP event, and the seek happens on that release.
        quiz.onTouch(seek, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
        // Progress 50 of a 3000 ms clip gives 1500 ms, which is 50 percent, as the asserted
        // position shows.
        assertEquals(1500, player.getCurrentPosition());
        play.performClick();
        assertTrue(!player.isPlaying());
        assertEquals(R.drawable.ic_play_circle_filled_blue_400_24dp, backgroundOf(play));
        quiz.findViewById(R.id.buttonNext).performClick();
        assertEquals("Bạn hãy chọn một đáp án.", dialogMessage());
        // The pick-an-answer dialog appears while the loading dialog is not showing.
        assertFalse(ReflectionHelpers.<android.app.Dialog>getField(quiz, "progressDialog").isShowing());

        // The clip ends; an answer within the ten seconds moves on once, and the next clip plays.
        play.performClick();
        // Playing from 1500 ms leaves 1500 ms of the clip, so two seconds are enough for it to
        // end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        answer(quiz, "ぎゅうにゅう");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Ten more seconds pass after the answer, yet the quiz has moved only to question 2, not
        // beyond.
        assertEquals("Câu 2", text(screen, R.id.textViewNumberSentence));
        assertTrue(play.isClickable());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.imageViewQuizListening).getVisibility());
        // Question 2 shows an image, and its answers carry the same numbered "n. " prefix that
        // answer() matches.
        assertEquals("1. IMAGE 1", text(screen, R.id.buttonAns1));
        answer(quiz, "IMAGE 1");
        Activity result = start(QuizResultActivity.class, next(quiz));
        quizRun.pause().stop().destroy();
        // ぎゅうにゅう was right and IMAGE 1 was wrong, giving 1/2.
        assertEquals("YOUR SCORE : 1/2", text(result.getWindow().getDecorView(), R.id.textViewScore));

        result.findViewById(R.id.buttonResult).performClick();
        RecyclerView rows = (RecyclerView) start(ResultActivity.class, next(result)).findViewById(R.id.recyclerViewResultQuiz);
        View first = row(rows, 0);
        assertEquals(View.GONE, first.findViewById(R.id.textViewLyric).getVisibility());
        first.findViewById(R.id.buttonLyric).performClick();
        // The row is looked up again after each tap, so the check reads the row as it is now
        // shown.
        first = row(rows, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.textViewLyric).getVisibility());
        assertTrue(text(first, R.id.textViewLyric).contains("ぎゅうにゅうを 買います"));
        first.findViewById(R.id.buttonLyric).performClick();
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.textViewLyric).getVisibility());

        // The time runs out on question 2, with question 1 answered rightly, though the screen was
        // left for a while.
        ActivityController<QuizListeningActivity> lateRun = run(QuizListeningActivity.class, openContest(3));
        QuizListeningActivity late = lateRun.get();
        answer(late, "ぎゅうにゅう");
        lateRun.pause().resume();
        // Only question 1 is answered before the paused-and-resumed screen runs 31 minutes, so
        // question 2 counts as wrong, giving 1/2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        Activity timedOut = start(QuizResultActivity.class, next(late));
        assertEquals("YOUR SCORE : 1/2", text(timedOut.getWindow().getDecorView(), R.id.textViewScore));
    }

    @Test
    public void matchingGameTimesThePairsWithAPenaltyPerMistake() {
        Intent gameIntent = openContest(5);
        QuizGameActivity game = start(QuizGameActivity.class, gameIntent);
        RecyclerView board = (RecyclerView) game.findViewById(R.id.recyclerViewQuizGame);
        // Twelve cells hold the six word/meaning pairs listed below.
        assertEquals(12, board.getAdapter().getItemCount());
        // The toolbar title shows the running clock and ends in "s".
        assertTrue(((AppCompatActivity) game).getSupportActionBar().getTitle().toString().endsWith("s"));

        String[][] pairs = {{"いぬ", "Con chó"}, {"ねこ", "Con mèo"}, {"やま", "Núi"}, {"かわ", "Sông"}, {"ほん", "Sách"}, {"みず", "Nước"}};
        tapCell(board, "いぬ");
        tapCell(board, "Núi");
        // いぬ and Núi are not a pair, so いぬ stays on the board after that mistake.
        assertEquals(View.VISIBLE, cell(board, "いぬ").getVisibility());
        for (String[] pair : pairs) {
            tapCell(board, pair[1]);
            tapCell(board, pair[0]);
            // After each pair and three seconds, every cell that is still visible must be back at
            // full opacity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            for (int i = 0; i < 12; i++) {
                View cell = row(board, i).findViewById(R.id.info_text);
                assertTrue(cell.getVisibility() != View.VISIBLE || cell.getAlpha() == 1f);
            }
        }
        Intent resultIntent = next(game);
        // Once every pair is matched, the game starts the result screen with an ANSWER_TIME of at
        // least 1000.
        assertTrue(resultIntent.getLongExtra("ANSWER_TIME", 0) >= 1000);
        Activity result = start(QuizResultActivity.class, resultIntent);
        assertEquals(View.GONE, result.findViewById(R.id.textViewScore).getVisibility());
        // A game result hides both the score and the review button.
        assertEquals(View.GONE, result.findViewById(R.id.buttonResult).getVisibility());

        // A game left before its end stops its clock.
        ActivityController<QuizGameActivity> left = run(QuizGameActivity.class, openContest(5));
        left.get().onBackPressed();
        left.pause().stop().destroy();
        CharSequence shown = left.get().getSupportActionBar().getTitle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The title is read after back is pressed and the activity is destroyed. One second later
        // it must be unchanged, which shows the clock stopped.
        assertEquals(shown, left.get().getSupportActionBar().getTitle());
    }

    private static TextView cell(RecyclerView board, String word) {
        // Returns the first cell whose text equals the word exactly. If no cell matches, it fails
        // with an AssertionError that names the word.
        for (int i = 0; i < board.getAdapter().getItemCount(); i++) {
            TextView cell = (TextView) row(board, i).findViewById(R.id.info_text);
            if (cell.getText().toString().equals(word)) {
                return cell;
            }
        }
        throw new AssertionError("no cell " + word);
    }

    private static void tapCell(RecyclerView board, String word) {
        cell(board, word).performClick();
    }

    /** Picks the answer of the exam's question at a position by its text. */
    private static void tick(RecyclerView exam, int position, String answer) {
        View question = row(exam, position);
        // Unlike answer(), the radio-button text must equal the answer exactly. If nothing
        // matches, no button is ticked.
        for (int id : new int[]{R.id.radioButtonAns1, R.id.radioButtonAns2, R.id.radioButtonAns3, R.id.radioButtonAns4}) {
            if (text(question, id).equals(answer)) {
                question.findViewById(id).performClick();
            }
        }
    }

    @Test
    public void pastExamScoresAnswersAgainstTheirOwnQuestions() {
        QuizListYearActivity years = start(QuizListYearActivity.class, null);
        RecyclerView list = (RecyclerView) years.findViewById(R.id.recyclerViewQuizKyu);
        assertEquals("3kyu", text(row(list, 1), R.id.textViewParent));
        // Tapping group row 1 (3kyu) expands it, so after idle row 2 is that level's year entry
        // for 2002.
        row(list, 1).performClick();
        idle();
        row(list, 2).findViewById(R.id.textViewItemYear).performClick();
        Intent examIntent = next(years);
        assertEquals("3", examIntent.getStringExtra("LEVEL_PREF"));
        assertEquals("2002", examIntent.getStringExtra("YEAR_PREF"));

        QuizKyuActivity exam = start(QuizKyuActivity.class, examIntent);
        // The toolbar title joins the level title and the exam year.
        assertEquals("3kyu-Đề thi năm 2002", exam.getSupportActionBar().getTitle().toString());
        RecyclerView questions = (RecyclerView) exam.findViewById(R.id.recyclerViewQuizKyu);
        assertEquals(6, questions.getAdapter().getItemCount());
        assertEquals("問題1: Cách đọc chữ Hán", text(row(questions, 0), R.id.textViewTitleQuestion));
        assertEquals("つぎの ことばの いみを えらびなさい。", text(row(questions, 2), R.id.textViewTitleQuestionContent));

        exam.findViewById(R.id.textViewNext).performClick();
        // Next with unanswered questions shows a dialog instead of submitting.
        assertEquals("Bạn hãy trả lời tất cả các câu hỏi.", dialogMessage());
        // Answered last question first: the three last wrong, the three first right.
        tick(questions, 5, "電車");
        tick(questions, 4, "話す");
        tick(questions, 3, "Đi bộ");
        tick(questions, 2, "Bài tập về nhà");
        tick(questions, 1, "りょこう");
        tick(questions, 0, "かいしゃ");
        exam.findViewById(R.id.textViewNext).performClick();
        assertEquals("Bạn có muốn nộp bài không?", dialogMessage());
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Activity result = start(QuizResultActivity.class, next(exam));
        // Questions were ticked from last to first, yet the first three score as right. That gives
        // 3/6, which shows each answer is stored with its own question and not by tap order.
        assertEquals("YOUR SCORE : 3/6", text(result.getWindow().getDecorView(), R.id.textViewScore));
        result.findViewById(R.id.buttonResult).performClick();
        RecyclerView review = (RecyclerView) start(ResultActivity.class, next(result)).findViewById(R.id.recyclerViewResultQuiz);
        assertEquals(6, review.getAdapter().getItemCount());
        assertEquals("3. 「しゅくだい」の意味は？", text(row(review, 2), R.id.textViewQuestion));

        // Trial test N5: questions 1 and 3 answered right, 2 skipped, and the countdown runs out.
        years = start(QuizListYearActivity.class, null);
        list = (RecyclerView) years.findViewById(R.id.recyclerViewQuizKyu);
        row(list, 4).performClick();
        idle();
        row(list, 9).findViewById(R.id.textViewItemYear).performClick();
        ActivityController<QuizKyuActivity> trial = run(QuizKyuActivity.class, next(years));
        exam = trial.get();
        // The countdown reads 20:50:00, that is 20×3600 + 50×60 = 75000 seconds. The idle below
        // runs 75001 seconds, one second past the limit.
        assertEquals("20:50:00", text(exam.getWindow().getDecorView(), R.id.textViewTime));
        questions = (RecyclerView) exam.findViewById(R.id.recyclerViewQuizKyu);
        tick(questions, 0, "やま");
        tick(questions, 2, "Quả táo");
        trial.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(75001));
        result = start(QuizResultActivity.class, next(exam));
        // Questions 1 and 3 are right, and the four left unanswered count as wrong, giving 2/6.
        assertEquals("YOUR SCORE : 2/6", text(result.getWindow().getDecorView(), R.id.textViewScore));
        result.findViewById(R.id.buttonResult).performClick();
        review = (RecyclerView) start(ResultActivity.class, next(result)).findViewById(R.id.recyclerViewResultQuiz);
        assertEquals(View.GONE, row(review, 0).findViewById(R.id.textViewDoQuizOrNot).getVisibility());
        // Only the skipped question 2 shows the not-answered label.
        assertEquals(View.VISIBLE, row(review, 1).findViewById(R.id.textViewDoQuizOrNot).getVisibility());
        assertTrue(text(row(review, 2), R.id.textViewQuestion).startsWith("3. "));
        assertEquals(View.GONE, row(review, 2).findViewById(R.id.textViewDoQuizOrNot).getVisibility());
    }

    @Test
    public void quittingAnExamAsksFirst() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), QuizKyuActivity.class);
        // The intent is built by hand with these extras, without going through the year list, and
        // the title then reads with the trial-test prefix.
        intent.putExtra("LEVEL_PREF", "n3_full");
        intent.putExtra("YEAR_PREF", "N3");
        intent.putExtra("ITEM_TITLE_PREF", "N3");
        QuizKyuActivity exam = start(QuizKyuActivity.class, intent);
        assertEquals("Luyện thi-N3", exam.getSupportActionBar().getTitle().toString());
        exam.findViewById(R.id.textViewQuit).performClick();
        assertEquals("Bạn có muốn thoát bài thi không?", dialogMessage());
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the quit dialog finishes the exam activity.
        assertTrue(exam.isFinishing());
    }
}
