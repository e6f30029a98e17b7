/*
 * Loads a lesson's kanji, turns each one into a question and answer chosen by type_quiz, and hands
 * both lists to LessonQuiz.startQuiz with the kanji statistics counters. super.onCreate runs
 * first; startQuiz then sets the content view.
 */
package app.elmebex.vn.jpbenkiyo.lesson;

import android.os.Bundle;

import app.elmebex.vn.jpbenkiyo.dbhelper.DBKanjiHelper;
import app.elmebex.vn.jpbenkiyo.model.Kanji;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Kanji quiz of a lesson. "type_quiz": 1 reading → kanji, 2 kanji → reading, 3 reading →
 * meaning, 4 kanji → meaning. "KEY_BUNDLE_TYPE_LESSON" 2 (N1) or 3 (N2) takes the cached lessons
 * of the server, keyed by the zero-based "num_lesson"; otherwise the N5–N4 lesson "num_lesson".
 */
public class KanjiLessonQuiz extends LessonQuiz {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int numLesson = getIntent().getIntExtra("num_lesson", 1);
        int typeQuiz = getIntent().getIntExtra("type_quiz", 1);
        int typeLesson = getIntent().getIntExtra("KEY_BUNDLE_TYPE_LESSON", 0);
        ArrayList<Kanji> kanjis;
        if (typeLesson == 2 || typeLesson == 3) {
            // typeLesson 2 reads the map PREF_KANJI_FIREBASE1 and 3 reads PREF_KANJI_FIREBASE2;
            // the lesson key is numLesson as text.
            kanjis = Utilities.getInstance().getHashMapKanjiFirebase("PREF_KANJI_FIREBASE" + (typeLesson - 1))
                    .get(String.valueOf(numLesson));
        } else {
            DBKanjiHelper db = new DBKanjiHelper(this);
            try {
                // The asset file must be copied into place before getKanji queries it; a failed
                // copy is only logged.
                db.createDataBase();
            } catch (IOException e) {
                e.printStackTrace();
            }
            kanjis = Utilities.getInstance().getKanji(numLesson, false, db);
        }
        ArrayList<String> questions = new ArrayList<>();
        ArrayList<String> answers = new ArrayList<>();
        for (Kanji kanji : kanjis) {
            boolean fromReading = typeQuiz == 1 || typeQuiz == 3;
            questions.add(fromReading ? kanji.getKanjiAmon() : kanji.getKanjiImage());
            // Type 2 asks with getKanjiImage and answers with getKanjiAmon, and types 3 and 4 both
            // answer with getKanjiMean.
            answers.add(typeQuiz >= 3 ? kanji.getKanjiMean() : fromReading ? kanji.getKanjiImage() : kanji.getKanjiAmon());
        }
        // Counters 1, 7 and 4 are the kanji counters for good, fair and weak in the Statistic
        // table.
        startQuiz(questions, answers, 1, 7, 4);
    }
}
