package app.elmebex.vn.jpbenkiyo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.dbadapter.ItemQuizKyuAdapter;
import app.elmebex.vn.jpbenkiyo.model.Contest;
import app.elmebex.vn.jpbenkiyo.model.QuizKyu;
import app.elmebex.vn.jpbenkiyo.util.Constants;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.TreeMap;

/**
 * This class display data quiz
 */

public class QuizKyuActivity extends AppCompatActivity {

    /**
     * Wall-clock start in ms, taken before data loads, so ANSWER_TIME includes loading time.
     */
    private long mTimeStart;
    private ProgressBar mProgressBarLoading;
    private String mYear, mLevel, mTitleExam;
    private LinearLayout mLayoutFooter;
    private TextView mTextViewQuit, mTextViewNext;
    private RecyclerView mRecyclerViewQuizKyu;
    private CountDownTimer countDownTimer;
    /**
     * Seconds left at the countdown's last tick, -1 before the first or with no countdown;
     * onResume starts the countdown again from them.
     */
    private int mSecondsLeft = -1;
    private ArrayList<QuizKyu> quizKyus;
    /**
     * Static, and replaced with a new empty map on every onCreate; this class only reads it.
     * The answers sent to the result screen follow the question order (the keys), whatever order
     * they were given in.
     */
    public static LinkedHashMap<Integer, String> sListAnswer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_kyu);
        mTimeStart = System.currentTimeMillis();
        // LEVEL_PREF must be present, since mLevel is dereferenced without a null check.
        // ITEM_TITLE_PREF must be present unless the level is "1". YEAR_PREF is only read for
        // levels "1" to "4".
        mLevel = getIntent().getStringExtra(QuizListYearActivity.LEVEL_PREF);
        mYear = getIntent().getStringExtra(QuizListYearActivity.YEAR_PREF);
        mTitleExam = getIntent().getStringExtra(QuizListYearActivity.ITEM_TITLE_PREF);
        sListAnswer = new LinkedHashMap<>();

        //init view
        mProgressBarLoading = (ProgressBar) findViewById(R.id.progressBar);
        mLayoutFooter = (LinearLayout) findViewById(R.id.layoutFooter);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //set title actionbar
        if (getSupportActionBar() != null) {
            if (mLevel.equalsIgnoreCase("1"))
                getSupportActionBar().setTitle("1kyu-" + mTitleExam);
            else if (mLevel.equalsIgnoreCase("2"))
                getSupportActionBar().setTitle("2kyu-" + mTitleExam);
            else if (mLevel.equalsIgnoreCase("3"))
                getSupportActionBar().setTitle("3kyu-" + mTitleExam);
            else if (mLevel.equalsIgnoreCase("4"))
                getSupportActionBar().setTitle("4kyu-" + mTitleExam);
            else
                getSupportActionBar().setTitle("Luyện thi" + "-" + mTitleExam);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //set event click on navigation button icon
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuizKyuActivity.this.finish();
            }
        });

        //find widget on the layout
        mTextViewQuit = (TextView) findViewById(R.id.textViewQuit);
        mTextViewNext = (TextView) findViewById(R.id.textViewNext);
        TextView mTextViewTimer = (TextView) findViewById(R.id.textViewTime);
        //set counter time (in seconds) by level or exam title
        if (mLevel.equalsIgnoreCase("1") || mTitleExam.equalsIgnoreCase("N1")) {
            // The first match wins, so level "1" with title "N2" gets 60000. If nothing matches,
            // no timer is created and countDownTimer stays null, which onPause allows for.
            reverseTimer(60000, mTextViewTimer);
        } else if (mLevel.equalsIgnoreCase("2") || mTitleExam.equalsIgnoreCase("N2")) {
            reverseTimer(67500, mTextViewTimer);
        } else if (mLevel.equalsIgnoreCase("3") || mTitleExam.equalsIgnoreCase("N3")) {
            reverseTimer(78000, mTextViewTimer);
        } else if (mLevel.equalsIgnoreCase("4") || mTitleExam.equalsIgnoreCase("N4")) {
            reverseTimer(82500, mTextViewTimer);
        } else if (mLevel.equalsIgnoreCase("5") || mTitleExam.equalsIgnoreCase("N5")) {
            reverseTimer(75000, mTextViewTimer);
        }

        //handler button quit and next
        mTextViewQuit.setOnClickListener(mOnClickTextQuit);
        mTextViewNext.setOnClickListener(mOnClickTextNext);

        //setup recycler view
        mRecyclerViewQuizKyu = (RecyclerView) findViewById(R.id.recyclerViewQuizKyu);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerViewQuizKyu.setLayoutManager(layoutManager);
        //load data to recycler quiz
        getDataQuizKyu();
    }

    //on click quit
    View.OnClickListener mOnClickTextQuit = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showDialogFinishQuiz(getResources().getString(R.string.confirm_quit_quiz));
        }
    };

    //on click next
    View.OnClickListener mOnClickTextNext = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //if not select enough answer => show dialog
            if (sListAnswer.size() != quizKyus.size()) {
                showDialogFinishQuiz(getResources().getString(R.string.please_select_all_answer));
            } else {
                showDialogFinishQuiz(getResources().getString(R.string.confirm_finish_quiz));
            }
        }
    };

    //show dialog finish quiz or quit quiz
    private void showDialogFinishQuiz(final String message) {
        // The message text also acts as the mode. The positive button only acts for
        // confirm_finish_quiz (opens the result screen) or confirm_quit_quiz (closes this screen).
        // These strings must differ ignoring case, or finishing wins.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //set message
        builder.setMessage(message);
        //set listener on positive button
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (message.equalsIgnoreCase(getResources().getString(R.string.confirm_finish_quiz))) {
                    //get list answer of contest
                    ArrayList<String> mListAnswer = getListAnswer(sListAnswer);
                    //start transfer value and jump to activity result
                    Intent intent = new Intent(QuizKyuActivity.this, QuizResultActivity.class);
                    Contest contest = new Contest();
                    contest.setLevel(mLevel);
                    contest.setType("contest");
                    intent.putExtra("CONTEST_PREF", contest);
                    intent.putExtra("ANSWER_TIME", (System.currentTimeMillis() - mTimeStart));
                    intent.putStringArrayListExtra("ANSWER_LIST", mListAnswer);
                    intent.putExtra("QUIZS_FULL", quizKyus);
                    // Finishing after startActivity keeps this quiz out of the back stack, so Back
                    // from the result screen does not reopen it.
                    startActivity(intent);
                    QuizKyuActivity.this.finish();
                } else if (message.equalsIgnoreCase(getResources().getString(R.string.confirm_quit_quiz))) {
                    QuizKyuActivity.this.finish();
                }
            }
        });
        //only confirm dialogs get a negative button
        if (message.equalsIgnoreCase(getResources().getString(R.string.confirm_finish_quiz)) ||
                message.equalsIgnoreCase(getResources().getString(R.string.confirm_quit_quiz))) {
            //set listener on negative button
            builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });
        }
        builder.show();
    }

    //function reverse time countdown
    private void reverseTimer(int Seconds, final TextView mTextViewTimer) {
        // Seconds * 1000 is int arithmetic and overflows for Seconds above 2,147,482. The extra
        // 1000 ms makes the first tick, taken just under the total, still read the full duration:
        // 60000 gives 60,001,000 ms.
        countDownTimer = new CountDownTimer(Seconds * 1000 + 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Hours are shown only when there are any: 3,725,000 ms gives 3725 s, which is
                // 1 h 2 min 5 s and shows as "1:02:05".
                int seconds = (int) (millisUntilFinished / 1000);
                mSecondsLeft = seconds;
                int hours = seconds / 3600;
                int minutes = (seconds - (hours * 60 * 60)) / 60;
                seconds = seconds - (hours * 60 * 60) - (minutes * 60);
                mTextViewTimer.setText((hours > 0 ? hours + ":" : "") + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
            }

            // Runs on timeout even when not every quiz is answered, so ANSWER_LIST ends at the last
            // answer given and can be shorter than QUIZS_FULL.
            public void onFinish() {
                mTextViewTimer.setText(getResources().getString(R.string.time_finish));
                //get list answer of contest
                ArrayList<String> mListAnswer = getListAnswer(sListAnswer);
                //start transfer value and jump to activity result
                Intent intent = new Intent(QuizKyuActivity.this, QuizResultActivity.class);
                Contest contest = new Contest();
                contest.setLevel(mLevel);
                contest.setType("contest");
                intent.putExtra("CONTEST_PREF", contest);
                intent.putExtra("ANSWER_TIME", (System.currentTimeMillis() - mTimeStart));
                intent.putStringArrayListExtra("ANSWER_LIST", mListAnswer);
                intent.putExtra("QUIZS_FULL", quizKyus);
                startActivity(intent);
                QuizKyuActivity.this.finish();
            }
        };
        countDownTimer.start();
    }

    //get list answer of contest
    private ArrayList<String> getListAnswer(LinkedHashMap<Integer, String> mListAnswerQuiz) {
        // Returns the answer values at their question positions, with "" for each skipped
        // question before the last one answered. A null or empty map yields an empty list.
        ArrayList<String> mListAnswer = new ArrayList<>();
        if (mListAnswerQuiz != null && mListAnswerQuiz.size() > 0) {
            for (Integer position : new TreeMap<>(mListAnswerQuiz).keySet()) {
                while (mListAnswer.size() < position) mListAnswer.add("");
                mListAnswer.add(mListAnswerQuiz.get(position));
            }
        }
        return mListAnswer;
    }

    //get data quiz kyu
    private void getDataQuizKyu() {
        //show wait state
        mProgressBarLoading.setVisibility(View.VISIBLE);
        DatabaseReference mDatabaseReference = FirebaseDatabase.getInstance().getReference();
        quizKyus = new ArrayList<>();
        // Registered as a single-value listener, so it fires once and later database changes are
        // not picked up.
        ValueEventListener listenerNumberTest = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot quizKyuSnapshot : dataSnapshot.getChildren()) {
                    QuizKyu quizKyu = quizKyuSnapshot.getValue(QuizKyu.class);
                    // Entries that fail to map, have no answer, or whose answer lacks
                    // CHARACTER_SPLIT_ANSWER are dropped without notice.
                    if (quizKyu != null && quizKyu.getAnswer() != null && quizKyu.getAnswer()
                            .contains(Constants.CHARACTER_SPLIT_ANSWER))
                        quizKyus.add(quizKyu);
                }

                //list quiz is not empty
                if (quizKyus != null && quizKyus.size() > 0) {
                    //comparator sort list quiz
                    Collections.sort(quizKyus, new Comparator<QuizKyu>() {
                        // Sorts ascending by numeric id, because both the operands and the return
                        // signs are swapped: "9" comes before "10", which string order would not
                        // give. Every kept id must parse as an int, or the sort throws
                        // NumberFormatException.
                        public int compare(QuizKyu quiz1, QuizKyu quiz2) {
                            int firstValue = Integer.parseInt(quiz2.getId());
                            int secondValue = Integer.parseInt(quiz1.getId());
                            if (firstValue < secondValue) {
                                return 1;
                            } else if (firstValue > secondValue) {
                                return -1;
                            } else {
                                return 0;
                            }
                        }
                    });

                    //set adapter for recycler view quiz
                    mRecyclerViewQuizKyu.setAdapter(new ItemQuizKyuAdapter(quizKyus, mLevel));
                    mLayoutFooter.setVisibility(View.VISIBLE);
                } else {
                    // Nothing usable was loaded. The dialog is not cancelable, so its button,
                    // which closes this screen, is the only way out.
                    AlertDialog.Builder builder = new AlertDialog.Builder(QuizKyuActivity.this);
                    builder.setMessage(getResources().getString(R.string.error_data_update));
                    builder.setCancelable(false);
                    builder.setPositiveButton(getResources().getString(R.string.back), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            QuizKyuActivity.this.finish();
                        }
                    });
                    builder.show();
                }

                //hide wait state
                mProgressBarLoading.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a cancelled read the footer is hidden and no message is shown, while the
                // timer keeps running.
                mLayoutFooter.setVisibility(View.GONE);
                //hide wait state
                mProgressBarLoading.setVisibility(View.GONE);
            }
        };
        //parse from firebase
        if (mLevel.equalsIgnoreCase("1") || mLevel.equalsIgnoreCase("2") ||
                mLevel.equalsIgnoreCase("3") || mLevel.equalsIgnoreCase("4")) {

            String rootName = "";
            if (mLevel.equalsIgnoreCase("1")) {
                rootName = "one_kyu";
            } else if (mLevel.equalsIgnoreCase("2")) {
                rootName = "two_kyu";
            } else if (mLevel.equalsIgnoreCase("3")) {
                rootName = "three_kyu";
            } else if (mLevel.equalsIgnoreCase("4")) {
                rootName = "four_kyu";
            } else {
               rootName = mLevel;
            }
            // Levels "1" to "4" read their kyu root node, then the child named by mYear.
            mDatabaseReference
                    .child(rootName)
                    .child(mYear)
                    .addListenerForSingleValueEvent(listenerNumberTest);
        } else {
            // Any other level is itself the root node and always reads child "1", so mYear is
            // ignored.
            mDatabaseReference
                    .child(mLevel)
                    .child("1")
                    .addListenerForSingleValueEvent(listenerNumberTest);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling keeps onFinish from opening the result screen while paused. onResume
        // starts a new timer from the seconds left.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSecondsLeft >= 0) reverseTimer(mSecondsLeft, (TextView) findViewById(R.id.textViewTime));
    }

}
