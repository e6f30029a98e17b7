/*
 * Lists the lessons of one level and study type as a four-column grid of "Bài n" labels, with the
 * level and type taken from the intent. The options menu switches the type among Kanji, Từ vựng
 * and Ngữ pháp. It then rebuilds the title and the grid through the same method onCreate uses.
 * ItemListLessonN2N1Adapter receives the labels together with the level and type.
 */
package app.elmebex.vn.jpbenkiyo.lesson;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.dbadapter.ItemListLessonN2N1Adapter;

import java.util.ArrayList;
import java.util.List;

public class ListLessonN2N1Activity extends AppCompatActivity {
    private RecyclerView mRVLessonList;
    private String mLevel;
    /**
     * Display name of the type. The lesson counts compare it to these exact strings, so any other
     * value is counted as grammar.
     */
    private String mType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_lesson_n2_n1);
        // Slide-in animations for entering this screen.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        Intent intent = getIntent();
        mType = intent.getStringExtra("PREF_KEY_BUNDLE_TYPE");
        mLevel = intent.getStringExtra("PREF_KEY_BUNDLE_LEVEL");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRVLessonList = (RecyclerView) findViewById(R.id.recyclerViewListLessonN2N1);
        mRVLessonList.setHasFixedSize(true);
        // Four lessons per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRVLessonList.setLayoutManager(layoutManager);
        updateTitleAndList();
    }

    private String getTitleToolbar() {
        Intent intent = getIntent();
        String type = intent.getStringExtra("PREF_KEY_BUNDLE_TYPE");
        int level = intent.getIntExtra("PREF_KEY_BUNDLE_LEVEL", 3);
        String title = "N" + level + " " + type;
        return title;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_lesson_n2_n1, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // Only the type item is handled here; every other item, home included, goes to the
        // superclass.
        if (item.getItemId() == R.id.menu_select_lesson) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setItems(new String[]{"Kanji", "Từ vựng", "Ngữ pháp"},
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Positions map to the three type names. The grid is then rebuilt with
                            // the new type and the same level.
                            if (i == 0) {
                                mType = "Kanji";
                            } else if (i == 1) {
                                mType = "Từ vựng";
                            } else if (i == 2) {
                                mType = "Ngữ pháp";
                            }
                            updateTitleAndList();
                        }
                    });
            builder.create(); // create and show dialog
            builder.show();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void updateTitleAndList() {
        // The title and the grid are both built only when an action bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("N" + mLevel + " " + mType);
            ArrayList<String> list = new ArrayList<>();
            // Level "1" has 19 kanji, 48 vocabulary and 20 grammar lessons; any other level has
            // 36, 49 and 23. For example, level "2" with Ngữ pháp fills the grid with Bài 1 to Bài
            // 23.
            int numLesson = 20;
            if (mLevel.equals("1")) {
                if (mType.equals("Kanji")) {
                    numLesson = 19;
                } else if (mType.equals("Từ vựng")) {
                    numLesson = 48;
                } else {
                    numLesson = 20;
                }
            } else {
                if (mType.equals("Kanji")) {
                    numLesson = 36;
                } else if (mType.equals("Từ vựng")) {
                    numLesson = 49;
                } else {
                    numLesson = 23;
                }
            }

            for (int i = 0; i < numLesson; i++) {
                list.add("Bài " + (i + 1));
            }
            // A new adapter replaces the old one on each call, built from the labels, the level
            // and the type.
            ItemListLessonN2N1Adapter adapter = new ItemListLessonN2N1Adapter(this, list, mLevel, mType);
            mRVLessonList.setAdapter(adapter);
        }
    }


}
