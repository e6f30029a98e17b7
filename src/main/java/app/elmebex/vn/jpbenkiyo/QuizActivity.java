/*
 * Runs a timed multiple-choice quiz over a list of QuizObj received in the launching Intent, one
 * question at a time, while a 30-minute clock counts down. Answer buttons set mButtonSelect (1 to
 * 4, or 5 for none). The Next button, or for listening contests an auto-advance 10 s after the
 * clip ends, turns that selection into an entry of mListAnswer and shows the next question.
 * Listening questions carry a clip address after a "※" mark, which a MediaPlayer loads and plays
 * with a seek bar. After the last question, or when the clock runs out, the answers, contest and
 * questions go to QuizResultActivity and this screen finishes.
 */
package app.elmebex.vn.jpbenkiyo;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.model.Contest;
import app.elmebex.vn.jpbenkiyo.model.QuizObj;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import java.util.ArrayList;

public class QuizActivity extends AppCompatActivity implements View.OnTouchListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener {
    /**
     * Length of the whole-quiz clock in seconds, so 1800 s counts down from 30:00; reverseTimer
     * adds one more second so the first tick still shows the full count.
     */
    private static final int TIME_CLOCK = 1800;
    /**
     * Margin modes for setMarginQuestionDefault: MARGIN_DEFAULT gives 50 dp top and 20 dp bottom,
     * while MARGIN_FOR_KANJI, like any other value, gives 70 and 40.
     */
    private static final int MARGIN_DEFAULT = 0;
    private static final int MARGIN_FOR_KANJI = 1;

    private TextView mTextViewTimer;
    /**
     * Seconds left at the clock's last tick, -1 before the first; onResume starts the clock
     * again from them.
     */
    private int mSecondsLeft = -1;
    private TextView mTextViewQuestion;
    private TextView mTextViewNumberSentence;

    private Button mButtonType;
    private Button mButtonAns1;
    private Button mButtonAns2;
    private Button mButtonAns3;
    private Button mButtonAns4;
    private ImageButton buttonMp3;
    private TextView mTextViewUserName;
    private CountDownTimer countDownTimer;
    public ProgressBar progressBar;
    private SeekBar seekbar;
    private ImageView mImageViewUser;
    /**
     * Questions in display order, taken from the QUIZS_NORMAL extra and passed on to the result
     * screen; onCreate reads index 0, so the list must hold at least one item.
     */
    private ArrayList<QuizObj> mListQuizObjs;
    /**
     * One entry per question left behind, in order: the chosen button's 0-based index as text ("0"
     * to "3"), or "" when nothing was selected before an automatic advance.
     */
    private ArrayList<String> mListAnswer;

    /**
     * Clip address for the current listening question, the part after "※" in its question text;
     * settingMediaPlayer loads it.
     */
    private String mUrlMp3Quiz;
    /**
     * Extra keys shared with QuizResultActivity; ANSWER_TIME is sent only when the last question
     * is passed, not when the clock runs out.
     */
    public static final String ANSWER_TIME = "ANSWER_TIME";
    public static final String ANSWER_LIST = "ANSWER_LIST";
    /**
     * Index of the question on screen; every increment is capped so it stops at
     * mListQuizObjs.size(), which marks that all questions have been passed.
     */
    private int mCurrentQuiz = 0;
    /**
     * Selected answer button, 1 to 4, or 5 for no selection; it is stored as mButtonSelect - 1,
     * reset to 5 after each question, and setBackgroundButton paints from it.
     */
    private int mButtonSelect = 5;

    private Button mButtonNext;

    private Contest contest;
    // MediaPlayer
    private MediaPlayer mediaPlayer;
    /**
     * Clip length read from the player on each play-button click; it is 0 until the first click
     * and is the base for the seek bar percentages in both directions.
     */
    private int mediaFileLengthInMilliseconds;

    /**
     * Runs the seek bar refresh and the delayed auto-advance on the main thread, so
     * removeCallbacksAndMessages(null) drops both at once.
     */
    private final Handler handler = new Handler();
    /**
     * Loading dialog shown by setValueElement before a listening clip is prepared and dismissed
     * once preparation ends or fails.
     */
    private ProgressDialog progressDialog;

