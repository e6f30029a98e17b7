/*
 * Shows one lesson's Structure records as a tappable list in which each row has a bold title and
 * can expand to show its body text. newInstance stores the lesson type and number as arguments,
 * and onCreate reads them back. onCreateView inflates the layout and calls initView, which opens
 * the database helper chosen by type, loads the records, copies names and contents into
 * index-aligned lists and binds a new adapter. While the fragment is resumed it listens on the
 * default EventBus, and a ChangeLessonNumber event swaps the type and number and reruns initView.
 * Expansion state lives only in the adapter, so each reload starts with every row collapsed.
 */
package app.elmebex.vn.jpbenkiyo.lesson;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.ChangeLessonNumber;
import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.dbhelper.DBStructureHelper;
import app.elmebex.vn.jpbenkiyo.dbhelper.DBStructureN3Helper;
import app.elmebex.vn.jpbenkiyo.model.Structure;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// FRAGMENT HIEN THI CAC MAU NGU PHAP CUA BAI HOC

@SuppressWarnings({"FieldCanBeLocal", "unused", "ArraysAsListWithZeroOrOneArgument", "WeakerAccess"})
public class NguPhapFragment extends Fragment {

    // Bundle keys for the lesson type and number. newInstance writes them and onCreate reads them,
    // so both must use these same constants.
    private static final String ARG_TYPE_LESSON = "param1";
    private static final String ARG_NUMBER_LESSON = "param2";
    /*Mo ta:
        ArrayList<String> array_content: Mang chua noi dung cua tung mau ngu phap.
        ArrayList<String> array_name: Mang chua ten cua tung mau ngu phap.
        ArrayList<Structure> array_structure: Mang chua tat ca mau ngu phap cua bai hoc.
        ArrayList<Boolean> array_expanded: Trang thai mo rong cua tung muc. (Ko dung)
        int num_lesson: la bien thu tu cua bai hoc.
        int counter = 1; (Ko dung)
        Cursor curNguPhap: (Ko dung)
     */
    private int mTypeLesson = 0;
    // initView creates only one of these two helpers per call, chosen by mTypeLesson. The other
    // keeps whatever value it had before.
    DBStructureHelper mDbStructure;
    DBStructureN3Helper mDbStructureN3;
    ArrayList<String> array_name;
    ArrayList<String> array_content;
    ArrayList<Structure> array_structure;
    ArrayList<Boolean> array_expanded;
    // Lesson number passed to the query. It is set from the arguments in onCreate and replaced by
    // each ChangeLessonNumber event.
    int num_lesson;
    int counter = 1;
    Cursor curNguPhap;

    public NguPhapFragment() { }

    // The values go into the argument Bundle rather than into fields, so the framework can hand
    // them back when it recreates the fragment through the empty constructor.
    public static NguPhapFragment newInstance(int typeLesson, int numLesson) {
        NguPhapFragment fragment = new NguPhapFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE_LESSON, typeLesson);
        args.putInt(ARG_NUMBER_LESSON, numLesson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both values stay 0, which sends initView down the non-N3 branch with
        // lesson 0.
        if (getArguments() != null) {
            mTypeLesson = getArguments().getInt(ARG_TYPE_LESSON);
            num_lesson = getArguments().getInt(ARG_NUMBER_LESSON);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to container itself.
        View view = inflater.inflate(R.layout.layout_lesson_tab1, container, false);
        initView(view);
        return view;
    }

    // Each call rebuilds from scratch: new lists, a newly created helper and a new adapter.
    // Calling it again from doThis therefore drops all earlier expansion state.
    private void initView(View view) {
        array_name = new ArrayList<>();
        array_content = new ArrayList<>();
        array_structure = new ArrayList<>();
        array_expanded = new ArrayList<>();
        // Type 1 selects the N3 helper and query. Any other value, including the default 0, uses
        // the standard helper.
        if (mTypeLesson == 1) {
            mDbStructureN3 = new DBStructureN3Helper(getActivity());
            try {
                // A failing createDataBase is only printed, and execution still goes on to the
                // query below.
                mDbStructureN3.createDataBase();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            array_structure = Utilities.getInstance().getStructureN3(num_lesson, false, mDbStructureN3);
        } else {
            mDbStructure = new DBStructureHelper(getActivity());
            try {
                mDbStructure.createDataBase();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            array_structure = Utilities.getInstance().getStructure(num_lesson, false, mDbStructure);
        }
        // The name goes to array_name, which becomes the row title. The content goes to
        // array_content, which becomes the expandable text. Both lists stay the same length and
        // index-aligned.
        for (int i = 0; i < array_structure.size(); i++) {
            array_name.add(array_structure.get(i).getNameStructure());
            array_content.add(array_structure.get(i).getContentStructure());
        }

        // Adds one false per content entry, so this list matches the other two in length.
        for (int i =0; i< array_content.size(); i++) {
            array_expanded.add(false);
        }

        ListView listView = view.findViewById(R.id.listview_lesson_tab);
        // Built after the lists are filled, because the adapter sizes mExpanded from array_name
        // when it is constructed.
        SpeechListAdapter adapter = new SpeechListAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setDividerHeight(10);
        // The position from the ListView is used directly as the adapter index, because no header
        // views are added to this list.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View component, int position, long id) {
                adapter.toggle(position);
            }
        });
    }

