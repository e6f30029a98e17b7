package app.elmebex.vn.jpbenkiyo.lesson;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import app.elmebex.vn.jpbenkiyo.JBenkiyoMyApp;
import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.dbhelper.DBStructureHelper;
import app.elmebex.vn.jpbenkiyo.model.Structure;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import java.io.IOException;
import java.util.ArrayList;

// FRAGMENT HIEN THI TAT CA CAC MAU NGU PHAP TRONG MOT BAI HOC

@SuppressWarnings("unused")
public class NguPhapLessonFragment extends Fragment {

    /*Mo ta:
        DBStructureHelper mDbStructure: Doi tuong lay ngu phap cho bai hoc do.
        ArrayList<String> array_content: Mang chua noi dung cua tung mau ngu phap.
        ArrayList<String> array_name: Mang chua ten cua tung mau ngu phap.
        ArrayList<Structure> array_structure: Mang chua tat ca mau ngu phap cua bai hoc.
        ArrayList<Boolean> array_expanded: Trang thai mo rong cua tung muc. (Ko dung)
        int num_lesson: (Ko dung)
        int counter = 1; (Ko dung)
        Cursor curNguPhap: (Ko dung)
     */

    private JBenkiyoMyApp mApp;
    private int num_lesson;
    private DBStructureHelper mDbStructure;
    private ArrayList<String> array_name = new ArrayList<>();
    private ArrayList<String> array_content = new ArrayList<>();
    private ArrayList<Structure> array_structure = new ArrayList<>();
    private ArrayList<Boolean> array_expanded = new ArrayList<>();
    private int counter = 1;
    private Cursor curNguPhap;
    private static final String ARG_NUM_LESSON_STRUCTURE = "ARG_NUM_LESSON_STRUCTURE";
    private int mNumberLesson;

    public NguPhapLessonFragment() { }

    /**
     * Only a lesson number is passed. This fragment always reads the default structure database,
     * never the N3 one.
     */
    public static NguPhapLessonFragment newInstance(int pNumLesson) {
        NguPhapLessonFragment fragment = new NguPhapLessonFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_NUM_LESSON_STRUCTURE, pNumLesson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the lesson number stays 0.
        if (getArguments() != null) {
            mNumberLesson = getArguments().getInt(ARG_NUM_LESSON_STRUCTURE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_lesson_tab1, container, false);
        initialView(view);
        return view;
    }

    /**
     * Relies on mDbStructure being set in onAttach, which runs before onCreateView. The lists are
     * filled afresh each time the view is made.
     */
    private void initialView(View view) {
        array_structure = Utilities.getInstance().getStructure(mNumberLesson, false, mDbStructure);
        array_content.clear();
        array_name.clear();
        array_expanded.clear();
        for (int i = 0; i < array_structure.size(); i++) {
            array_name.add(array_structure.get(i).getNameStructure());
            array_content.add(array_structure.get(i).getContentStructure());
        }

        for (int i =0; i< array_content.size(); i++) {
            array_expanded.add(false);
        }

        ListView listView = view.findViewById(R.id.listview_lesson_tab);
        // The adapter keeps references to these two lists and sizes its state from
        // array_content. The lists must therefore have equal length.
        SpeechListAdapter adapter = new SpeechListAdapter(getActivity(), array_name, array_content);
        listView.setAdapter(adapter);
        listView.setDividerHeight(10);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View component, int position, long id) {
                adapter.toggle(position);
            }
        });
    }

    /**
     * Creates the helper and prepares its database before any view is built. An IOException is
     * only logged.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mDbStructure = new DBStructureHelper(getActivity());
            mDbStructure.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

}
