package app.elmebex.vn.jpbenkiyo.lesson;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.dbadapter.KanjiAdapter;
import app.elmebex.vn.jpbenkiyo.ChangeLessonNumber;
import app.elmebex.vn.jpbenkiyo.dbhelper.DBKanjiHelper;
import app.elmebex.vn.jpbenkiyo.dbhelper.DBKanjiN3Helper;
import app.elmebex.vn.jpbenkiyo.model.Kanji;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass. Use the
 * {@link KanjiLessonFragment#newInstance} factory method to create an instance
 * of this fragment.
 *
 */
public class KanjiLessonFragment extends Fragment {
    /**
     * Argument key for the lesson number passed to newInstance.
     */
    static final String ARG_NUM_LESSON = "ARG_NUM_LESSON";
    /**
     * Argument key for the lesson set: 1 is N3, anything else N5–N4 (KanjiFragment passes it).
     */
    static final String ARG_TYPE_LESSON = "ARG_TYPE_LESSON";

    private int mNumberLesson;

    private int num_lesson;
    private ArrayList<Kanji> arrKanji = new ArrayList<Kanji>();
    private Cursor curKanji;
    private int counter = 1;
    private DBKanjiHelper mDbKanjiHelper;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param numberLesson the lesson number.
     * @return A new instance of fragment KanjiLessonFragment.
     */
    public static KanjiLessonFragment newInstance(int numberLesson) {
        // The lesson number travels in the arguments bundle, so it is still there when the
        // fragment is recreated from that bundle.
        KanjiLessonFragment fragment = new KanjiLessonFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_NUM_LESSON, numberLesson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments the lesson number stays 0.
            mNumberLesson = getArguments().getInt(ARG_NUM_LESSON);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_lesson_tab, container, false);
        initialView(view);
        return view;
    }

    private void initialView(View v){
        // Depends on mDbKanjiHelper from onAttach, which runs before onCreateView and picks the
        // N3 kanji database for lesson set 1.
        arrKanji = Utilities.getInstance().getKanji(mNumberLesson, false, mDbKanjiHelper);
        TextView txvNotification = (TextView)v.findViewById(R.id.txv_notification_kanjilesson);
        // Uses the same lessons 21 to 23 as KanjiLesson for the notification.
        if (mNumberLesson == 21 || mNumberLesson == 22 || mNumberLesson == 23) {
            txvNotification.setVisibility(View.VISIBLE);
        } else {
            txvNotification.setVisibility(View.GONE);
        }
        ListView lvLesson = (ListView) v.findViewById(R.id.listview_lesson_tab);
        KanjiAdapter kanjiAdapter = new KanjiAdapter(getActivity(), arrKanji, 1);
        lvLesson.setAdapter(kanjiAdapter);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The helper is created on attach so it exists before the view is built. An
            // IOException is only printed.
            mDbKanjiHelper = getArguments() != null && getArguments().getInt(ARG_TYPE_LESSON) == 1
                    ? new DBKanjiN3Helper(getActivity()) : new DBKanjiHelper(getActivity());
            mDbKanjiHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Shows another lesson when LessonActivity's lesson picker posts one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doThis(Object event) {
        if (event instanceof ChangeLessonNumber) {
            mNumberLesson = ((ChangeLessonNumber) event).getmNumLesson();
            initialView(getView());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
