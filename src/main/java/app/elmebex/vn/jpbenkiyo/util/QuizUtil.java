package app.elmebex.vn.jpbenkiyo.util;

import app.elmebex.vn.jpbenkiyo.JBenkiyoMyApp;
import app.elmebex.vn.jpbenkiyo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Layout of the contest questions: the game board's order and the sections of the exams. A trial
 * test of level k ("nk_full") starts its sections at the positions of list_pos_nk_full.
 */
public class QuizUtil {
    private static QuizUtil sInstance;

    public static synchronized QuizUtil getsInstance() {
        if (sInstance == null) {
            sInstance = new QuizUtil();
        }
        return sInstance;
    }

    /** count of the indexes 0..maxIndex, each once, in random order. */
    public List<Integer> getPositionRandom(int count, int maxIndex) {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i <= maxIndex; i++) {
            positions.add(i);
        }
        Collections.shuffle(positions);
        return positions.subList(0, count);
    }

    /** Section titles of a past exam or trial test, by question type (type 1 first). */
    public String[] getArrTitlesQuizKyu(String level) {
        return JBenkiyoMyApp.getInstance().getResources().getStringArray(R.array.titles_quiz_kyu);
    }

    /**
     * The trial test's heading, then its section titles: the title of the section that starts at
     * getArrTitlePosition(level)[i] is entry i + 1.
     */
    public String[] getArrTitlesQuiz(String level) {
        String[] sections = getArrTitlesQuizKyu(level);
        String[] titles = new String[sections.length + 1];
        titles[0] = "JLPT N" + level;
        System.arraycopy(sections, 0, titles, 1, sections.length);
        return titles;
    }

    /** Where the sections of the level's trial test start. */
    public int[] getArrTitlePosition(String level) {
        String[] positions = JBenkiyoMyApp.getInstance().getResources().getStringArray(listPosition(level));
        int[] result = new int[positions.length];
        for (int i = 0; i < positions.length; i++) {
            result[i] = Integer.parseInt(positions[i]);
        }
        return result;
    }

    public boolean isTitlePosition(int[] positions, int position) {
        return getPosition(positions, position) >= 0;
    }

    /** The index of position among positions, or -1. */
    public int getPosition(int[] positions, int position) {
        for (int i = 0; i < positions.length; i++) {
            if (positions[i] == position) {
                return i;
            }
        }
        return -1;
    }

    /** The last question of the level's trial test. */
    public int getPositionLastQuiz(String level) {
        int[] positions = getArrTitlePosition(level);
        return positions[positions.length - 1];
    }

    private int listPosition(String level) {
        switch (level) {
            case "1":
                return R.array.list_pos_n1_full;
            case "2":
                return R.array.list_pos_n2_full;
            case "3":
                return R.array.list_pos_n3_full;
            case "4":
                return R.array.list_pos_n4_full;
            default:
                return R.array.list_pos_n5_full;
        }
    }
}
