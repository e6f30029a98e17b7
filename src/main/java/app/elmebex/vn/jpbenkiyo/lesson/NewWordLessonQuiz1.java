/*
 * Builds a quiz from one lesson's new words. It reads the words from the lesson set's database and
 * makes parallel lists of Japanese forms and meanings. One list goes to LessonQuiz.startQuiz as
 * the questions and the other as the answers.
 */
package app.elmebex.vn.jpbenkiyo.lesson;

import android.os.Bundle;

import app.elmebex.vn.jpbenkiyo.dbhelper.DBNewWordHelper;
import app.elmebex.vn.jpbenkiyo.model.NewWord;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Word quiz of a lesson ("KEY_BUNDLE_TYPE_LESSON" 0 N5–N4, 1 N3): "type_quiz" 1 asks the
 * Japanese for its meaning, 0 the meaning for its Japanese.
 */
public class NewWordLessonQuiz1 extends LessonQuiz {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DBNewWordHelper db = new DBNewWordHelper(this, getIntent().getIntExtra("KEY_BUNDLE_TYPE_LESSON", 0));
        try {
            db.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ArrayList<String> japanese = new ArrayList<>();
        ArrayList<String> vietnamese = new ArrayList<>();
        // Without a "num_lesson" extra the quiz uses lesson 1.
        for (NewWord word : Utilities.getInstance().getNewWord(getIntent().getIntExtra("num_lesson", 1), false, db)) {
            // Words with an empty kanji field use their romaji. Both lists grow in the same loop,
            // so index i is the same word in each.
            japanese.add(word.getNewword_kanji().isEmpty() ? word.getNewword_romaji() : word.getNewword_kanji());
            vietnamese.add(word.getNewword_mean());
        }
        boolean fromJapanese = getIntent().getIntExtra("type_quiz", 1) == 1;
        startQuiz(fromJapanese ? japanese : vietnamese, fromJapanese ? vietnamese : japanese, 0, 6, 3);
    }
}
