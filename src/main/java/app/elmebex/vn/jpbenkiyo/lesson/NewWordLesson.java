/*
 * Activity form of the words list: it reads the lesson set and lesson number from the starting
 * intent, opens that set's word database and fills the list with the lesson's words. Each row is
 * backed by a WordRecorder over the same list.
 */
package app.elmebex.vn.jpbenkiyo.lesson;

import android.os.Bundle;
import android.widget.ListView;

import app.elmebex.vn.jpbenkiyo.BaseChildActivity;
import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.dbadapter.NewWordAdapter;
import app.elmebex.vn.jpbenkiyo.dbhelper.DBNewWordHelper;
import app.elmebex.vn.jpbenkiyo.model.NewWord;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The words tab of DetailLesson: the new words of lesson "num_lesson" of lesson set
 * "KEY_BUNDLE_TYPE_LESSON" (0 N5–N4, 1 N3).
 */
public class NewWordLesson extends BaseChildActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_new_word);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // If the intent has no extras, the screen falls back to lesson set 0 and lesson 0.
        int typeLesson = getIntent().getIntExtra("KEY_BUNDLE_TYPE_LESSON", 0);
        DBNewWordHelper db = new DBNewWordHelper(this, typeLesson);
        try {
            // A failed copy is only logged, and the query still runs against whatever database is
            // there.
            db.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ArrayList<NewWord> words = Utilities.getInstance().getNewWord(getIntent().getIntExtra("num_lesson", 0), false, db);
        ((ListView) findViewById(R.id.listViewNewWord)).setAdapter(
                new NewWordAdapter(this, words, -1, new WordRecorder(this, words), typeLesson));
    }
}
