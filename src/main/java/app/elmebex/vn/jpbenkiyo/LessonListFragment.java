/*
 * Fills the lesson tab with a vertical RecyclerView whose rows come from ItemListLessonAdapter.
 * The fragment keeps no state of its own and returns the list itself as its whole view.
 */
package app.elmebex.vn.jpbenkiyo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.elmebex.vn.jpbenkiyo.dbadapter.ItemListLessonAdapter;

/**
 * The home's lesson tab: the six sections, from the kana to N1, each opening to its buttons.
 */
public class LessonListFragment extends Fragment {

    public static LessonListFragment newInstance(String param1, String param2) {
        return new LessonListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must itself be a RecyclerView, because the inflated view is cast to
        // one and returned as the fragment's view.
        RecyclerView view = (RecyclerView) inflater.inflate(R.layout.fragment_lesson_list, container, false);
        view.setLayoutManager(new LinearLayoutManager(getActivity()));
        view.setAdapter(new ItemListLessonAdapter(getActivity()));
        return view;
    }
}
