/*
 * Shows one lesson of N1 or N2 study items in a list, using the per-level lesson map that
 * Utilities caches. When that map is empty and the network is up, the activity reads the level's
 * Firebase node for the chosen type once and caches the result. Intent extras give the level, the
 * type name and a zero-based lesson number. onCreate picks the cache key and the adapter type from
 * the level. The options menu then moves between lessons or opens a quiz, and both read the same
 * map and mNumLesson.
 */
package app.elmebex.vn.jpbenkiyo.lesson;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import app.elmebex.vn.jpbenkiyo.JBenkiyoMyApp;
import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.dbadapter.KanjiAdapter;
import app.elmebex.vn.jpbenkiyo.model.Kanji;
import app.elmebex.vn.jpbenkiyo.util.NetworkUtil;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class KanjiN2N1Activity extends AppCompatActivity {
    private ListView mListView;
    int counter = 1;
    private String mNumLesson;
    private String mTypeLesson;
    private String mLevel;
    ArrayList<Kanji> arrKanji;
    /**
     * Lesson key to its items, in the order read. Lookups use the zero-based lesson number as
     * text, for example "0" for the lesson titled Bài 1, so the stored keys must follow that form
     * to be found.
     */
    LinkedHashMap<String, ArrayList<Kanji>> list = new LinkedHashMap<>();
    /**
     * Root reference; displayKanjiFromFirebase walks down from it to the level and type node.
     */
    private DatabaseReference mDatabase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_kanji_n2_n1);
        mListView = (ListView) findViewById(R.id.recyclerViewListKanjiN2N1);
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
        mDatabase = FirebaseDatabase.getInstance().getReference();
        arrKanji = new ArrayList<>();
        Intent intent = getIntent();
        mTypeLesson = intent.getStringExtra("PREF_KEY_BUNDLE_TYPE");
        mLevel = intent.getStringExtra("PREF_KEY_BUNDLE_LEVEL");
        mNumLesson = intent.getStringExtra("PREF_KEY_NUM_LESSON");
        // Adapter type is 2 for level "1" and 3 otherwise. The fetch callback, the lesson dialog
        // and openQuiz repeat this same test, so all four must stay in step.
        int typeLesson = 2;
        if (mLevel.equalsIgnoreCase("1")) {
            typeLesson = 2;
            list = Utilities.getInstance().getHashMapKanjiFirebase("PREF_KANJI_FIREBASE1");
        } else {
            typeLesson = 3;
            list = Utilities.getInstance().getHashMapKanjiFirebase("PREF_KANJI_FIREBASE2");
        }

        // A non-empty cached map is used as-is with no network read. list.get returns null when no
        // key matches mNumLesson, and that null goes straight into the adapter.
        if (list != null && list.size() > 0) {
            KanjiAdapter adapter = new KanjiAdapter(KanjiN2N1Activity.this, list.get(mNumLesson), typeLesson);
            mListView.setAdapter(adapter);
        } else {
            // With no cache and no network, nothing is fetched and the list stays empty; only the
            // title below is set.
            if (NetworkUtil.getsInstance().isNetworkEnable(KanjiN2N1Activity.this)) {
                // A fresh map replaces the null or empty one so the callback has a map to fill.
                list = new LinkedHashMap<>();
                displayKanjiFromFirebase(mLevel, mTypeLesson, mNumLesson);
            }

        }
        // mNumLesson is zero-based, so "0" is titled Bài 1. This runs at once, before any Firebase
        // result arrives.
        updateTitleAndList(Integer.parseInt(mNumLesson) + 1);

    }

    /**
     * Reads the node for the level and type once, rebuilds the whole map from it, caches it under
     * the level's key and shows the current lesson.
     */
    private void displayKanjiFromFirebase(String level, String typeLesson, String numberlesson) {
        String typeKanji = "kanji";
        int typeLession = 2;
        String keypref = "PREF_KANJI_FIREBASE1";

        // Level "1" reads n1_learn and any other level reads n2_learn. The adapter type and the
        // cache key follow the same test.
        String child = level.equalsIgnoreCase("1") ? "n1_learn" : "n2_learn";
        typeLession = level.equalsIgnoreCase("1") ? 2 : 3;
        keypref = level.equalsIgnoreCase("1") ? "PREF_KANJI_FIREBASE1" : "PREF_KANJI_FIREBASE2";
        // Display names map to node names: "Kanji" to kanji, "Từ vựng" to vocabulary, and any
        // other text, "Ngữ pháp" included, to structure.
        if (typeLesson.equalsIgnoreCase("Kanji")) {
            typeKanji = "kanji";
        } else if (typeLesson.equalsIgnoreCase("Từ vựng")) {
            typeKanji = "vocabulary";
        } else {
            typeKanji = "structure";
        }
        // Copied into final locals so the anonymous listener can capture them.
        final int finalTypeLession1 = typeLession;
        final String finalKeypref = keypref;
        // A single-value listener fires once with the node's current data and is then dropped, so
        // later server changes do not refresh the list.
        mDatabase.child(child).child(typeKanji).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each child is one lesson keyed by its Firebase key. Its own children are turned
                // into Kanji objects in the order the snapshot gives them.
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String key = postSnapshot.getKey();
                    ArrayList<Kanji> kanjis = new ArrayList<>();
                    for (DataSnapshot childnode : postSnapshot.getChildren()) {
                        kanjis.add(childnode.getValue(Kanji.class));
                    }
                    list.put(key, kanjis);
                }
                // The cache key depends only on the level and matches the key onCreate reads, so
                // the next open of this level skips the network.
                Utilities.getInstance().saveHashMapKanjiFirebase(finalKeypref, list);
                // mNumLesson is read when the data arrives. A lesson picked from the dialog while
                // the read was pending is therefore the one shown.
                KanjiAdapter adapter = new KanjiAdapter(KanjiN2N1Activity.this, list.get(mNumLesson), finalTypeLession1);
                mListView.setAdapter(adapter);

            }

            // A cancelled read leaves the map empty with no adapter set, and nothing is cached.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * number is the one-based lesson; the title joins the level, the type name and that number.
     */
    private void updateTitleAndList(int number) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("N" + mLevel + " " + mTypeLesson + "-Bài " + number);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_lesson, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            case R.id.menu_exercise:
                AlertDialog.Builder dialogExercise = new AlertDialog.Builder(this);
                dialogExercise.setTitle("Trắc nghiệm");
                dialogExercise.setItems(new String[]{
                                JBenkiyoMyApp.getInstance().getResources().getString(R.string.menu_romaji_kanji),
                                JBenkiyoMyApp.getInstance().getResources().getString(R.string.menu_kanji_romaji),
                                JBenkiyoMyApp.getInstance().getResources().getString(R.string.menu_romaji_viet),
                                JBenkiyoMyApp.getInstance().getResources().getString(R.string.menu_kanji_viet)},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Dialog positions 0 to 3 become quiz types 1 to 4, in the order
                                // of the four strings above.
                                int quiz_type = i + 1;
                                openQuiz(quiz_type);
                            }
                        });
                dialogExercise.create(); // create and show dialog
                dialogExercise.show();
                break;
            case R.id.menu_select_lesson:
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.select_lesson));
                // Lesson count per level: 19 for level "1" and 36 for any other level.
                int numberTitle;
                if (mLevel.equalsIgnoreCase("1")) {
                    numberTitle = 19;
                } else {
                    numberTitle = 36;
                }

                final String items[] = new String[numberTitle];
                for (int i = 0; i < items.length; i++) {
                    items[i] = "Bài " + (i + 1);
                }
                // The checked item is the zero-based mNumLesson, which matches the index the
                // dialog reports back as which.
                builder.setSingleChoiceItems(items, Integer.parseInt(mNumLesson), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Kept as zero-based text so it matches the map keys and the Integer parse
                        // in openQuiz.
                        mNumLesson = String.valueOf(which);
                        updateTitleAndList(which + 1);
                        int typeLesson = 2;
                        if (mLevel.equalsIgnoreCase("1")) {
                            typeLesson = 2;
                        } else {
                            typeLesson = 3;
                        }

                        // Only reads the in-memory map. No fetch happens here, so with no lessons yet
                        // (offline with no cache, or before the read returns) only the title changes.
                        if (list == null || list.get(mNumLesson) == null) return;
                        KanjiAdapter adapter = new KanjiAdapter(KanjiN2N1Activity.this, list.get(mNumLesson), typeLesson);
                        mListView.setAdapter(adapter);
                    }
                });
                builder.create();
                builder.show();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Passes the zero-based lesson number as an Integer, the chosen quiz type, and lesson type 2
     * or 3 chosen by the same level test as the adapter.
     */
    private void openQuiz(int type) {
        Intent intent = new Intent(this, KanjiLessonQuiz.class);
        intent.putExtra("num_lesson", Integer.valueOf(mNumLesson));
        intent.putExtra("type_quiz", type);
        if (mLevel.equalsIgnoreCase("1")) {
            intent.putExtra("KEY_BUNDLE_TYPE_LESSON", 2);
        } else {
            intent.putExtra("KEY_BUNDLE_TYPE_LESSON", 3);
        }

        startActivity(intent);
    }


}
