/*
 * Shows the new words of one N1 or N2 lesson fetched from Firebase Realtime Database. onCreate
 * reads the level, lesson key and type from string extras, sets the toolbar title, then asks once
 * for the lesson's vocabulary node. The callback turns every child into a NewWord and only then
 * fills the list, so the list stays empty until the data arrives.
 */
package app.elmebex.vn.jpbenkiyo.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.dbadapter.NewWordAdapter;
import app.elmebex.vn.jpbenkiyo.model.NewWord;
import app.elmebex.vn.jpbenkiyo.model.NewWordN2;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * The new words of one N1 or N2 lesson, read from the server's n1_learn or n2_learn vocabulary
 * under the zero-based lesson key. "KEY_BUNDLE_TYPE_LESSON" comes as the text "1" (N1) or "2".
 */
public class NewWordN2N1Activity extends AppCompatActivity {
    private ListView mListView;
    private int mTypeLesson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_kanji_n2_n1);
        mListView = (ListView) findViewById(R.id.recyclerViewListKanjiN2N1);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Intent intent = getIntent();
        String level = intent.getStringExtra("PREF_KEY_BUNDLE_LEVEL");
        String numLesson = intent.getStringExtra("PREF_KEY_NUM_LESSON");
        // The type comes as text and is parsed here, so the extra must hold a whole number.
        mTypeLesson = Integer.parseInt(intent.getStringExtra("KEY_BUNDLE_TYPE_LESSON"));
        // The lesson key is zero-based, so the title adds one: level "2" and key "3" give "N2
        // <type>-Bài 4".
        getSupportActionBar().setTitle("N" + level + " " + intent.getStringExtra("PREF_KEY_BUNDLE_TYPE")
                + "-Bài " + (Integer.parseInt(numLesson) + 1));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Level "1" reads n1_learn and any other level reads n2_learn. A single-value listener
        // reads the node once and does not follow later changes.
        FirebaseDatabase.getInstance().getReference().child(level.equals("1") ? "n1_learn" : "n2_learn")
                .child("vocabulary").child(numLesson).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ArrayList<NewWord> words = new ArrayList<>();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    NewWordN2 word = child.getValue(NewWordN2.class);
                    // lesson_id is stored as text and must parse as an int.
                    words.add(new NewWord(Integer.parseInt(word.getLesson_id()), word.getNewword_romaji(),
                            word.getNewword_kanji(), word.getNewword_mean()));
                }
                mListView.setAdapter(new NewWordAdapter(NewWordN2N1Activity.this, words, -1,
                        new WordRecorder(NewWordN2N1Activity.this, words), mTypeLesson));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }
}
