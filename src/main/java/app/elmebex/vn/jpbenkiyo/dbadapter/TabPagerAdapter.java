/*
 * Supplies the four top-level tabs of the main screen to a ViewPager. FragmentPagerAdapter calls
 * getItem only for positions that have no fragment in the FragmentManager, so instantiateItem
 * records the fragment actually in use in registeredFragments and destroyItem removes it.
 * getRegisteredFragment lets callers reach a live tab and returns null for one not currently
 * instantiated.
 */
package app.elmebex.vn.jpbenkiyo.dbadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import app.elmebex.vn.jpbenkiyo.LessonListFragment;
import app.elmebex.vn.jpbenkiyo.MoRongFragment;
import app.elmebex.vn.jpbenkiyo.NewFeedFragment;
import app.elmebex.vn.jpbenkiyo.SettingFragment;

/*
 *  Tabs:
 *  1. Lesson list
 *  2. New feed
 *  3. Mở rộng
 *  4. Setting
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
	public static final int POSITION_LESSON = 0;
	public static final int POSITION_NEW_FEED = 1;
	public static final int POSITION_MORONG = 2;
	public static final int POSITION_OTHER = 3;

	/**
	 * Only the length is read, and it fixes the tab count at four.
	 */
	private static final String[] TITLES = new String[] { "Title 1", "Title 2", "Title 3", "Title 4" };

	public static final int NUM_TITLES = TITLES.length;

	SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

	public TabPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// Positions outside 0 to 3 return null, and getCount keeps the pager within that range.
		switch (position) {
		case POSITION_LESSON:
			// Every tab's factory receives the same fixed pair of arguments.
			return LessonListFragment.newInstance("a", "b");

		case POSITION_NEW_FEED:
			return NewFeedFragment.newInstance("a", "b");

		case POSITION_MORONG:
			return MoRongFragment.newInstance("a", "b");

		case POSITION_OTHER:
			return SettingFragment.newInstance("a", "b");
		}

		return null;
	}

	@Override
	public int getCount() {
		return NUM_TITLES;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The superclass either reuses an existing fragment or calls getItem, and registering its
		// return value keeps the lookup accurate after recreation.
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		registeredFragments.put(position, fragment);
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		registeredFragments.remove(position);
		super.destroyItem(container, position, object);
	}

	public Fragment getRegisteredFragment(int position) {
		return registeredFragments.get(position);
	}
}