    // time truoc khi bat dau quiz
    private long mTimeStart;
    private LinearLayout mLayoutListening;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        // lay thoi gian hien tai
        mTimeStart = System.currentTimeMillis();

        mListAnswer = new ArrayList<>();
        // Unchecked cast of the serialized extra; the list and the CONTEST_PREF contest must both
        // be present, since both are read without a null check.
        mListQuizObjs = (ArrayList<QuizObj>) getIntent().getSerializableExtra("QUIZS_NORMAL");
        contest = getIntent().getParcelableExtra("CONTEST_PREF");
        // initView has to run before setValueElement: it binds every view, builds progressDialog
        // and, for listening contests, the play button and seek bar that the player uses. It also
        // starts the clock, just after mTimeStart was taken.
        initView(contest);

        setValueElement(mListQuizObjs.get(0));
    }

    /**
     * Binds and sets up every view once. The contest type is compared case-insensitively against
     * five names; an unknown type keeps the label from the layout and, not being listening, hides
     * the audio controls.
     */
    @SuppressWarnings("ConstantConditions")
    private void initView(Contest contest) {
        setValueUser();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // textviewTimer
        mTextViewTimer = (TextView) findViewById(R.id.textViewTimer);
        // reverse Timer
        reverseTimer(TIME_CLOCK, mTextViewTimer);
        // textViewQuestion
        mTextViewQuestion = (TextView) findViewById(R.id.textViewQuestion);
        // textViewNumberSentence
        mTextViewNumberSentence = (TextView) findViewById(R.id.textViewNumberSentence);
        // The question counter is 1-based, so index 0 shows as question 1.
        mTextViewNumberSentence.setText(getResources().getString(R.string.current_quiz, mCurrentQuiz + 1));
        mButtonType = (Button) findViewById(R.id.imageViewLevel);
        if (contest.getType().equalsIgnoreCase("structure")) {
            // The type label and the contest level fill the two arguments of the question_type
            // string.
            mButtonType.setText(getResources().getString(R.string.question_type, "NGỮ PHÁP", contest.getLevel()));
        } else if (contest.getType().equalsIgnoreCase("vocabulary")) {
            mButtonType.setText(getResources().getString(R.string.question_type, "TỪ VỰNG", contest.getLevel()));
        } else if (contest.getType().equalsIgnoreCase("kanji")) {
            mButtonType.setText(getResources().getString(R.string.question_type, "KANJI", contest.getLevel()));
        } else if (contest.getType().equalsIgnoreCase("reading")) {
            mButtonType.setText(getResources().getString(R.string.question_type, "ĐỌC HIỂU", contest.getLevel()));
        } else if (contest.getType().equalsIgnoreCase("listening")) {
            mButtonType.setText(getResources().getString(R.string.question_type, "NGHE HIỂU", contest.getLevel()));
        }
        // mButtonAns1
        mButtonAns1 = (Button) findViewById(R.id.buttonAns1);
        // mButtonAns2
        mButtonAns2 = (Button) findViewById(R.id.buttonAns2);
        // mButtonAns3
        mButtonAns3 = (Button) findViewById(R.id.buttonAns3);
        // mButtonAns4
        mButtonAns4 = (Button) findViewById(R.id.buttonAns4);
        // layout listening
        mLayoutListening = (LinearLayout) findViewById(R.id.layoutListening);
        // Only listening contests bind seekbar and buttonMp3; for other types they stay null,
        // which is why the seek bar callbacks test for null.
        if (contest.getType().equalsIgnoreCase("listening")) {
            mLayoutListening.setVisibility(View.VISIBLE);
            settingQuizListening();
        } else {
            mLayoutListening.setVisibility(View.GONE);
        }
        mButtonAns1.setOnClickListener(mOnClickButtonAnswer1);
        mButtonAns2.setOnClickListener(mOnClickButtonAnswer2);
        mButtonAns3.setOnClickListener(mOnClickButtonAnswer3);
        mButtonAns4.setOnClickListener(mOnClickButtonAnswer4);
        // next
        mButtonNext = (Button) findViewById(R.id.buttonNext);
        mButtonNext.setOnClickListener(mOnClickButtonNext);

        // time count per question

        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        // Triples the bar's height and starts it full at 100.
        progressBar.setScaleY(3f);
        progressBar.setProgress(100);
        progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        mButtonNext.setVisibility(View.VISIBLE);
    }
    private void setValueUser() {
        mImageViewUser = (ImageView) findViewById(R.id.imageViewUser);
        mTextViewUserName = (TextView) findViewById(R.id.textViewUserName);
        mTextViewUserName.setText("Player");
        mImageViewUser.setBackgroundResource(R.drawable.ic_account_circle_white_36dp);
    }

    /**
     * setting Listening Quiz
     */
    private void settingQuizListening() {
        seekbar = (SeekBar) findViewById(R.id.seekbar);
        // ImageButton player or pause
        buttonMp3 = (ImageButton) findViewById(R.id.buttonPlayMp3);
        buttonMp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // kiem tra
                if (mediaPlayer == null) {
                    // The player is null after stopPlaying or a failed load, so a new one is built
                    // from mUrlMp3Quiz before it is used; a clip that still fails leaves none.
                    settingMediaPlayer();
                    if (mediaPlayer == null) {
                        return;
                    }
                }
                // Duration is read again on each click because a new player is built for every
                // question; it is valid here since settingMediaPlayer prepares synchronously.
                mediaFileLengthInMilliseconds = mediaPlayer.getDuration(); // gets the song length in milliseconds from URL
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    buttonMp3.setBackgroundResource(R.drawable.ic_pause_circle_filled_blue_400_24dp);
                } else {
                    mediaPlayer.pause();
                    buttonMp3.setBackgroundResource(R.drawable.ic_play_circle_filled_blue_400_24dp);
                }
                // Updates the bar now and, while playing, keeps re-posting itself each second;
                // after a pause it runs once and the loop ends.
                primarySeekBarProgressUpdater();
            }
        });
        // Progress is a percentage: primarySeekBarProgressUpdater writes it from the play position
        // and onTouch reads it back as a fraction of the clip length.
        seekbar.setMax(99);
        seekbar.setOnTouchListener(this);

        // This player has no data source. setValueElement releases and replaces it when the first
        // listening question is shown.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }

    /**
     * setting media
     */
    private void settingMediaPlayer() {
        // Replaces the player with a new one for mUrlMp3Quiz; the old one is released first so
        // only one holds audio resources, and the listeners are set again because they belong to
        // the instance.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setDataSource(mUrlMp3Quiz);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    progressDialog.dismiss();
                }
            });
            // prepare() blocks until the source is ready. On a failure the loading dialog is
            // closed and the player released, so the play button loads the clip again.
            mediaPlayer.prepare();
        } catch (Exception e) {
            progressDialog.dismiss();
            mediaPlayer.release();
            mediaPlayer = null;
            e.printStackTrace();
        }
    }

    /**
     * Time count play mp3
     */
    private void primarySeekBarProgressUpdater() {
        // Progress is position ÷ length × 100 in float: 45,000 ms into a 180,000 ms clip gives
        // 0.25 × 100 = 25, while integer division would give 0 for any point before the end.
        if (seekbar != null && mediaPlayer != null) {
            seekbar.setProgress((int) (((float) mediaPlayer.getCurrentPosition() / mediaFileLengthInMilliseconds) * 100)); // This math construction give a percentage of "was playing"/"song length"
            // Re-posts only while playing, so a pause, completion or stopPlaying ends the loop;
            // removeCallbacksAndMessages in the Next handler and onDestroy also cancels a pending
            // run.
            if (mediaPlayer.isPlaying()) {
                Runnable updater = new Runnable() {
                    @Override
                    public void run() {
                        primarySeekBarProgressUpdater();
                    }
                };
                handler.postDelayed(updater, 1000); // 1 second
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Seeks only while a clip is playing. The length is divided by 100 first, in integer math:
        // 180,000 ms gives 1,800 ms per step, and progress 25 seeks to 45,000 ms.
        if (view.getId() == R.id.seekbar) {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    SeekBar sb = (SeekBar) view;
                    // kiem tra
                    int playPositionInMillisecconds = (mediaFileLengthInMilliseconds / 100) * sb.getProgress();
                    mediaPlayer.seekTo(playPositionInMillisecconds);
                }
            }
        }
        // Returning false lets the SeekBar handle the touch too, so its thumb still moves; this
        // listener runs before that handling, so getProgress gives the position set by the
        // previous event.
        return false;
    }

    /**
     * onCompletion
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The play button is made unclickable until the next question is shown, so the finished
        // clip cannot be restarted while the 10 s auto-advance is pending.
        buttonMp3.setBackgroundResource(R.drawable.ic_play_circle_filled_blue_400_24dp);
        buttonMp3.setClickable(false);
        autoNextQuiz();
    }
    /**
     * Auto next
     */
    private void autoNextQuiz() {
        // After 10,000 ms this records the current selection, or "" if none, then shows the next
        // question or opens the results. A Next click in between cancels it through
        // removeCallbacksAndMessages, so one question is not recorded twice.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mButtonSelect == 5) {
                    mListAnswer.add("");
                } else {
                    mListAnswer.add("" + (mButtonSelect - 1));
                    mButtonSelect = 5;
                }
                setBackgroundButton();
                // The capped increment keeps mCurrentQuiz at most size(): with 10 questions,
                // leaving index 9 gives 10, which fails the check below and opens the results.
                if (mCurrentQuiz <= mListQuizObjs.size() - 1) {
                    mCurrentQuiz++;
                }
                if (mCurrentQuiz < mListQuizObjs.size()) {
                    mTextViewNumberSentence.setText(getResources().getString(R.string.current_quiz, mCurrentQuiz + 1));
                    // The old player is stopped and released before setValueElement builds one for
                    // the next clip, and the play button is made clickable again only after that.
                    stopPlaying();
                    setValueElement(mListQuizObjs.get(mCurrentQuiz));
                    buttonMp3.setClickable(true);
                } else {
                    Intent intent = new Intent(QuizActivity.this, QuizResultActivity.class);
                    intent.putStringArrayListExtra(ANSWER_LIST, mListAnswer);
                    intent.putExtra("CONTEST_PREF", contest);
                    intent.putExtra("QUIZS_NORMAL", mListQuizObjs);
                    // Elapsed milliseconds since onCreate, time spent paused included.
                    intent.putExtra(ANSWER_TIME, System.currentTimeMillis() - mTimeStart);
                    startActivity(intent);
                    finish();
                }
            }
        }, 10000);
    }

    /**
     * onBufferingUpdate
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        if (seekbar != null) {
            // percent is the buffered share of the clip, 0 to 100, shown as the secondary bar
            // behind the play position.
            seekbar.setSecondaryProgress(percent);
        }
    }

    /**
     * reverse Timer count time
     *
     * @param seconds  total seconds to count down
     * @param textView view showing the remaining time
     */
    private void reverseTimer(int seconds, final TextView textView) {
        // Total is seconds plus 1 s, ticking every 1 s. The first tick comes just under the total,
        // so 1800 s gives about 1,800,9xx ms, which divides to 1800 and shows 30:00; without the
        // extra second the first display would be 29:59.
        countDownTimer = new CountDownTimer(seconds * 1000 + 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Worked example: 1,234,567 ms gives 1234 s, then hours 0, minutes 20, seconds 34,
                // shown as "20:34". Hours are split off but not shown; with the 1800 s clock they
                // are always 0.
                int seconds = (int) (millisUntilFinished / 1000);
                // Saved on every tick so that onResume can restart the clock from here after
                // onPause cancels it.
                mSecondsLeft = seconds;
                int hours = seconds / (60 * 60);
                int tempMint = (seconds - (hours * 60 * 60));
                int minutes = tempMint / 60;
                seconds = tempMint - (minutes * 60);
                textView.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
            }

            @Override
            public void onFinish() {
                // Time-up path: the answers recorded so far go to the results with no ANSWER_TIME
                // extra, and the question on screen adds no entry, so the answer list can be
                // shorter than the question list.
                textView.setText(getResources().getString(R.string.time_finish));
                Intent intent = new Intent(QuizActivity.this, QuizResultActivity.class);
                intent.putExtra("CONTEST_PREF", contest);
                intent.putStringArrayListExtra(ANSWER_LIST, mListAnswer);
                intent.putExtra("QUIZS_NORMAL", mListQuizObjs);
                startActivity(intent);
                finish();
            }
        };
        countDownTimer.start();
    }

    /**
     * Onclick Button Answer
     */
    View.OnClickListener mOnClickButtonAnswer1 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A tap only marks the choice and repaints the buttons, and tapping another button
            // replaces it; nothing is recorded until Next or the auto-advance.
            mButtonSelect = 1;
            setBackgroundButton();
        }
    };

    /**
     * Onclick Button Answer
     */
    View.OnClickListener mOnClickButtonAnswer2 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mButtonSelect = 2;
            setBackgroundButton();
        }
    };

    /**
     * Onclick Button Answer
     */
    View.OnClickListener mOnClickButtonAnswer3 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mButtonSelect = 3;
            setBackgroundButton();
        }
    };

    /**
     * Onclick Button Answer
     */
    View.OnClickListener mOnClickButtonAnswer4 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mButtonSelect = 4;
            setBackgroundButton();
        }
    };

    /**
     * Onclick for next button
     */
    View.OnClickListener mOnClickButtonNext = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // With no selection nothing is recorded and the question stays; a playing clip is
            // paused and the user is asked to choose, and OK only closes the dialog.
            if (mButtonSelect == 5) {
                if (mediaPlayer != null){
                    mediaPlayer.pause();
                    buttonMp3.setBackgroundResource(R.drawable.ic_play_circle_filled_blue_400_24dp);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(QuizActivity.this);
                builder.setMessage(getResources().getString(R.string.please_select_answer));
                builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            } else {
                // Releases any player, which does nothing outside listening contests, before the
                // next question builds a new one.
                stopPlaying();
                // An answer given within the 10 s after the clip ends replaces the pending
                // autoNextQuiz.
                handler.removeCallbacksAndMessages(null);
                if (contest.getType().equalsIgnoreCase("listening")) {
                    buttonMp3.setBackgroundResource(R.drawable.ic_play_circle_filled_blue_400_24dp);
                    buttonMp3.setClickable(true);
                }
                // Stores the 0-based index, so button 3 becomes "2".
                mListAnswer.add("" + (mButtonSelect - 1));
                mButtonSelect = 5;
                setBackgroundButton();
                // The same capped advance as autoNextQuiz; once the index reaches size() the
                // results open instead of another question.
                if (mCurrentQuiz <= mListQuizObjs.size() - 1) {
                    mCurrentQuiz++;
                }
                if (mCurrentQuiz < mListQuizObjs.size()) {
                    mTextViewNumberSentence.setText(getResources().getString(R.string.current_quiz, mCurrentQuiz + 1));
                    setValueElement(mListQuizObjs.get(mCurrentQuiz));
                } else {
                    Intent intent = new Intent(QuizActivity.this, QuizResultActivity.class);
                    intent.putStringArrayListExtra(ANSWER_LIST, mListAnswer);
                    intent.putExtra("CONTEST_PREF", contest);
                    intent.putExtra("QUIZS_NORMAL", mListQuizObjs);
                    intent.putExtra(ANSWER_TIME, System.currentTimeMillis() - mTimeStart);
                    startActivity(intent);
                    finish();
                }
            }
        }
    };

    /**
     * stopPlaying media
     */
    private void stopPlaying() {
        // The field is nulled after release so that the play button's listener builds a fresh
        // player instead of using a released one.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Turns the clock text "mm:ss" into seconds elapsed since 30:00: "29:15" gives (30 − 29 − 1) ×
     * 60 + (60 − 15) = 45, and "30:00" gives −60 + 60 = 0. It needs the text in mm:ss form, so it
     * cannot parse the time-up message.
     */
    private int getTime() {
        String mTime = mTextViewTimer.getText().toString();
        String[] mSptime = mTime.split(":");
        int mMinutes = 30 - Integer.parseInt(mSptime[0]) - 1;
        int mSeconds = 60 - Integer.parseInt(mSptime[1]);
        return mMinutes * 60 + mSeconds;
    }

    /**
     * Setting Value for Text
     *
     * @param quizObj quiz to show
     */
    private void setValueElement(QuizObj quizObj) {
        // Repaints the answer buttons from mButtonSelect; every caller leaves it at 5 first, so
        // any highlight from the previous question is cleared.
        setBackgroundButton();
        if (contest.getType().equalsIgnoreCase("listening")) {
            // The dialog is shown before settingMediaPlayer prepares the clip, which dismisses it
            // through onPrepared or in its catch. The question text must hold "※": the part before
            // it is shown and the part after it is the clip address, so "A※B" shows A and loads B.
            progressDialog.show();
            setMarginQuestionDefault(MARGIN_DEFAULT);
            if (quizObj.getQuestion().contains("※")) {
                String[] spQuestion = quizObj.getQuestion().split("※");
                mTextViewQuestion.setText(spQuestion[0]);
                mUrlMp3Quiz = spQuestion[1];
                // tai ve
                settingMediaPlayer();
            }
        } else if (contest.getType().equalsIgnoreCase("reading")) {
            // Reading questions use the smaller margins; every type other than listening and
            // reading uses the larger ones.
            setMarginQuestionDefault(MARGIN_DEFAULT);
            mTextViewQuestion.setText(quizObj.getQuestion());
        } else {
            setMarginQuestionDefault(MARGIN_FOR_KANJI);
            mTextViewQuestion.setText(quizObj.getQuestion());
        }
        // Answers come as one string split on "※" into four labels numbered 1 to 4, so "a※b※c※d"
        // gives "1. a" to "4. d". At least four pieces are needed, and String.split drops trailing
        // empty pieces, so "a※b※c※" yields only three. Without "※" the buttons keep their earlier
        // labels.
        String mAnswer = quizObj.getAnswer();
        if (mAnswer != null) {
            if (mAnswer.contains("※")) {
                String[] mAnswers = mAnswer.split("※");
                mButtonAns1.setText(1 + ". " + mAnswers[0]);
                mButtonAns2.setText(2 + ". " + mAnswers[1]);
                mButtonAns3.setText(3 + ". " + mAnswers[2]);
                mButtonAns4.setText(4 + ". " + mAnswers[3]);
            }

        }
    }

    /**
     * @param marginMode MARGIN_DEFAULT for the smaller margins, otherwise the larger ones
     */
    private void setMarginQuestionDefault(int marginMode) {
        // Builds new wrap_content layout params for the question text with 20 left and right and
        // the mode's top and bottom, each passed through Utilities.convertDpToPixels; the new
        // params carry no RelativeLayout rules, only size and margins.
        int mMinTop;
        int mMinBottom;
        if (marginMode == MARGIN_DEFAULT) {
            mMinTop = 50;
            mMinBottom = 20;
        } else {
            mMinTop = 70;
            mMinBottom = 40;
        }
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(Utilities.convertDpToPixels(20, this), Utilities.convertDpToPixels(mMinTop, this), Utilities.convertDpToPixels(20, this), Utilities.convertDpToPixels(mMinBottom, this));
        mTextViewQuestion.setLayoutParams(params);
    }

    /**
     * set BackGround Button
     */
    @SuppressWarnings("deprecation")
    private void setBackgroundButton() {
        // Highlights the button numbered mButtonSelect with the pressed background and
        // colorPrimaryDark text and shows the other three plain with white text; 5 shows all four
        // plain, and any other value leaves the buttons as they were.
        if (mButtonSelect == 5) {
            mButtonAns1.setBackgroundResource(R.drawable.bg_answer_btn);
            mButtonAns2.setBackgroundResource(R.drawable.bg_answer_btn);
            mButtonAns3.setBackgroundResource(R.drawable.bg_answer_btn);
            mButtonAns4.setBackgroundResource(R.drawable.bg_answer_btn);
            mButtonAns1.setTextColor(Color.WHITE);
            mButtonAns2.setTextColor(Color.WHITE);
            mButtonAns3.setTextColor(Color.WHITE);
            mButtonAns4.setTextColor(Color.WHITE);
        } else if (mButtonSelect == 4) {
            mButtonAns1.setBackgroundResource(R.drawable.bg_answer_btn);
            mButtonAns2.setBackgroundResource(R.drawable.bg_answer_btn);
            mButtonAns3.setBackgroundResource(R.drawable.bg_answer_btn);
            mButtonAns4.setBackgroundResource(R.drawable.bg_answer_btn_press);
            mButtonAns1.setTextColor(Color.WHITE);
            mButtonAns2.setTextColor(Color.WHITE);
            mButtonAns3.setTextColor(Color.WHITE);
            mButtonAns4.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        } else if (mButtonSelect == 3) {
            mButtonAns1.setBackgroundResource(R.drawable.bg_answer_btn);
            mButtonAns2.setBackgroundResource(R.drawable.bg_answer_btn);
            mButtonAns3.setBackgroundResource(R.drawable.bg_answer_btn_press);
            mButtonAns4.setBackgroundResource(R.drawable.bg_answer_btn);
            mButtonAns1.setTextColor(Color.WHITE);
            mButtonAns2.setTextColor(Color.WHITE);
            mButtonAns3.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            mButtonAns4.setTextColor(Color.WHITE);

        } else if (mButtonSelect == 2) {
            mButtonAns1.setBackgroundResource(R.drawable.bg_answer_btn);
            mButtonAns2.setBackgroundResource(R.drawable.bg_answer_btn_press);
            mButtonAns3.setBackgroundResource(R.drawable.bg_answer_btn);
            mButtonAns4.setBackgroundResource(R.drawable.bg_answer_btn);
            mButtonAns1.setTextColor(Color.WHITE);
            mButtonAns2.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            mButtonAns3.setTextColor(Color.WHITE);
            mButtonAns4.setTextColor(Color.WHITE);

        } else if (mButtonSelect == 1) {
            mButtonAns1.setBackgroundResource(R.drawable.bg_answer_btn_press);
            mButtonAns2.setBackgroundResource(R.drawable.bg_answer_btn);
            mButtonAns3.setBackgroundResource(R.drawable.bg_answer_btn);
            mButtonAns4.setBackgroundResource(R.drawable.bg_answer_btn);
            mButtonAns2.setTextColor(Color.WHITE);
            mButtonAns1.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            mButtonAns3.setTextColor(Color.WHITE);
            mButtonAns4.setTextColor(Color.WHITE);
        }
    }

    /**
     * onPause
     */
    @Override
    public void onPause() {
        super.onPause();
        // Only a playing clip is paused; onResume does not start it again, so the user presses
        // play to continue.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        // The clock is cancelled, not paused. CountDownTimer has no resume, so onResume starts a
        // new one from the seconds left.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A value of -1 means no tick has been recorded, and only the clock started in initView
        // exists. Otherwise a new clock starts from the saved seconds: 900 left gives 901,000 ms
        // and a first display of 15:00.
        if (mSecondsLeft >= 0) {
            reverseTimer(mSecondsLeft, mTextViewTimer);
        }
    }

    /**
     * Releases the player and drops a pending auto-advance when the screen closes.
     */
    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * custom progress
     */
    public class MyCountDownTimer extends CountDownTimer {

        /**
         * @param startTime startTime
         * @param interval  interval
         */
        public MyCountDownTimer(long startTime, long interval) {
            // super
            super(startTime, interval);
        }

        /**
         * Maps the remaining milliseconds to 0 to 100 bar steps: a 10,000 ms timer starts at 100,
         * and 4,500 ms left shows 45.
         */
        @Override
        public void onTick(long l) {

            // progress
            int progress = (int) (l / 100);
            // progress
            progressBar.setProgress(progress);

        }

        @Override
        public void onFinish() {
            progressBar.setProgress(0);
            // Records the selection as the Next button does, or "" if none, then clears it and
            // advances the index and the question counter, capped at size() as elsewhere.
            if (mButtonSelect == 5) {
                mListAnswer.add("");
            } else {
                mListAnswer.add("" + (mButtonSelect - 1));
            }
            mButtonSelect = 5;
            if (mCurrentQuiz <= mListQuizObjs.size() - 1) {
                mCurrentQuiz++;
            }
            if (mCurrentQuiz < mListQuizObjs.size()) {
                mTextViewNumberSentence.setText(getResources().getString(R.string.current_quiz, mCurrentQuiz + 1));
            }
        }
    }
}
