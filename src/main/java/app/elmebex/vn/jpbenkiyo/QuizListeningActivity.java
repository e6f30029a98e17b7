/*
 * Runs a timed listening quiz: it reads a list of QuizListening items and a Contest from the
 * launching intent, shows one question at a time with four answer buttons and an audio clip, and
 * collects the chosen answer indexes. setValueElement fills the views and rebuilds the MediaPlayer
 * for each question. While the clip plays, a one-second handler loop mirrors playback on the seek
 * bar, and the end of a clip schedules an automatic advance ten seconds later. Next and that
 * advance share mButtonSelect, mCurrentQuiz and mListAnswer. After the last question, or when the
 * 30-minute countdown ends, QuizResultActivity starts with the answers and the contest, and this
 * screen finishes.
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
import app.elmebex.vn.jpbenkiyo.model.QuizListening;
import app.elmebex.vn.jpbenkiyo.util.Constants;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

/**
 * Touch events on the seek bar seek the player, completion schedules the auto-advance, and
 * buffering updates fill the seek bar's secondary progress.
 */
public class QuizListeningActivity extends AppCompatActivity implements View.OnTouchListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener {
    /**
     * Intent key for mListAnswer when QuizResultActivity is started.
     */
    public static final String ANSWER_LIST = "ANSWER_LIST";
    /**
     * Intent key for the milliseconds since onCreate. Only Next and the auto-advance add it; the
     * countdown's onFinish path leaves it out.
     */
    public static final String ANSWER_TIME = "ANSWER_TIME";

    /**
     * One entry per question passed, in quiz order. The entry is "0" to "3" for the chosen button
     * index, or "" when the auto-advance ran with no button chosen.
     */
    private ArrayList<String> mListAnswer;
    private ArrayList<QuizListening> mListQuizObjs;
    private Contest contest;
    /**
     * Index into mListQuizObjs of the question on screen. It reaches the list size once the last
     * question is answered.
     */
    private int mCurrentQuiz = 0;
    /**
     * 1 to 4 is the highlighted answer button and 5 means none chosen. Every recorded answer
     * resets it to 5.
     */
    private int mButtonSelect = 5;
    /**
     * setValueElement writes it from the quiz, and settingMediaPlayer reads it as the data source.
     */
    private String mUrlMp3Quiz;
    private static final int MARGIN_DEFAULT = 0;
    private static final int MARGIN_FOR_KANJI = 1;

    // widget
    private TextView mTextViewTimer;
    private TextView mTextViewNumberSentence;
    private TextView mTextViewQuestion;
    private Button mButtonType;
    private Button mButtonAns1;
    private Button mButtonAns2;
    private Button mButtonAns3;
    private Button mButtonAns4;
    private Button mButtonNext;
    private ImageView mImageViewUser;
    private TextView mTextViewUserName;

    private ProgressDialog progressDialog;
    private MediaPlayer mediaPlayer;
    /**
     * Refreshed on each play click. Both the seek bar percentage and the seek position are
     * computed from it.
     */
    private int mediaFileLengthInMilliseconds;
    /**
     * One handler serves the seek bar polling and the delayed auto-advance, so
     * removeCallbacksAndMessages(null) cancels both at once.
     */
    private final Handler handler = new Handler();
    private SeekBar seekbar;
    private LinearLayout mLayoutListening;
    private ImageButton buttonMp3;

