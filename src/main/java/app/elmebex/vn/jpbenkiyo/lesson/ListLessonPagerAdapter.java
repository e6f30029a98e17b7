package app.elmebex.vn.jpbenkiyo.lesson;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The page count comes from the titles array, not from the cases in getItem. Every position passes
 * the same lesson number.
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
    public Fragment getItem(int position) {
        // Positions 0 and 1 and any position above 3 give the grammar fragment. Position 2 gives
        // kanji and 3 gives kaiwa.
        switch (position) {
            case 0:
                return NguPhapLessonFragment.newInstance(mNumberLesson);
            case 1:
                return NguPhapLessonFragment.newInstance(mNumberLesson);
            case 2:
                return KanjiLessonFragment.newInstance(mNumberLesson);
            case 3:
                return KaiwaFragment.newInstance(0, mNumberLesson);
            default:
                return NguPhapLessonFragment.newInstance(mNumberLesson);
        }


    }
}
