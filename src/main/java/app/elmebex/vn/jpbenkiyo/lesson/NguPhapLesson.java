/*
 * Activity form of the same expandable list. It reads the lesson type and number from its
 * launching Intent and opens the matching database helper, with type 1 selecting the N3 one. It
 * then loads the lesson's Structure records and copies their names and contents into index-aligned
 * lists. A private adapter turns each entry into a SpeechView row whose body starts hidden, and a
 * tap flips that row's flag and refreshes the list. All loading happens once in onCreate, and the
 * list does not change afterwards.
 */
package app.elmebex.vn.jpbenkiyo.lesson;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.BaseChildActivity;
import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.dbhelper.DBStructureHelper;
import app.elmebex.vn.jpbenkiyo.dbhelper.DBStructureN3Helper;
import app.elmebex.vn.jpbenkiyo.model.Structure;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import java.io.IOException;
import java.util.ArrayList;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class NguPhapLesson extends BaseChildActivity {

    DBStructureHelper mDbStructure;
    DBStructureN3Helper mDbStructureN3;
    ArrayList<String> array_name = new ArrayList<>();
    ArrayList<String> array_content = new ArrayList<>();
    ArrayList<Structure> array_structure = new ArrayList<>();
    ArrayList<Boolean> array_expanded = new ArrayList<>();
    int num_lesson;
    int counter = 1;
    private int mTypeLesson;
    Cursor curNguPhap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_lesson_tab1);
        // Called right after setContentView, so these animations replace the default transition
        // when this activity opens.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        // A missing extra gives 0, which selects the non-N3 helper.
        mTypeLesson = getIntent().getIntExtra("KEY_BUNDLE_TYPE_LESSON", 0);
        // Both creating the helper and createDataBase are inside the try. IOException and
        // SQLiteException are only printed, and onCreate goes on to the query.
        try {
            if (mTypeLesson == 1) {
                mDbStructureN3 = new DBStructureN3Helper(this);
                mDbStructureN3.createDataBase();
            }
            else {
                mDbStructure = new DBStructureHelper(this);
                mDbStructure.createDataBase();
            }

        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        }

        Intent i = getIntent();
        // Defaults to 0 when the launching Intent has no num_lesson extra.
        num_lesson = i.getIntExtra("num_lesson", 0);
        if (mTypeLesson == 1) {
            array_structure = Utilities.getInstance().getStructureN3(num_lesson, false, mDbStructureN3);
        } else {
            array_structure = Utilities.getInstance().getStructure(num_lesson, false, mDbStructure);
        }
        // Names and contents are appended at the same index, so row j takes its title and body
        // from the same Structure.
        for (int j = 0; j < array_structure.size(); j++) {
            array_name.add(array_structure.get(j).getNameStructure());
            array_content.add(array_structure.get(j).getContentStructure());
        }

        for (int j =0; j< array_content.size(); j++) {
            array_expanded.add(false);
        }

        ListView listView = (ListView)findViewById(R.id.listview_lesson_tab);
        // Built after the lists are filled, because its expansion array is sized from
        // array_name when constructed.
        SpeechListAdapter adapter = new SpeechListAdapter(this);
        listView.setAdapter(adapter);
        listView.setDividerHeight(10);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View component, int position, long id) {
                adapter.toggle(position);
            }
        });
    }

    // SPEECHLISTADAPTER

    private class SpeechListAdapter extends BaseAdapter {
        /**
         * Sized once at construction from array_name. Every row starts collapsed because a new
         * boolean array holds only false.
         */
        private boolean[] mExpanded = new boolean[array_name.size()];
        private Context mContext;

        public SpeechListAdapter(Context context) {
            mContext = context;
        }

        public int getCount() {
            return array_name.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycled rows get their title, body and expansion rebound, since a reused view may still
         * show another position's data.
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
         * Flips the flag and asks the ListView to redraw; for example, a first tap on row 0 shows
         * its body and a second tap hides it.
         */
        public void toggle(int position) {
            mExpanded[position] = !mExpanded[position];
            notifyDataSetChanged();
        }
    }

    // SPEECHVIEW

    private class SpeechView extends LinearLayout {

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
            // Padding is in raw pixels.
            mTitle.setPadding(5, 10, 5, 10);
            addView(mTitle, new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            mDialogue = new TextView(context);
            mDialogue.setText(dialogue);
            mDialogue.setTextColor(Color.BLACK);
            mDialogue.setPadding(10, 10, 10, 10);
            addView(mDialogue, new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // GONE removes the body from the layout, so a collapsed row shows only its title.
            mDialogue.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }

        public void setTitle(String title) {
            mTitle.setText(title);
        }

        public void setDialogue(String dialogue) {
            mDialogue.setText(dialogue);
        }

        /**
         * Used when a recycled row is rebound. It changes only the body's visibility.
         */
        public void setExpanded(boolean expanded) {
            mDialogue.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
    }
}