    private ImageView mImageViewQuiz;
    /**
     * Wall-clock start of the quiz, subtracted to give the ANSWER_TIME value.
     */
    private long mTimeStart;
    public ProgressBar progressBar;
    private CountDownTimer countDownTimer;
    /**
     * Seconds left at the countdown's last tick, -1 before the first; onResume starts the
     * countdown again from them.
     */
    private int mSecondsLeft = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_listening);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setCurrentScreen(this, this.getLocalClassName(), null);
        mTimeStart = System.currentTimeMillis();
        mListAnswer = new ArrayList<>();
        // The list must hold at least one quiz because its first element is shown at once.
        mListQuizObjs = (ArrayList<QuizListening>) getIntent().getSerializableExtra("QUIZS_NORMAL");
        contest = getIntent().getParcelableExtra("CONTEST_PREF");
        // initView must run first: setValueElement writes into the views it finds and reads the
        // contest level.
        initView(contest);
        setValueElement(mListQuizObjs.get(0));
    }

    private void initView(Contest contest) {
        setValueUser();
        mImageViewQuiz = (ImageView) findViewById(R.id.imageViewQuizListening);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(this.getResources().getString(R.string.loading));

        mTextViewTimer = (TextView) findViewById(R.id.textViewTimer);
        // 30 * 60 = 1800 seconds, so the countdown starts as soon as the screen is built.
        reverseTimer(30 * 60, mTextViewTimer);

        mTextViewQuestion = (TextView) findViewById(R.id.textViewQuestion);
        mTextViewNumberSentence = (TextView) findViewById(R.id.textViewNumberSentence);
        // The label shows the 1-based position, so index 0 is shown as question 1.
        mTextViewNumberSentence.setText(this.getResources().getString(R.string.current_quiz, mCurrentQuiz + 1));
        mButtonType = (Button) findViewById(R.id.imageViewLevel);
        // The button shows the contest type in upper case together with its level.
        mButtonType.setText(this.getResources().getString(R.string.question_type, contest.getType().toUpperCase(), contest.getLevel()));

        mButtonAns1 = (Button) findViewById(R.id.buttonAns1);
        mButtonAns2 = (Button) findViewById(R.id.buttonAns2);
        mButtonAns3 = (Button) findViewById(R.id.buttonAns3);
        mButtonAns4 = (Button) findViewById(R.id.buttonAns4);
        mLayoutListening = (LinearLayout) findViewById(R.id.layoutListening);
        mLayoutListening.setVisibility(View.VISIBLE);
        // Finds the seek bar and play button and creates the first player, which setValueElement
        // replaces right after.
        settingQuizListening();

        mButtonAns1.setOnClickListener(mOnClickButtonAnswer1);
        mButtonAns2.setOnClickListener(mOnClickButtonAnswer2);
        mButtonAns3.setOnClickListener(mOnClickButtonAnswer3);
        mButtonAns4.setOnClickListener(mOnClickButtonAnswer4);

        mButtonNext = (Button) findViewById(R.id.buttonNext);
        mButtonNext.setOnClickListener(mOnClickButtonNext);

        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        progressBar.setScaleY(3f);
        progressBar.setProgress(100);
        // The progress bar starts full, is stretched three times in height and tinted with the
        // accent colour.
        progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(QuizListeningActivity.this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
    }

    private void setValueUser() {
        // The user slot gets an empty name and the default account icon.
        mImageViewUser = (ImageView) findViewById(R.id.imageViewUser);
        mTextViewUserName = (TextView) findViewById(R.id.textViewUserName);
        mTextViewUserName.setText("");
        mImageViewUser.setBackgroundResource(R.drawable.ic_account_circle_white_36dp);
    }

    private void settingQuizListening() {
        seekbar = (SeekBar) findViewById(R.id.seekbar);
        buttonMp3 = (ImageButton) findViewById(R.id.buttonPlayMp3);
        buttonMp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stopPlaying or a failed load leaves the player null, so the player is rebuilt
                // from the current quiz URL on demand; a clip that still fails leaves none.
                if (mediaPlayer == null) {
                    settingMediaPlayer();
                    if (mediaPlayer == null) return;
                }
                /** Getting the length of the audio in ms */
                mediaFileLengthInMilliseconds = mediaPlayer.getDuration();
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    buttonMp3.setBackgroundResource(R.drawable.ic_pause_circle_filled_blue_400_24dp);
                } else {
                    mediaPlayer.pause();
                    buttonMp3.setBackgroundResource(R.drawable.ic_play_circle_filled_blue_400_24dp);
                }
                // Starts the seek bar loop. It posts itself again every second only while the
                // player is playing, so a pause ends it.
                primarySeekBarProgressUpdater();
            }
        });
        // The seek bar has range 0 to 99, but the progress formula and buffering percent can reach
        // 100, which clamps to the end.
        seekbar.setMax(99);
        seekbar.setOnTouchListener(this);
        // This player has no data source. setValueElement releases and replaces it with one built
        // by settingMediaPlayer.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }

    private void settingMediaPlayer() {
        try {
            // An older player is released first so that only one native player is held at a time.
            if (mediaPlayer != null) mediaPlayer.release();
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
            // prepare blocks until the source is ready, so getDuration on the play click returns
            // the clip length.
            mediaPlayer.prepare(); // might take long! (for buffering, etc)
        } catch (Exception e) {
            // On failure the loading dialog is still dismissed and the player released, so the
            // play button loads the clip again.
            progressDialog.dismiss();
            mediaPlayer.release();
            mediaPlayer = null;
            e.printStackTrace();
        }
    }

    private void primarySeekBarProgressUpdater() {
        if (seekbar != null && mediaPlayer != null) {
            // For example, position 15000 ms in a 60000 ms clip gives 0.25 * 100 = 25.
            seekbar.setProgress((int) (((float) mediaPlayer.getCurrentPosition() / mediaFileLengthInMilliseconds) * 100)); // This math construction give a percentage of "was playing"/"song length"
            if (mediaPlayer.isPlaying()) {
                Runnable notification = new Runnable() {
                    public void run() {
                        primarySeekBarProgressUpdater();
                    }
                };
                handler.postDelayed(notification, 1000);
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Seeks only while playing. A paused or missing player ignores the touch.
        if (view.getId() == R.id.seekbar) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                /** Seeking the media player to the precise position */
                SeekBar sb = (SeekBar) view;
                // The length is divided by 100 first with integer division. A 60000 ms clip at
                // progress 25 seeks to 600 * 25 = 15000 ms.
                int playPositionInMillisecconds = (mediaFileLengthInMilliseconds / 100) * sb.getProgress();
                mediaPlayer.seekTo(playPositionInMillisecconds);
            }
        }
        // Returning false lets the SeekBar still handle the touch and move its thumb.
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        buttonMp3.setBackgroundResource(R.drawable.ic_play_circle_filled_blue_400_24dp);
        // Playback is locked after completion until autoNextQuiz or Next loads the next quiz and
        // unlocks it.
        buttonMp3.setClickable(false);
        autoNextQuiz();
    }

    private void autoNextQuiz() {
        // Runs ten seconds after the clip ends unless Next or onDestroy clears the handler first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With no button chosen, the auto-advance records "" so that answers stay aligned
                // with question indexes.
                if (mButtonSelect == 5) {
                    mListAnswer.add("");
                } else {
                    // Button 1 to 4 is stored as "0" to "3".
                    mListAnswer.add(mButtonSelect - 1 + "");
                    mButtonSelect = 5;
                }
                setBackgroundButton();
                // The guard keeps mCurrentQuiz from going past the list size, so the check below
                // then picks the result screen.
                if (mCurrentQuiz <= mListQuizObjs.size() - 1) mCurrentQuiz++;

                if (mCurrentQuiz < mListQuizObjs.size()) {
                    mTextViewNumberSentence.setText(QuizListeningActivity.this.getResources().getString(R.string.current_quiz, mCurrentQuiz + 1));
                    // The player is released before setValueElement builds the next one. No
                    // loading dialog is shown on this path.
                    stopPlaying();
                    setValueElement(mListQuizObjs.get(mCurrentQuiz));
                    buttonMp3.setClickable(true);
                } else {
                    // Same hand-off as the Next button: answers, contest, quiz list and elapsed
                    // time.
                    Intent intent = new Intent(QuizListeningActivity.this, QuizResultActivity.class);
                    intent.putStringArrayListExtra(ANSWER_LIST, mListAnswer);
                    intent.putExtra("CONTEST_PREF", contest);
                    intent.putExtra("QUIZS_NORMAL", mListQuizObjs);
                    intent.putExtra(ANSWER_TIME, System.currentTimeMillis() - mTimeStart);
                    startActivity(intent);
                    finish();
                }

            }
        }, 10 * 1000);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        // i is the buffered percentage, drawn as the seek bar's secondary progress.
        if (seekbar != null) seekbar.setSecondaryProgress(i);
    }

    View.OnClickListener mOnClickButtonAnswer1 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each answer listener only stores its button number and redraws the highlight.
            // Nothing is recorded until Next or the auto-advance runs.
            mButtonSelect = 1;
            setBackgroundButton();
        }
    };

    View.OnClickListener mOnClickButtonAnswer2 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mButtonSelect = 2;
            setBackgroundButton();
        }
    };

    View.OnClickListener mOnClickButtonAnswer3 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mButtonSelect = 3;
            setBackgroundButton();
        }
    };

    View.OnClickListener mOnClickButtonAnswer4 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mButtonSelect = 4;
            setBackgroundButton();
        }
    };

    View.OnClickListener mOnClickButtonNext = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // With nothing chosen, the audio pauses and the dialog asks for an answer. The
            // question index and the answer list stay unchanged.
            if (mButtonSelect == 5) {
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    buttonMp3.setBackgroundResource(R.drawable.ic_play_circle_filled_blue_400_24dp);
                }
                AlertDialog.Builder dialog = new AlertDialog.Builder(QuizListeningActivity.this);
                dialog.setMessage(getResources().getString(R.string.please_select_answer));
                dialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                dialog.show();
            } else {
                // The current player is released before setValueElement builds the next one, and
                // an answer given within the 10 seconds after the audio ends replaces the pending
                // autoNextQuiz.
                stopPlaying();
                handler.removeCallbacksAndMessages(null);
                // The play button is unlocked again only for the contest type "listening". The
                // completion handler may have locked it.
                if (contest.getType().equalsIgnoreCase("listening")) {
                    buttonMp3.setBackgroundResource(R.drawable.ic_play_circle_filled_blue_400_24dp);
                    buttonMp3.setClickable(true);
                }
                // The stored value is the button number minus one, so choosing button 3 records
                // "2".
                mListAnswer.add(mButtonSelect - 1 + "");
                mButtonSelect = 5;
                setBackgroundButton();
                if (mCurrentQuiz <= mListQuizObjs.size() - 1) mCurrentQuiz++;
                if (mCurrentQuiz < mListQuizObjs.size()) {
                    mTextViewNumberSentence.setText(QuizListeningActivity.this.getResources().getString(R.string.current_quiz, mCurrentQuiz + 1));
                    // The loading dialog covers the blocking prepare inside setValueElement, which
                    // dismisses it at the end.
                    progressDialog.show();
                    setValueElement(mListQuizObjs.get(mCurrentQuiz));
                } else {
                    Intent intent = new Intent(QuizListeningActivity.this, QuizResultActivity.class);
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

    private void reverseTimer(int Seconds, final TextView tv) {
        // The extra 1000 ms makes the first tick's truncated seconds read 1800, so the label
        // starts at 30:00 rather than 29:59.
        countDownTimer = new CountDownTimer(Seconds * 1000 + 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                // The raw remaining seconds are saved before being split, so onResume can restart
                // from them.
                mSecondsLeft = seconds;
                int hours = seconds / (60 * 60);
                int tempMint = (seconds - (hours * 60 * 60));
                int minutes = tempMint / 60;
                // For example, 754 seconds gives hours 0, minutes 12 and seconds 34, shown as
                // "12:34". Hours are computed but not shown.
                seconds = tempMint - (minutes * 60);

                tv.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
            }

            // When time runs out the result screen opens with the answers collected so far,
            // whatever question is on screen.
            public void onFinish() {
                tv.setText(getResources().getString(R.string.time_finish));
                Intent intent = new Intent(QuizListeningActivity.this, QuizResultActivity.class);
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
     * stop, release and null the player. Callers that need audio afterwards must call
     * settingMediaPlayer again.
     */
    private void stopPlaying() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private int getTime() {
        String string = mTextViewTimer.getText().toString();
        String[] parts = string.split(":");
        String time1 = parts[0];
        String time2 = parts[1];
        return ((30 - Integer.parseInt(time1) - 1) * 60) + (60 - Integer.parseInt(time2));
    }


    private void setValueElement(QuizListening quiz) {
        // The contest level "1" to "5" picks the position table that decides whether the quiz id
        // has an image. For any other level the image view keeps its previous visibility.
        if (contest.getLevel().equalsIgnoreCase("1")) {
            // The quiz keyId must parse as an integer here, or parseInt throws.
            if (Utilities.getInstance().isContainImage(Constants.POS_IMAGE_N1, Integer.parseInt(quiz.getKeyId()))) {
                mImageViewQuiz.setVisibility(View.VISIBLE);
                Utilities.getInstance().setImageQuiz(QuizListeningActivity.this, contest.getLevel(), mImageViewQuiz, Integer.parseInt(quiz.getKeyId()));
            } else mImageViewQuiz.setVisibility(View.GONE);
        } else if (contest.getLevel().equalsIgnoreCase("2")) {
            if (Utilities.getInstance().isContainImage(Constants.POS_IMAGE_N2, Integer.parseInt(quiz.getKeyId()))) {
                mImageViewQuiz.setVisibility(View.VISIBLE);
                Utilities.getInstance().setImageQuiz(QuizListeningActivity.this, contest.getLevel(), mImageViewQuiz, Integer.parseInt(quiz.getKeyId()));
            } else mImageViewQuiz.setVisibility(View.GONE);
        } else if (contest.getLevel().equalsIgnoreCase("3")) {
            if (Utilities.getInstance().isContainImage(Constants.POS_IMAGE_N3, Integer.parseInt(quiz.getKeyId()))) {
                mImageViewQuiz.setVisibility(View.VISIBLE);
                Utilities.getInstance().setImageQuiz(QuizListeningActivity.this, contest.getLevel(), mImageViewQuiz, Integer.parseInt(quiz.getKeyId()));
            } else mImageViewQuiz.setVisibility(View.GONE);
        } else if (contest.getLevel().equalsIgnoreCase("4")) {
            if (Utilities.getInstance().isContainImage(Constants.POS_IMAGE_N4, Integer.parseInt(quiz.getKeyId()))) {
                Utilities.getInstance().setImageQuiz(QuizListeningActivity.this, contest.getLevel(), mImageViewQuiz, Integer.parseInt(quiz.getKeyId()));
                mImageViewQuiz.setVisibility(View.VISIBLE);
            } else mImageViewQuiz.setVisibility(View.GONE);
        } else if (contest.getLevel().equalsIgnoreCase("5")) {
            if (Utilities.getInstance().isContainImage(Constants.POS_IMAGE_N5, Integer.parseInt(quiz.getKeyId()))) {
                mImageViewQuiz.setVisibility(View.VISIBLE);
                Utilities.getInstance().setImageQuiz(QuizListeningActivity.this, contest.getLevel(), mImageViewQuiz, Integer.parseInt(quiz.getKeyId()));
            } else mImageViewQuiz.setVisibility(View.GONE);
        }


        setBackgroundButton();
        // Resets the question text to the default margins on every question.
        setMarginQuestionDefault(MARGIN_DEFAULT);
        mTextViewQuestion.setText(quiz.getQuestion());
        mUrlMp3Quiz = quiz.getUrlMp3();
        // Builds a prepared player for the new clip. If it fails, the player is left null and the
        // play button retries the load.
        settingMediaPlayer();

        String answer = quiz.getAnswer();
        String[] answers;
        // The answer string is split on "※" and needs at least four parts. A null answer, or one
        // without the separator, leaves the previous question's button labels.
        if (answer != null && answer.contains("※")) {
            answers = answer.split("※");
            // Image answers "IMAGE A" to "IMAGE D" are shown as "IMAGE 1" to "IMAGE 4", matching
            // the button numbering. The match ignores case.
            if (answers[0].equalsIgnoreCase("IMAGE A"))
                mButtonAns1.setText("1. "+"IMAGE 1");
            else mButtonAns1.setText("1. "+answers[0]);
            if (answers[1].equalsIgnoreCase("IMAGE B"))
            mButtonAns2.setText("2. "+"IMAGE 2");
            else mButtonAns2.setText("2. "+answers[1]);
            if (answers[2].equalsIgnoreCase("IMAGE C"))
            mButtonAns3.setText("3. "+"IMAGE 3");
            else mButtonAns3.setText("3. "+answers[2]);
            if (answers[3].equalsIgnoreCase("IMAGE D"))
            mButtonAns4.setText("4. "+"IMAGE 4");
            else mButtonAns4.setText("4. "+answers[3]);

        }
        // Dismissed here as well as in the prepared callback and the load-failure path, so the
        // dialog from Next never stays up.
        progressDialog.dismiss();
    }

    // option == MARGIN_DEFAULT: smaller top/bottom margins, otherwise larger ones
    private void setMarginQuestionDefault(int option) {
        int marginTop;
        int marginBottom;
        // The default option uses 50 dp top and 20 dp bottom; any other value uses 70 dp and 40
        // dp.
        if (option == MARGIN_DEFAULT) {
            marginTop = 50;
            marginBottom = 20;
        } else {
            marginTop = 70;
            marginBottom = 40;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are given in dp and converted to pixels for this screen's density, with 20 dp on
        // each side.
        int topMargin = Utilities.convertDpToPixels(marginTop, QuizListeningActivity.this);
        int bottomMargin = Utilities.convertDpToPixels(marginBottom, QuizListeningActivity.this);
        int rightMargin = Utilities.convertDpToPixels(20, QuizListeningActivity.this);
        int leftMargin = Utilities.convertDpToPixels(20, QuizListeningActivity.this);

        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        mTextViewQuestion.setLayoutParams(params);
    }

    private void setBackgroundButton() {
        // The chosen button gets the pressed drawable and primary-colour text, and the others get
        // the normal drawable with white text. Value 5 resets all four.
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
            mButtonAns4.setTextColor(ContextCompat.getColor(QuizListeningActivity.this, R.color.colorPrimary));
        } else if (mButtonSelect == 3) {
            mButtonAns1.setBackgroundResource(R.drawable.bg_answer_btn);
            mButtonAns2.setBackgroundResource(R.drawable.bg_answer_btn);
            mButtonAns3.setBackgroundResource(R.drawable.bg_answer_btn_press);
            mButtonAns4.setBackgroundResource(R.drawable.bg_answer_btn);

            mButtonAns1.setTextColor(Color.WHITE);
            mButtonAns2.setTextColor(Color.WHITE);
            mButtonAns3.setTextColor(ContextCompat.getColor(QuizListeningActivity.this, R.color.colorPrimary));
            mButtonAns4.setTextColor(Color.WHITE);
        } else if (mButtonSelect == 2) {
            mButtonAns1.setBackgroundResource(R.drawable.bg_answer_btn);
            mButtonAns2.setBackgroundResource(R.drawable.bg_answer_btn_press);
            mButtonAns3.setBackgroundResource(R.drawable.bg_answer_btn);
            mButtonAns4.setBackgroundResource(R.drawable.bg_answer_btn);
            mButtonAns1.setTextColor(Color.WHITE);
            mButtonAns2.setTextColor(ContextCompat.getColor(QuizListeningActivity.this, R.color.colorPrimary));
            mButtonAns3.setTextColor(Color.WHITE);
            mButtonAns4.setTextColor(Color.WHITE);
        } else if (mButtonSelect == 1) {
            mButtonAns1.setBackgroundResource(R.drawable.bg_answer_btn_press);
            mButtonAns2.setBackgroundResource(R.drawable.bg_answer_btn);
            mButtonAns3.setBackgroundResource(R.drawable.bg_answer_btn);
            mButtonAns4.setBackgroundResource(R.drawable.bg_answer_btn);
            mButtonAns2.setTextColor(Color.WHITE);
            mButtonAns1.setTextColor(ContextCompat.getColor(QuizListeningActivity.this, R.color.colorPrimary));
            mButtonAns3.setTextColor(Color.WHITE);
            mButtonAns4.setTextColor(Color.WHITE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a playing player is paused. The clip resumes only when the user presses play again.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        // The countdown is cancelled here, not paused, and the audio is only paused. onResume
        // starts a new countdown from the seconds left.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Left at -1, no countdown is started here, which leaves the one onCreate already started.
        // After a pause, the new countdown begins from the last ticked seconds.
        if (mSecondsLeft >= 0) reverseTimer(mSecondsLeft, mTextViewTimer);
    }

    /**
     * Releases the player and drops a pending auto-advance when the screen closes.
     */
    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) mediaPlayer.release();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
