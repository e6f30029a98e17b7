package app.elmebex.vn.jpbenkiyo.lesson;

import android.os.Bundle;

/**
 * The kanji tab of LessonActivity: KanjiLessonFragment for a lesson of either lesson set.
 */
public class KanjiFragment extends KanjiLessonFragment {

    public static KanjiFragment newInstance(int typeLesson, int numLesson) {
        KanjiFragment fragment = new KanjiFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE_LESSON, typeLesson);
        args.putInt(ARG_NUM_LESSON, numLesson);
        fragment.setArguments(args);
        return fragment;
    }
}
