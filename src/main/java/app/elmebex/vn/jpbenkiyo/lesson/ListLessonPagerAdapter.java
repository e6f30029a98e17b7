package app.elmebex.vn.jpbenkiyo.lesson;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The page count comes from the titles array, not from the cases in getItem. Every position passes
 * the same lesson number, and the item ids name the lesson, so that an adapter for another lesson
 * gets its own fragments from the FragmentManager.
 */
public class ListLessonPagerAdapter extends FragmentPagerAdapter {

    private String[] mTitles;
    private int mNumberLesson;

    public ListLessonPagerAdapter(FragmentManager fm, String[] titles, int mNumberLesson) {
        super(fm);
        mTitles = titles;
        this.mNumberLesson = mNumberLesson;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public long getItemId(int position) {
        return (long) mNumberLesson * getCount() + position;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 and any position above 3 give the grammar fragment. Position 1 gives the
        // words, 2 kanji and 3 kaiwa.
        switch (position) {
            case 0:
                return NguPhapLessonFragment.newInstance(mNumberLesson);
            case 1:
                return NewWordFragment.newInstance(0, mNumberLesson);
            case 2:
                return KanjiLessonFragment.newInstance(mNumberLesson);
            case 3:
                return KaiwaFragment.newInstance(0, mNumberLesson);
            default:
                return NguPhapLessonFragment.newInstance(mNumberLesson);
        }


    }
}
