/*
 * Builds the exam picker from string resources: four kyu categories and one more group, each
 * holding one YearItem per element of its resource array, handed in a fixed order to a recycler
 * adapter. The three constants are the intent extra keys that QuizKyuActivity reads to know which
 * exam set to load and how to label and time it.
 */
package app.elmebex.vn.jpbenkiyo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.elmebex.vn.jpbenkiyo.dbadapter.CustomLinearLayout;
import app.elmebex.vn.jpbenkiyo.dbadapter.QuizKyuListYearAdapter;
import app.elmebex.vn.jpbenkiyo.model.YearCategory;
import app.elmebex.vn.jpbenkiyo.model.YearItem;

import java.util.ArrayList;
import java.util.List;

/**
 * This class display data quiz list year for kyu 4 to 1 and full quiz
 */

public class QuizListYearActivity extends AppCompatActivity {

    /**
     * QuizKyuActivity maps levels "1" to "4" to the one_kyu to four_kyu database roots and uses
     * any other level itself as the root, with child "1"; the level also picks the countdown
     * length.
     */
    public static final String LEVEL_PREF = "LEVEL_PREF";
    /**
     * Read as the child node under the kyu root; it is not used when the level is outside "1" to
     * "4".
     */
    public static final String YEAR_PREF = "YEAR_PREF";
    /**
     * Shown after the level in the quiz toolbar title and compared case-insensitively with "N1" to
     * "N5" to pick a countdown when the level matches none.
     */
    public static final String ITEM_TITLE_PREF = "ITEM_TITLE_PREF";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_list_year);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Luyện thi");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //set event click on navigation button icon
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuizListYearActivity.this.finish();
            }
        });

        //set layout manager for recycler and adapter
        RecyclerView mRecyclerViewQuizKyu = (RecyclerView) findViewById(R.id.recyclerViewQuizKyu);
        mRecyclerViewQuizKyu.setLayoutManager(new CustomLinearLayout(this));
        // The categories come straight from resources on the main thread, so this screen has no
        // loading state, unlike the quiz screen.
        mRecyclerViewQuizKyu.setAdapter(new QuizKyuListYearAdapter(this, getContestCategory()));
    }

    //get list text year from array string kyu 4,3,2,1 and full
    private ArrayList<YearCategory> getContestCategory() {
        // An empty resource array still yields its category, just with no items.
        ArrayList<YearCategory> list = new ArrayList<>();

        List<YearItem> listYear4kyu = new ArrayList<>();
        List<YearItem> listYear3kyu = new ArrayList<>();
        List<YearItem> listYear2kyu = new ArrayList<>();
        List<YearItem> listYear1kyu = new ArrayList<>();
        List<YearItem> listYearQuizFull = new ArrayList<>();
        String[] years4kyu = getResources().getStringArray(R.array.year_4kyu_text);
        String[] years3kyu = getResources().getStringArray(R.array.year_3kyu_text);
        String[] years2kyu = getResources().getStringArray(R.array.year_2kyu_text);
        String[] years1kyu = getResources().getStringArray(R.array.year_1kyu_text);
        String[] yearsQuizFull = getResources().getStringArray(R.array.year_quiz_full_text);

        // Items keep the resource array order, so the list order is set by the resources alone.
        for (int i = 0; i < years4kyu.length; i++) {
            listYear4kyu.add(new YearItem(years4kyu[i]));
        }
        for (int i = 0; i < years3kyu.length; i++) {
            listYear3kyu.add(new YearItem(years3kyu[i]));
        }
        for (int i = 0; i < years2kyu.length; i++) {
            listYear2kyu.add(new YearItem(years2kyu[i]));
        }
        for (int i = 0; i < years1kyu.length; i++) {
            listYear1kyu.add(new YearItem(years1kyu[i]));
        }
        for (int i = 0; i < yearsQuizFull.length; i++) {
            listYearQuizFull.add(new YearItem(yearsQuizFull[i]));
        }

        // Category order here is the display order: 4kyu down to 1kyu, then the last group.
        list.add(new YearCategory("4kyu", listYear4kyu));
        list.add(new YearCategory("3kyu", listYear3kyu));
        list.add(new YearCategory("2kyu", listYear2kyu));
        list.add(new YearCategory("1kyu", listYear1kyu));
        list.add(new YearCategory("Đề thi thử", listYearQuizFull));

        return list;
    }
}
