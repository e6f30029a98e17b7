/*
 * Shows the drawer's menu titles, from the arrayTitleMenu resource, with their icons in a
 * ListView, and turns a tap into a launch. The row position indexes SCREENS and ICONS alike. A row
 * below SCREENS' length starts the matching activity, and any later row opens Facebook through
 * Utilities.
 */
package app.elmebex.vn.jpbenkiyo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import app.elmebex.vn.jpbenkiyo.dbadapter.TuVungItemAdapter;
import app.elmebex.vn.jpbenkiyo.exercise.TabBaiTap1;
import app.elmebex.vn.jpbenkiyo.lesson.TabLesson1;
import app.elmebex.vn.jpbenkiyo.multimedia.TabBiQuyet1;
import app.elmebex.vn.jpbenkiyo.util.Utilities;
import app.elmebex.vn.jpbenkiyo.vocabulary.TabTuVung1;

/**
 * The home's "other" tab: the entries of the side drawer, each opening what the drawer opens.
 */
public class SettingFragment extends Fragment {
    /** What entry i opens; the last entry, Facebook, opens the app's page instead. */
    private static final Class<?>[] SCREENS = {TabTuVung1.class, TabLesson1.class, TabBaiTap1.class,
            TabBiQuyet1.class, SearchActivity.class, Statistics.class, BookMark.class, InforAppActivity.class};
    /**
     * ICONS has one more entry than SCREENS, the Facebook icon, so icon i sits beside title i and
     * the extra last row reaches the else branch of the click listener.
     */
    private static final int[] ICONS = {R.drawable.menu_bangchucai, R.drawable.menu_baihoc, R.drawable.menu_baitap,
            R.drawable.menu_morong, R.drawable.menu_search, R.drawable.menu_statistic, R.drawable.menu_bookmark,
            R.drawable.menu_thongtin, R.drawable.menu_facebook};

    public static SettingFragment newInstance(String param1, String param2) {
        return new SettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = (ListView) inflater.inflate(R.layout.fragment_setting, container, false);
        // The titles come from a string array, so its order must match SCREENS and ICONS entry for
        // entry.
        list.setAdapter(new TuVungItemAdapter(getActivity(), getResources().getStringArray(R.array.arrayTitleMenu), ICONS, 0));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With eight screens, positions 0 to 7 start an activity and position 8 falls
                // through to Facebook.
                if (position < SCREENS.length) {
                    startActivity(new Intent(getActivity(), SCREENS[position]));
                } else {
                    Utilities.getInstance().openFacebookIntent(getActivity());
                }
            }
        });
        return list;
    }
}
