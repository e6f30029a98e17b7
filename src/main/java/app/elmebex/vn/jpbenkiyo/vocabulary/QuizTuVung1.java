/*
 * Picks a pair of string-array resources by the "type_quiz" extra, turns each into a list and
 * hands both to the inherited startQuiz, from-array first.
 */
package app.elmebex.vn.jpbenkiyo.vocabulary;

import android.os.Bundle;

import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.lesson.LessonQuiz;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The kana quiz, over the whole chart. "type_quiz": 1 Hiragana → Katakana, 2 Katakana →
 * Hiragana, 3 Hiragana → romaji, 4 romaji → Hiragana, 5 Katakana → romaji, 6 romaji → Katakana.
 */
public class QuizTuVung1 extends LessonQuiz {
    /**
     * Row index is type_quiz minus 1. For example, type 4 maps to row 3, which is romaji then
     * hiragana.
     */
    private static final int[][] DIRECTIONS = {
            {R.array.kana_hiragana, R.array.kana_katakana}, {R.array.kana_katakana, R.array.kana_hiragana},
            {R.array.kana_hiragana, R.array.kana_romaji}, {R.array.kana_romaji, R.array.kana_hiragana},
            {R.array.kana_katakana, R.array.kana_romaji}, {R.array.kana_romaji, R.array.kana_katakana}};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to 1, which is hiragana to katakana. Only values 1 to 6 fall
        // inside the table.
        int[] direction = DIRECTIONS[getIntent().getIntExtra("type_quiz", 1) - 1];
        // Each list is a new ArrayList built from the resource array, so the two lists can be
        // changed without touching the fixed-size Arrays.asList view.
        startQuiz(new ArrayList<>(Arrays.asList(getResources().getStringArray(direction[0]))),
                new ArrayList<>(Arrays.asList(getResources().getStringArray(direction[1]))));
    }
}
