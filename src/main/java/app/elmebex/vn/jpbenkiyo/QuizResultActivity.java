/*
 * Shows the outcome of a finished quiz. It reads the contest, elapsed time, answers and question
 * list from the launching intent, scores the answers, and picks a bad, medium or good image from
 * score bands that differ for each kind of quiz. The contest type picks the path: "contest" scores
 * kyu questions, "game" and "game_mean" are judged by time alone, and any other type scores
 * whichever of the normal, listening or full lists arrived. The answer list and question lists
 * kept in fields are later forwarded by the result button to ResultActivity for a
 * question-by-question review.
 */
package app.elmebex.vn.jpbenkiyo;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.model.Contest;
import app.elmebex.vn.jpbenkiyo.model.QuizFullObj;
import app.elmebex.vn.jpbenkiyo.model.QuizKyu;
import app.elmebex.vn.jpbenkiyo.model.QuizListening;
import app.elmebex.vn.jpbenkiyo.model.QuizObj;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class QuizResultActivity extends AppCompatActivity {

    /**
     * Extra key under which the contest level is passed to ResultActivity, which reads it through
     * this same constant.
     */
    public static final String QUIZ_LEVEL_PREF = "QUIZ_LEVEL_PREF";

    private ImageView mImageViewResult;
    private TextView mTextViewScore;
    private TextView mTextViewTime;

    /**
     * At most one of these lists is filled for a given contest type and the rest stay null. The
     * scoring branches and the result button test them in a fixed order to tell which kind of quiz
     * was taken.
     */
    private ArrayList<QuizObj> mListQuizObjsNormal;
    private ArrayList<QuizListening> mListQuizListenings;
    private ArrayList<QuizFullObj> mListQuizObjsFull;
    private ArrayList<QuizKyu> mListQuizKyu;

    /**
     * Answers indexed like the questions. Scoring uses them here, and the result button forwards
     * them unchanged.
     */
    private ArrayList<String> mListAnswer;
    /**
     * Elapsed milliseconds, written by setValueTime. The game branch of onCreate reads it to
     * choose the result image.
     */
    private long mTimeUse;

    private Contest contest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_result);
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, getLocalClassName(), null);

        mImageViewResult = (ImageView) findViewById(R.id.imageViewResult);

        mTextViewScore = (TextView) findViewById(R.id.textViewScore);
        mTextViewTime = (TextView) findViewById(R.id.textViewTime);

        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bold.ttf");
        Typeface face2 = Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf");

        mTextViewScore.setTypeface(face);
        mTextViewTime.setTypeface(face2);

        ((Button) findViewById(R.id.buttonResult)).setTypeface(face);
        ((Button) findViewById(R.id.buttonBack)).setTypeface(face);

        // getType is called on this object with no null check, so the launching intent must always
        // carry a CONTEST_PREF parcelable.
        contest = getIntent().getParcelableExtra("CONTEST_PREF");

        // Must run before the game branch below, which judges the result by mTimeUse alone. Until
        // this call the field holds 0.
        setValueTime();

        // Kyu exams are scored against the raw count of correct answers. For example, 45 correct
        // answers fall in the 41–80 band and show the medium image.
        if (contest.getType().equalsIgnoreCase("contest")) {
            mListQuizKyu = (ArrayList<QuizKyu>) getIntent().getSerializableExtra("QUIZS_FULL");
            mListAnswer = getIntent().getStringArrayListExtra("ANSWER_LIST");

            mTextViewScore.setVisibility(View.VISIBLE);
            //count corrects answer
            String scoreStr = getScoresKyuQuiz(mListQuizKyu, mListAnswer);

            String textScore = "YOUR SCORE : " + scoreStr + "/" + mListQuizKyu.size();
            mTextViewScore.setText(textScore);

            if (Integer.parseInt(scoreStr) <= 40) {
                mImageViewResult.setBackgroundResource(R.drawable.ic_result_bad);
            } else if (Integer.parseInt(scoreStr) > 40 && Integer.parseInt(scoreStr) <= 80) {
                mImageViewResult.setBackgroundResource(R.drawable.ic_result_medium);
            } else if (Integer.parseInt(scoreStr) > 80) {
                mImageViewResult.setBackgroundResource(R.drawable.ic_result_good);
            }

            // The perfect-score check recomputes the score and compares it with the number of kyu
            // questions. It is skipped when no answers arrived.
            if (mListAnswer != null && mListAnswer.size() > 0) {
                if (Integer.parseInt(getScoresKyuQuiz(mListQuizKyu, mListAnswer)) == mListQuizKyu.size()) {
                    // Posting to the view's queue with a 300 ms delay makes the click happen after
                    // onCreate has finished and attached the score view's listener at its end.
                    mTextViewScore.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTextViewScore.performClick();
                        }
                    }, 300);
                }
            }
        } else {
            // Listening and normal questions arrive under the same "QUIZS_NORMAL" key, so the
            // contest type alone decides which cast applies.
            if (!contest.getType().equalsIgnoreCase("listening")) {
                mListQuizObjsNormal = (ArrayList<QuizObj>) getIntent().getSerializableExtra("QUIZS_NORMAL");
            } else {
                mListQuizListenings = (ArrayList<QuizListening>) getIntent().getSerializableExtra("QUIZS_NORMAL");
            }


            // Game modes show no score and no review button. The result image comes only from
            // elapsed time.
            if (contest.getType().equalsIgnoreCase("game") ||
                    contest.getType().equalsIgnoreCase("game_mean")) {
                mTextViewScore.setVisibility(View.GONE);
                ((Button) findViewById(R.id.buttonResult)).setVisibility(View.GONE);

                // Games store a fixed score of 6.0 together with the current wall-clock time,
                // whatever the player did.
                contest.setScore(6.0f);
                contest.setTime(System.currentTimeMillis());

                // For example, 12000 ms falls in the 8000–30000 band and shows the medium image,
                // while exactly 8000 ms also counts as medium.
                if (mTimeUse < 8000) {
                    mImageViewResult.setBackgroundResource(R.drawable.ic_result_good);
                } else if (mTimeUse >= 8000 && mTimeUse <= 30000) {
                    mImageViewResult.setBackgroundResource(R.drawable.ic_result_medium);
                } else if (mTimeUse > 30000) {
                    mImageViewResult.setBackgroundResource(R.drawable.ic_result_bad);
                }
            } else {
                mTextViewScore.setVisibility(View.VISIBLE);
                ((Button) findViewById(R.id.buttonResult)).setVisibility(View.VISIBLE);
                // The answer list must be present whenever one of the branches below runs.
                mListAnswer = getIntent().getStringArrayListExtra("ANSWER_LIST");
                // Read even when a normal or listening list is present. This list is scored only
                // when both of those lists are null or empty.
                mListQuizObjsFull = (ArrayList<QuizFullObj>) getIntent().getSerializableExtra("QUIZS_FULL");
                // Normal questions take precedence over listening ones. An empty list counts the
                // same as an absent one.
                if (mListQuizObjsNormal != null && mListQuizObjsNormal.size() > 0) {
                    String scoreStr = getScores(mListQuizObjsNormal, mListAnswer);

                    String textScore = "YOUR SCORE : " + scoreStr + "/" + mListQuizObjsNormal.size();

                    // Bands for normal quizzes: a score of 0–5 is bad, 6–8 is medium, and 9 or
                    // more is good. For example, 7 correct shows the medium image.
                    if (Integer.parseInt(scoreStr) <= 5) {
                        mImageViewResult.setBackgroundResource(R.drawable.ic_result_bad);
                    } else if (Integer.parseInt(scoreStr) > 5 && Integer.parseInt(scoreStr) <= 8) {
                        mImageViewResult.setBackgroundResource(R.drawable.ic_result_medium);
                    } else if (Integer.parseInt(scoreStr) > 8) {
                        mImageViewResult.setBackgroundResource(R.drawable.ic_result_good);
                    }

                    mTextViewScore.setText(textScore);

                    if (mListAnswer != null && mListAnswer.size() > 0) {
                        // Here a perfect result means the score equals the number of answers sent,
                        // not the number of questions.
                        if (Integer.parseInt(getScores(mListQuizObjsNormal, mListAnswer)) == mListAnswer.size()) {
                            mTextViewScore.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mTextViewScore.performClick();
                                }
                            }, 300);
                        }
                    }

                    // The string score is stored as a float together with the current time, on the
                    // contest object read from this intent.
                    contest.setScore(Float.parseFloat(scoreStr));
                    contest.setTime(System.currentTimeMillis());
                } else if (mListQuizListenings != null && mListQuizListenings.size() > 0) {
                    // Same bands and perfect-score rule as the normal branch, but matched against
                    // each listening question's getCorrect value.
                    String scoreStr = getScoresListening(mListQuizListenings, mListAnswer);
                    String textScore = "YOUR SCORE : " + scoreStr + "/" + mListQuizListenings.size();

                    if (Integer.parseInt(scoreStr) <= 5) {
                        mImageViewResult.setBackgroundResource(R.drawable.ic_result_bad);
                    } else if (Integer.parseInt(scoreStr) > 5 && Integer.parseInt(scoreStr) <= 8) {
                        mImageViewResult.setBackgroundResource(R.drawable.ic_result_medium);
                    } else if (Integer.parseInt(scoreStr) > 8) {
                        mImageViewResult.setBackgroundResource(R.drawable.ic_result_good);
                    }

                    mTextViewScore.setText(textScore);

                    if (mListAnswer != null && mListAnswer.size() > 0) {
                        if (Integer.parseInt(getScoresListening(mListQuizListenings, mListAnswer)) == mListAnswer.size()) {
                            mTextViewScore.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mTextViewScore.performClick();
                                }
                            }, 300);
                        }
                    }

                    contest.setScore(Float.parseFloat(scoreStr));
                    contest.setTime(System.currentTimeMillis());
                } else {
                    // Full exams are shown out of a fixed 60, because getScoresFullQuiz scales the
                    // weighted raw score to that range.
                    String scoreStr = getScoresFullQuiz(mListQuizObjsFull, mListAnswer);
                    String textScore = "YOUR SCORE : " + scoreStr + "/" + 60;

                    mTextViewScore.setText(textScore);

                    // Bands on the scaled score: 0–20 is bad, 21–50 is medium, and above 50 is
                    // good.
                    if (Integer.parseInt(scoreStr) <= 20) {
                        mImageViewResult.setBackgroundResource(R.drawable.ic_result_bad);
                    } else if (Integer.parseInt(scoreStr) > 20 && Integer.parseInt(scoreStr) <= 50) {
                        mImageViewResult.setBackgroundResource(R.drawable.ic_result_medium);
                    } else if (Integer.parseInt(scoreStr) > 50) {
                        mImageViewResult.setBackgroundResource(R.drawable.ic_result_good);
                    }

                    if (mListAnswer != null && mListAnswer.size() > 0) {
                        // Counts as perfect only when the scaled score rounds to exactly 60.
                        if (Integer.parseInt(getScoresFullQuiz(mListQuizObjsFull, mListAnswer)) == 60) {
                            mTextViewScore.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mTextViewScore.performClick();
                                }
                            }, 300);
                        }
                    }
                }
            }
        }


        findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuizResultActivity.this.finish();
            }
        });

        // Forwards the first non-empty question list, tested in the order normal, full, listening,
        // kyu, with each kind sent under the key that ResultActivity checks.
        findViewById(R.id.buttonResult).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QuizResultActivity.this, ResultActivity.class);
                intent.putStringArrayListExtra("ANSWER_LIST", mListAnswer);

                if (mListQuizObjsNormal != null && mListQuizObjsNormal.size() > 0) {
                    intent.putExtra("QUIZS_NORMAL", mListQuizObjsNormal);
                } else if (mListQuizObjsFull != null && mListQuizObjsFull.size() > 0) {
                    // Full questions are rebuilt as plain QuizObj items and sent under the normal
                    // key, so the review screen treats them as a normal quiz.
                    intent.putExtra("QUIZS_NORMAL", getListQuizObj(mListQuizObjsFull));
                } else if (mListQuizListenings != null && mListQuizListenings.size() > 0) {
                    intent.putExtra("QUIZS_NORMAL_LISTENING", mListQuizListenings);
                } else if (mListQuizKyu != null && mListQuizKyu.size() > 0) {
                    intent.putExtra("QUIZS_FULL_KYU", mListQuizKyu);
                }

                intent.putExtra(QUIZ_LEVEL_PREF, contest.getLevel());
                startActivity(intent);
            }
        });

        // The delayed performClick calls above land on this listener, whose body is empty.
        mTextViewScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    private void setValueTime() {
        // When the extra is absent, the time defaults to 30 minutes, which is displayed as "30
        // min, 0 sec".
        mTimeUse = getIntent().getLongExtra("ANSWER_TIME", 30 * 60 * 1000);

        // Under a minute, the time is shown as fractional seconds. For example, 45500 ms becomes
        // "45.5 sec".
        if (mTimeUse < 60000) {
            mTextViewTime.setText(mTimeUse / 1000.0 + " sec");
        } else {
            // Whole minutes plus the leftover whole seconds. For example, 125000 ms gives 2
            // minutes and 125 − 120 = 5 seconds, shown as "2 min, 5 sec".
            String text = String.format("%d min, %d sec",
                    TimeUnit.MILLISECONDS.toMinutes(mTimeUse),
                    TimeUnit.MILLISECONDS.toSeconds(mTimeUse) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mTimeUse))
            );
            mTextViewTime.setText(text);
        }
    }

    /**
     * Counts answers that match getAnswerTrue case-insensitively, each against the question at its
     * own index. An empty answer never scores. It returns "0" when either list is null or empty.
     */
    private String getScores(ArrayList<QuizObj> mQuizList, ArrayList<String> mAnswerList) {
        int scores = 0;
        if (mQuizList == null || mQuizList.size() == 0 || mAnswerList == null || mAnswerList.size() == 0) {
            return "" + scores;
        }

        for (int i = 0; i < mQuizList.size() && i < mAnswerList.size(); i++) {
            QuizObj q = mQuizList.get(i);
            if (mAnswerList.get(i).equalsIgnoreCase(q.getAnswerTrue()) && !mAnswerList.get(i).equalsIgnoreCase("")) {
                scores++;
            }
        }

        return "" + scores;
    }

    /**
     * Scores the answers given against their own questions, as getScores does; a contest that
     * timed out sends fewer answers than questions.
     */
    private String getScoresListening(ArrayList<QuizListening> mQuizList, ArrayList<String> mAnswerList) {
        int scores = 0;
        if (mQuizList == null || mQuizList.size() == 0 || mAnswerList == null || mAnswerList.size() == 0) {
            return "" + scores;
        }
        for (int i = 0; i < mQuizList.size() && i < mAnswerList.size(); i++) {
            QuizListening q = mQuizList.get(i);
            if (mAnswerList.get(i).equalsIgnoreCase(q.getCorrect()) && !mAnswerList.get(i).equalsIgnoreCase("")) {
                scores++;
            }
        }
        return "" + scores;
    }

    /**
     * Case-insensitive match, and empty answers never score. An exam that timed out sends no
     * answers after the last one given, so only the answers given are read.
     */
    private String getScoresKyuQuiz(ArrayList<QuizKyu> mQuizList, ArrayList<String> mAnswerList) {
        int scores = 0;
        if (mQuizList == null || mQuizList.size() == 0 || mAnswerList == null || mAnswerList.size() == 0) {
            return "" + scores;
        }
        for (int i = 0; i < mQuizList.size() && i < mAnswerList.size(); i++) {
            QuizKyu q = mQuizList.get(i);
            if (mAnswerList.get(i).equalsIgnoreCase(q.getAnswerTrue()) && !mAnswerList.get(i).equalsIgnoreCase("")) {
                scores++;
            }
        }
        return "" + scores;
    }

    /**
     * Matches answers case-insensitively against getAnswerTrue, with empty answers never scoring
     * and indices 27 through 31 worth 2 points each. The raw total is then scaled to 60 using a
     * maximum chosen by contest level. When either list is null or empty, the raw score stays 0
     * and the result is "0".
     */
    private String getScoresFullQuiz(ArrayList<QuizFullObj> mQuizList, ArrayList<String> mAnswerList) {
        double scores = 0;
        if (mQuizList != null && mQuizList.size() != 0 && mAnswerList != null && mAnswerList.size() != 0) {
            for (int i = 0; i < mQuizList.size(); i++) {
                // The assignment compiles only because QuizFullObj is a subtype of QuizObj, which
                // supplies getAnswerTrue.
                QuizObj q = mQuizList.get(i);
                if (mAnswerList.get(i).equalsIgnoreCase(q.getAnswerTrue()) && !mAnswerList.get(i).equalsIgnoreCase("")) {

                    // questions 27..31 are worth double
                    if (i >= 27 && i < 32) {
                        scores = scores + 2;
                    } else {
                        scores++;
                    }
                }

            }
        }
        // The per-level raw maximum is 45, 54, 58, 60 or 61 for levels "1" to "5", and 59 for any
        // other level. For example, a raw 30 at level "1" scales to 60 × 30 / 45 = 40.
        int max = 59;

        if (contest.getLevel().equalsIgnoreCase("1")) {
            max = 45;
        } else if (contest.getLevel().equalsIgnoreCase("2")) {
            max = 54;
        } else if (contest.getLevel().equalsIgnoreCase("3")) {
            max = 58;
        } else if (contest.getLevel().equalsIgnoreCase("4")) {
            max = 60;
        } else if (contest.getLevel().equalsIgnoreCase("5")) {
            max = 61;
        }

        // scale the raw score to a 60-point scale
        scores = (60 * scores) / max;
        // Rounds to the nearest whole point, so 60 × 50 / 58 ≈ 51.7 is shown as 52.
        return "" + (int) Math.round(scores);
    }

    /**
     * Copies the answer options, the correct answer, the question and the type of each full
     * question into a new QuizObj, keeping the order. A null or empty input gives an empty list.
     */
    private ArrayList<QuizObj> getListQuizObj(ArrayList<QuizFullObj> mListQuizObjsFull) {
        ArrayList<QuizObj> mListQuizObjsNormal = new ArrayList<>();
        if (mListQuizObjsFull != null && mListQuizObjsFull.size() > 0) {
            for (int i = 0; i < mListQuizObjsFull.size(); i++) {
                QuizFullObj quizObj = mListQuizObjsFull.get(i);
                QuizObj obj = new QuizObj(quizObj.getAnswer(), quizObj.getAnswerTrue(),
                        quizObj.getQuestion(), quizObj.getType());
                mListQuizObjsNormal.add(obj);
            }
        }

        return mListQuizObjsNormal;
    }
}