    // ThreadMode.MAIN delivers the event on the UI thread, which initView needs because it changes
    // views.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doThis(Object event) {
        // Because the parameter is Object, every event posted on the default bus arrives here.
        // Only ChangeLessonNumber is acted on, and anything else is ignored.
        if (event instanceof ChangeLessonNumber) {
            ChangeLessonNumber change = (ChangeLessonNumber) event;
            num_lesson = change.getmNumLesson();
            mTypeLesson = change.getmTypeLesson();
            // Reuses the view that is already inflated. Only its ListView gets a new adapter, so
            // the rows reload for the new lesson and all start collapsed.
            initView(getView());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with register in onResume, so the fragment is subscribed only while it is
        // resumed. Registering a second time without this unregister would make EventBus throw.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    // SPEECHLISTADAPTER

    private class SpeechListAdapter extends BaseAdapter {
        /**
         * Sized once from array_name. It does not follow later changes to the lists, which is
         * why initView creates a new adapter each time.
         */
        private boolean[] mExpanded = new boolean[array_name.size()];
        private Context mContext;

        public SpeechListAdapter(Context context) {
            mContext = context;
        }

        public int getCount() {
            return array_name.size();
        }

        /**
         * Items are identified by position alone, so callers get the index back rather than the
         * Structure.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convert when the ListView offers one. Every row this adapter returns is a
         * SpeechView, so the cast holds. All three fields are rebound because a recycled row may
         * still show another position.
         */
        public View getView(int position, View convert, ViewGroup parent) {
            View row = null;
            if (convert == null) {
                row = new SpeechView(mContext,
                        array_name.get(position),
                        array_content.get(position),
                        mExpanded[position]);
            } else {
                row = convert;
                ((SpeechView) row).setTitle(array_name.get(position));
                ((SpeechView) row).setDialogue(array_content.get(position));
                ((SpeechView) row).setExpanded(mExpanded[position]);
            }
            return row;

        }

        /**
         * Flips one row's flag; for example, tapping row 2 twice goes false, then true, then
         * false. notifyDataSetChanged makes the visible rows run getView again, so the body is
         * shown or hidden.
         */
        public void toggle(int position) {
            mExpanded[position] = !mExpanded[position];
            notifyDataSetChanged();
        }
    }

    // SPEECHVIEW

    private class SpeechView extends LinearLayout {

        /**
         * A vertical pair: a bold, bordered title on top with the body underneath.
         */
        private TextView mTitle;
        private TextView mDialogue;

        public SpeechView(Context context, String title, String dialogue, boolean expanded) {
            super(context);

            this.setOrientation(VERTICAL);

            mTitle = new TextView(context);
            mTitle.setText(title);
            mTitle.setTypeface(Typeface.DEFAULT_BOLD);
            mTitle.setTextColor(Color.BLACK);
            mTitle.setBackgroundResource(R.drawable.border);
            // Padding values are raw pixels, not dp.
            mTitle.setPadding(5, 20, 5, 20);
            addView(mTitle, new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            mDialogue = new TextView(context);
            mDialogue.setText(dialogue);
            mDialogue.setTextColor(Color.BLACK);
            mDialogue.setPadding(10, 20, 10, 20);
            addView(mDialogue, new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // GONE rather than INVISIBLE, so a collapsed row takes no space for its body.
            mDialogue.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }

        public void setTitle(String title) {
            mTitle.setText(title);
        }

        public void setDialogue(String dialogue) {
            mDialogue.setText(dialogue);
        }

        /**
         * Called when a recycled row is rebound. Only the body's visibility changes, and the title
         * always stays shown.
         */
        public void setExpanded(boolean expanded) {
            mDialogue.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
    }

}
