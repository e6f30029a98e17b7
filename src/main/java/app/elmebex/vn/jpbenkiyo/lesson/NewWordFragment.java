/*
 * Shows one lesson's new words in a list, loaded from that lesson set's local word database.
 * newInstance stores the lesson set and number as arguments, onCreate reads them back, and
 * onCreateView builds the list through initView. While the fragment is resumed it listens on the
 * default EventBus. A ChangeLessonNumber event replaces both values and rebuilds the list inside
 * the existing view. WordRecorder checks its recording permissions through hasPermissions.
 */
package app.elmebex.vn.jpbenkiyo.lesson;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.elmebex.vn.jpbenkiyo.ChangeLessonNumber;
import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.dbadapter.NewWordAdapter;
import app.elmebex.vn.jpbenkiyo.dbhelper.DBNewWordHelper;
import app.elmebex.vn.jpbenkiyo.model.NewWord;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The words tab of LessonActivity: the lesson's new words (type 0 N5–N4, 1 N3), each with its
 * bookmark, recording and sound buttons. Reloads when another lesson is picked.
 */
public class NewWordFragment extends Fragment {
    /**
     * Only newInstance writes these keys and only onCreate reads them, so build the fragment
     * through newInstance or onCreate finds no arguments.
     */
    private static final String ARG_TYPE_LESSON = "param1";
    private static final String ARG_NUMBER_LESSON = "param2";
    private int mTypeLesson;
    private int num_lesson;

    public static NewWordFragment newInstance(int typeLesson, int numLesson) {
        NewWordFragment fragment = new NewWordFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE_LESSON, typeLesson);
        args.putInt(ARG_NUMBER_LESSON, numLesson);
        fragment.setArguments(args);
        return fragment;
    }

    /** Whether every one of the permissions is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        // An empty permission list has nothing to fail, so the method returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTypeLesson = getArguments().getInt(ARG_TYPE_LESSON);
        num_lesson = getArguments().getInt(ARG_NUMBER_LESSON);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_new_word, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // If copying the database fails, the error is only logged and the query below still runs.
        DBNewWordHelper db = new DBNewWordHelper(getActivity(), mTypeLesson);
        try {
            db.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ArrayList<NewWord> words = Utilities.getInstance().getNewWord(num_lesson, false, db);
        ListView listView = (ListView) view.findViewById(R.id.listViewNewWord);
        // The same list goes to the adapter and to the WordRecorder, so a row position picks the
        // same word in both.
        listView.setAdapter(new NewWordAdapter(getActivity(), words, -1,
                new WordRecorder(getActivity(), words), mTypeLesson));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doThis(Object event) {
        if (event instanceof ChangeLessonNumber) {
            num_lesson = ((ChangeLessonNumber) event).getmNumLesson();
            mTypeLesson = ((ChangeLessonNumber) event).getmTypeLesson();
            // getView() is set here because the subscription exists only between onResume and
            // onPause, after the view has been made.
            initView(getView());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the two calls paired across every
        // resume.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
