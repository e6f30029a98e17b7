/*
 * Runs a timed matching game over a list of quizzes. Each quiz puts its question and its answer
 * into separate cells of a three-column grid, and the adapter also receives a map from question to
 * answer. A CountUpTimer drives the toolbar clock, while mStartTime gives the scored time, which
 * onSelectInCorrect pushes back one second per call. onFinishQuiz sends the contest, the quizzes
 * and the scored time to QuizResultActivity and closes this screen.
 */
package app.elmebex.vn.jpbenkiyo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import app.elmebex.vn.jpbenkiyo.customize.CountUpTimer;
import app.elmebex.vn.jpbenkiyo.dbadapter.ItemQuizGameAdapter;
import app.elmebex.vn.jpbenkiyo.model.Contest;
import app.elmebex.vn.jpbenkiyo.model.QuizObj;
import app.elmebex.vn.jpbenkiyo.util.QuizUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuizGameActivity extends AppCompatActivity implements ItemQuizGameAdapter.ItemClickListener {
    private ItemQuizGameAdapter mAdapter;
    private ArrayList<QuizObj> mListQuizObjsNormal;
    /**
     * Moved one second earlier on each wrong selection, so once a mistake is made it no longer
     * holds the real start time.
     */
    private long mStartTime;
    private CountUpTimer mCountUpTimer;
    private Contest contest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_game);
        contest = getIntent().getParcelableExtra("CONTEST_PREF");
        mListQuizObjsNormal = (ArrayList<QuizObj>) getIntent().getSerializableExtra("QUIZS_NORMAL");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });
        // Taken just before the grid and timer are set up; onFinishQuiz measures the answer time
        // from this value.
        mStartTime = System.currentTimeMillis();
        // set up the RecyclerView
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerViewQuizGame);
        recyclerView.setHasFixedSize(true);
        int numberOfColumns = 3;
        recyclerView.setLayoutManager(new GridLayoutManager(this, numberOfColumns));
        mAdapter = new ItemQuizGameAdapter(this, getListItems(mListQuizObjsNormal),mapObjects(mListQuizObjsNormal));
        mAdapter.setClickListener(this);
        recyclerView.setAdapter(mAdapter);
        // Each tick shows seconds in the toolbar; for example, an elapsedTime of 2500 shows
        // "2.5s". This count comes from the timer itself, so the penalties applied to mStartTime
        // never appear here.
        mCountUpTimer = new CountUpTimer(1) {
            @Override
            public void onTick(long elapsedTime) {
                toolbar.setTitle(elapsedTime/1000.0 +"s");
            }
        };
        mCountUpTimer.start();
    }

    @Override
    public void onItemClick(View view, int position) {
        Log.i("TAG", "You clicked number " + mAdapter.getItem(position) + ", which is at cell position " + position);
    }
    public void onFinishQuiz(){
            mCountUpTimer.stop();
            long endTime = System.currentTimeMillis();
            // For example, 20000 ms of play with two wrong picks gives a delta of 22000, sent as
            // ANSWER_TIME in milliseconds.
            long delta = endTime - mStartTime;
            Log.e("Time", delta/1000d+"s");
            Intent intent = new Intent(QuizGameActivity.this, QuizResultActivity.class);
            intent.putExtra("CONTEST_PREF",contest);
            intent.putExtra("QUIZS_NORMAL", mListQuizObjsNormal);
            intent.putExtra("ANSWER_TIME",delta);
            startActivity(intent);
            // Finishing here means pressing back on the result screen does not return to the
            // completed game.
            finish();
    }
    public void onSelectInCorrect(){
        mStartTime = mStartTime - 1000;
    }

    /**
     * Stops the clock when the game is left before it ends.
     */
    @Override
    protected void onDestroy() {
        mCountUpTimer.stop();
        super.onDestroy();
    }


    /**
     * Flattens the quizzes into answer, question pairs; quizzes A and B give [A answer, A
     * question, B answer, B question]. It then keeps only the entries at the indices QuizUtil
     * returns, in that order, so each index must be below twice the number of quizzes. Null or
     * empty input gives an empty list.
     */
    private ArrayList<String> getListItems(ArrayList<QuizObj> listQuizs) {
        ArrayList<String> listItem = new ArrayList<>();
        ArrayList<String> list = new ArrayList<>();
        if (listQuizs != null && listQuizs.size() > 0) {
            for (int pos = 0; pos < listQuizs.size(); pos++) {
                String answers = listQuizs.get(pos).getAnswer();
                String question = listQuizs.get(pos).getQuestion();
                list.add(answers);
                list.add(question);
            }
            List<Integer> listPos = QuizUtil.getsInstance().getPositionRandom(12,11);
            for(Integer item : listPos){
                listItem.add(list.get(item));
            }
        }
        return listItem;
    }
    /**
     * Keys by question, so a repeated question keeps only the answer of its last quiz; null or
     * empty input gives an empty map.
     */
    private HashMap<String,String> mapObjects(ArrayList<QuizObj>listQuizs){
        HashMap<String,String> map = new HashMap<>();
        if (listQuizs != null && listQuizs.size() > 0) {
            for(int position = 0; position < listQuizs.size(); position++) {
                String answers = listQuizs.get(position).getAnswer();
                map.put(listQuizs.get(position).getQuestion(),answers);
            }
        }
        return map;
    }
}
