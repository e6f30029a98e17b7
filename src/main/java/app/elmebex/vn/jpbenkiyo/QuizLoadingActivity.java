/*
 * Loads the question set for one contest from Firebase Realtime Database while a ripple animation
 * plays, then hands it to the screen that runs the quiz. onCreate reads the contest and a quiz
 * type from the starting Intent. Type 0 takes the normal path, which reads
 * n<level>/<type>/<number>, and any other type takes the full path, which reads
 * n<level>_full/<numberTest>. Each path keeps entries whose answer holds a split marker (game
 * contests excepted), starts QuizGameActivity, QuizListeningActivity or QuizActivity with the
 * contest and the list, and finishes itself; an empty list shows a dialog instead. The node and
 * listener are kept in fields so onDestroy can detach the listener.
 */
package app.elmebex.vn.jpbenkiyo;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.model.Contest;
import app.elmebex.vn.jpbenkiyo.model.QuizFullObj;
import app.elmebex.vn.jpbenkiyo.model.QuizListening;
import app.elmebex.vn.jpbenkiyo.model.QuizObj;
import app.elmebex.vn.jpbenkiyo.util.Constants;
import app.elmebex.vn.jpbenkiyo.util.NetworkUtil;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.skyfishjy.library.RippleBackground;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class QuizLoadingActivity extends AppCompatActivity {

    /**
     * Intent extra keys; every screen started here receives its list under QUIZS_NORMAL, whichever
     * path built it.
     */
    public static final String QUIZS_NORMAL_LISTENING = "QUIZS_NORMAL_LISTENING";
    public static final String QUIZS_FULL_KYU = "QUIZS_FULL_KYU";
    public static final String QUIZS_NORMAL = "QUIZS_NORMAL";
    public static final String QUIZS_FULL = "QUIZS_FULL";

    private ArrayList<QuizObj> quizList;
    private ArrayList<QuizListening> quizListenings;
    private ArrayList<QuizFullObj> quizFullObjs;
    private Contest contest;

    /**
     * Starts as the database root and is then replaced by the node actually read, so it has to be
     * reassigned before the listener is added for onDestroy to detach from that same node.
     */
    private DatabaseReference mDatabase;

    private ValueEventListener mEventListenerGetDataNormal;
    private ValueEventListener mEventListenerGetDataFull;
    /**
     * 0 selects the normal path and any other value the full path; it defaults to 0 when the extra
     * is absent.
     */
    private int typeQuiz;
    /**
     * Fixed test number for the full path, so that path reads the child "1" under the level node.
     */
    private String numberTest = "1";

    private RippleBackground rippleBackground;
    private TextView textViewTitle;
    private TextView textViewCreateBy;
    private ImageView imageViewLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_loading);
        typeQuiz = getIntent().getIntExtra("TYPE_QUIZ_PREF", 0);
        // contest is dereferenced just below and in both listeners without a null check, so the
        // starting Intent has to carry CONTEST_PREF.
        contest = getIntent().getParcelableExtra("CONTEST_PREF");
        rippleBackground = findViewById(R.id.content);
        rippleBackground.startRippleAnimation();

        textViewTitle = findViewById(R.id.textViewTitleContest);
        textViewCreateBy = findViewById(R.id.textViewCreateByCompetition);

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bold.ttf");
        textViewTitle.setTypeface(custom_font);
        textViewCreateBy.setTypeface(custom_font);

        textViewTitle.setText(contest.getTitle());
        textViewCreateBy.setText("create by " + contest.getCreatedUser());
        // When offline no read is started; only the network alert is shown and the ripple keeps
        // running.
        if (NetworkUtil.getsInstance().isNetworkConnect()) {
            if (typeQuiz == 0) {
                getDataForQuizNormal();
            } else {
                getDataForQuizFull();
            }
        } else {
            NetworkUtil.getsInstance().buildAlertMessageNetwork(this);
        }
    }

    private void getDataForQuizNormal() {
        mDatabase = FirebaseDatabase.getInstance().getReference();
        quizList = new ArrayList<>();
        quizListenings = new ArrayList<>();
        mEventListenerGetDataNormal = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Listening contests are parsed as QuizListening, and the checks below drop null
                // entries, entries with no answer and answers without the marker.
                if (contest.getType().equalsIgnoreCase("listening")) {
                    for (DataSnapshot singleSnapshot : dataSnapshot.getChildren()) {
                        QuizListening quiz = singleSnapshot.getValue(QuizListening.class);
                        if (quiz != null && quiz.getAnswer() != null) {
                            if (quiz.getAnswer().contains("\u203b")) {
                                quizListenings.add(quiz);
                            }
                        }
                    }
                    // Calling finish after startActivity takes this loading screen off the back
                    // stack, so Back from the quiz does not return here.
                    if (quizListenings.size() > 0) {
                        Intent intent = new Intent(QuizLoadingActivity.this, QuizListeningActivity.class);
                        intent.putExtra("CONTEST_PREF", contest);
                        intent.putExtra(QUIZS_NORMAL, quizListenings);
                        startActivity(intent);
                        finish();
                    } else {
                        // The dialog is not cancelable, so Back or an outside tap cannot dismiss
                        // it; the only way out is its back button, which finishes this screen.
                        AlertDialog.Builder builder = new AlertDialog.Builder(QuizLoadingActivity.this);
                        builder.setMessage(getResources().getString(R.string.error_happen));
                        builder.setCancelable(false);
                        builder.setPositiveButton(getResources().getString(R.string.back), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }
                        });
                        builder.show();
                    }
                } else {
                    for (DataSnapshot singleSnapshot : dataSnapshot.getChildren()) {
                        QuizObj quiz = singleSnapshot.getValue(QuizObj.class);
                        // Game contests take every entry, others only those with a split answer
                        if (quiz != null && quiz.getAnswer() != null && quiz.getAnswer().contains("\u203b") || contest.getType().equalsIgnoreCase("game") || contest.getType().equalsIgnoreCase("game_mean")) {
                            quizList.add(quiz);
                        }
                    }

                    if (quizList.size() > 0) {
                        // The contest type picks the target screen: game types go to
                        // QuizGameActivity, other types to QuizActivity, and each gets the same
                        // contest and list extras.
                        if (contest.getType().equalsIgnoreCase("game") || contest.getType().equalsIgnoreCase("game_mean")) {
                            Intent intent = new Intent(QuizLoadingActivity.this, QuizGameActivity.class);
                            intent.putExtra("CONTEST_PREF", contest);
                            intent.putExtra(QUIZS_NORMAL, quizList);
                            startActivity(intent);
                        } else {
                            if (contest.getType().equalsIgnoreCase("listening")) {
                                Intent intent = new Intent(QuizLoadingActivity.this, QuizListeningActivity.class);
                                intent.putExtra("CONTEST_PREF", contest);
                                intent.putExtra(QUIZS_NORMAL, quizList);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(QuizLoadingActivity.this, QuizActivity.class);
                                intent.putExtra("CONTEST_PREF", contest);
                                intent.putExtra(QUIZS_NORMAL, quizList);
                                startActivity(intent);
                            }
                        }
                        finish();
                    } else {
                        // Same non-cancelable dialog as the listening branch, shown when no entry
                        // passed the filter.
                        AlertDialog.Builder builder = new AlertDialog.Builder(QuizLoadingActivity.this);
                        builder.setMessage(getResources().getString(R.string.error_happen));
                        builder.setCancelable(false);
                        builder.setPositiveButton(getResources().getString(R.string.back), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }
                        });
                        builder.show();
                    }
                }
                // Stopped on every outcome of a delivered snapshot, after the next screen or the
                // dialog has been launched.
                rippleBackground.stopRippleAnimation();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled read only logs; no dialog appears and the ripple keeps running, so
                // the screen stays on loading.
                Log.e("Eror", "true");
            }
        };
        // Reads the node n<level>/<type>/<number>, e.g. level 3, type "listening", number 5 gives
        // "n3/listening/5". The listener fires once and then detaches. mDatabase keeps the node
        // read, so onDestroy removes the listener where it was added.
        mDatabase = mDatabase.child("n" + contest.getLevel()).child(contest.getType()).child(contest.getNumber() + "");
        mDatabase.addListenerForSingleValueEvent(mEventListenerGetDataNormal);
    }

    private void getDataForQuizFull() {
        mDatabase = FirebaseDatabase.getInstance().getReference();
        quizFullObjs = new ArrayList<>();

        mEventListenerGetDataFull = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot singleSnapshot : dataSnapshot.getChildren()) {
                    QuizFullObj quiz = singleSnapshot.getValue(QuizFullObj.class);
                    if (quiz != null && quiz.getAnswer() != null) {
                        // Full-path entries are filtered by Constants.CHARACTER_SPLIT_ANSWER
                        // rather than the literal marker used on the normal path.
                        if (quiz.getAnswer().contains(Constants.CHARACTER_SPLIT_ANSWER)) {
                            quizFullObjs.add(quiz);
                        }
                    }
                }
                // Sorts ascending by id parsed as an int, so ids "2" and "10" end up as 2 then 10,
                // where plain string order would put "10" first. An id that is null or not a
                // number makes parseInt throw NumberFormatException.
                Collections.sort(quizFullObjs, new Comparator<QuizFullObj>() {
                    public int compare(QuizFullObj w1, QuizFullObj w2) {
                        return (Integer.parseInt(w2.getId()) < Integer.parseInt(w1.getId()) ? 1 : (Integer.parseInt(w2.getId()) > Integer.parseInt(w1.getId()) ? -1 : 0));
                    }
                });
                // An empty result shows the error dialog. A non-empty one is run by QuizActivity,
                // as on the normal path.
                if (quizFullObjs.size() <= 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(QuizLoadingActivity.this);
                    builder.setMessage(getResources().getString(R.string.error_happen));
                    builder.setCancelable(false);
                    builder.setPositiveButton(getResources().getString(R.string.back), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    });
                    builder.show();
                } else {
                    Intent intent = new Intent(QuizLoadingActivity.this, QuizActivity.class);
                    intent.putExtra("CONTEST_PREF", contest);
                    intent.putExtra(QUIZS_NORMAL, quizFullObjs);
                    startActivity(intent);
                    finish();
                }
                rippleBackground.stopRippleAnimation();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("Eror", "true");
            }
        };
        // Add listener to quiz table by level, at the node that mDatabase keeps for onDestroy
        mDatabase = mDatabase.child("n" + contest.getLevel() + "_full").child(numberTest);
        mDatabase.orderByChild("id").addListenerForSingleValueEvent(mEventListenerGetDataFull);
    }

    @Override
    public void onDestroy() {
        // Remove Listen of list quiz
        if (typeQuiz == 0) {
            // Detaching matters when the screen is destroyed before the data arrives, so the
            // callback does not then start a screen or show a dialog for a finished activity. The
            // null checks cover a destroy when no read was started, as happens offline.
            if (mEventListenerGetDataNormal != null) {
                if (mDatabase != null) {
                    mDatabase.removeEventListener(mEventListenerGetDataNormal);
                }
            }
        } else if (typeQuiz == 1) {
            if (mEventListenerGetDataFull != null) {
                if (mDatabase != null) {
                    mDatabase.removeEventListener(mEventListenerGetDataFull);
                }
            }
        }
        // The parent onDestroy runs last, after the listener is detached.
        super.onDestroy();
    }
}
