/*
 * Supplies four lesson-content tabs to a ViewPager, each a fragment built for the type and number
 * given at construction. FragmentPagerAdapter calls getItem only when its FragmentManager has no
 * fragment for that position yet, so getItem's result is not always the fragment on screen.
 * instantiateItem therefore records the fragment actually in use in registeredFragments and
 * destroyItem removes it. getRegisteredFragment returns a live tab, or null for a position not
 * currently instantiated.
 */
package app.elmebex.vn.jpbenkiyo.dbadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import app.elmebex.vn.jpbenkiyo.lesson.KaiwaFragment;
import app.elmebex.vn.jpbenkiyo.lesson.KanjiFragment;
import app.elmebex.vn.jpbenkiyo.lesson.NewWordFragment;
import app.elmebex.vn.jpbenkiyo.lesson.NguPhapFragment;

/*
 *  Tabs:
 *  1. Kanji
 *  2. Tu Vung
 *  3. Ngữ Pháp
 *  4. Kaiwa
 *  
 *  
 */
public class TabLessonAdapter extends FragmentPagerAdapter {

	public static final int POSITION_KANJI = 0;
	public static final int POSITION_TUVUNG = 1;
	public static final int POSITION_NGUPHAP = 2;
	public static final int POSITION_KAIWA = 3;

	private int type;
	private int number;

	/**
	 * Only the array's length is read, and it fixes the tab count at four.
	 */
	private static final String[] TITLES = new String[] { "Title 1", "Title 2", "Title 3", "Title 4" };

	public static final int NUM_TITLES = TITLES.length;

	SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

	public TabLessonAdapter(FragmentManager fm, int type, int number) {
		super(fm);
		this.type = type;
		this.number = number;
	}

	@Override
	public Fragment getItem(int position) {
		// Positions outside 0 to 3 fall through to null, and getCount keeps the pager within that
		// range.
		switch (position) {
		case POSITION_KANJI:
			return KanjiFragment.newInstance(type, number);
		case POSITION_TUVUNG:
			return NewWordFragment.newInstance(type, number);
		case POSITION_NGUPHAP:
			return NguPhapFragment.newInstance(type, number);
		case POSITION_KAIWA:
			return KaiwaFragment.newInstance(type, number);
		}
		return null;
	}

	@Override
	public int getCount() {
		return NUM_TITLES;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The superclass either reattaches a fragment the FragmentManager already holds or creates
		// one through getItem. Storing its return value keeps the registry pointing at the
		// fragment actually in use.
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		registeredFragments.put(position, fragment);
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Dropping the entry makes getRegisteredFragment return null once the page is destroyed.
		registeredFragments.remove(position);
		super.destroyItem(container, position, object);
	}

	public Fragment getRegisteredFragment(int position) {
		return registeredFragments.get(position);
	}
}
