/*
 * Lists each question of a finished quiz next to the answer given, using the extras sent by
 * QuizResultActivity's result button. It reads all three possible question lists and uses the
 * first non-empty one, in the order normal, listening, kyu. Kyu questions get
 * ItemQuizKyuResultAdapter and the others get ItemQuizResultAdapter, with the contest level passed
 * through. When every list is null or empty, no adapter is set and the list stays blank.
 */
package app.elmebex.vn.jpbenkiyo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.elmebex.vn.jpbenkiyo.dbadapter.ItemQuizKyuResultAdapter;
import app.elmebex.vn.jpbenkiyo.dbadapter.ItemQuizResultAdapter;
import app.elmebex.vn.jpbenkiyo.model.QuizKyu;
import app.elmebex.vn.jpbenkiyo.model.QuizListening;
import app.elmebex.vn.jpbenkiyo.model.QuizObj;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class ResultActivity extends AppCompatActivity {

    private RecyclerView mRecyclerViewResultQuiz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, getLocalClassName(), null);

        ArrayList<String> quizAnswer = getIntent().getStringArrayListExtra("ANSWER_LIST");
        // Full exams also arrive under this key, already converted to QuizObj items, so they are
        // shown with the normal adapter.
        ArrayList<QuizObj> quizNormal = (ArrayList<QuizObj>) getIntent()
                .getSerializableExtra("QUIZS_NORMAL");

        ArrayList<QuizKyu> quizFullKyu = (ArrayList<QuizKyu>) getIntent().getSerializableExtra("QUIZS_FULL_KYU");

        ArrayList<QuizListening> quizNormalListening = (ArrayList<QuizListening>) getIntent()
                .getSerializableExtra("QUIZS_NORMAL_LISTENING");

        String level = getIntent().getStringExtra(QuizResultActivity.QUIZ_LEVEL_PREF);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Result");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The toolbar's up arrow simply closes this screen and returns to the score screen below
        // it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mRecyclerViewResultQuiz = (RecyclerView) findViewById(R.id.recyclerViewResultQuiz);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerViewResultQuiz.setLayoutManager(layoutManager);

        // ItemQuizResultAdapter takes both the normal and the listening list. The list not in use
        // is passed as null.
        if (quizNormal != null && quizNormal.size() > 0) {
            mRecyclerViewResultQuiz.setAdapter(new ItemQuizResultAdapter(this, quizAnswer, quizNormal, null, level));
        } else if (quizNormalListening != null && quizNormalListening.size() > 0) {
            mRecyclerViewResultQuiz.setAdapter(new ItemQuizResultAdapter(this, quizAnswer, null, quizNormalListening, level));
        } else if (quizFullKyu != null && quizFullKyu.size() > 0) {
            mRecyclerViewResultQuiz.setAdapter(new ItemQuizKyuResultAdapter(this, quizAnswer, quizFullKyu, level));
        }
    }
}
