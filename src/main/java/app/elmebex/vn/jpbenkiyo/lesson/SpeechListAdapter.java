package app.elmebex.vn.jpbenkiyo.lesson;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.elmebex.vn.jpbenkiyo.customize.SpeechView;

import java.util.ArrayList;

/**
 * Expandable list: the title comes from pArrayName and the body from pArrayContent. Every row
 * starts collapsed.
 */
public class SpeechListAdapter extends BaseAdapter {
    private boolean[] mExpanded;
    private Context mContext;
    private ArrayList<String> mArrayContent;
    private ArrayList<String> mArrayName;

    public SpeechListAdapter(Context context, ArrayList<String> pArrayName, ArrayList<String> pArrayContent) {
        mContext = context;
        mArrayContent = pArrayContent;
        mArrayName = pArrayName;
        // Sized from mArrayContent while getCount uses mArrayName, so both lists must be the same
        // length. The array is never resized when the lists change later.
        if (mExpanded == null) {
            mExpanded = new boolean[mArrayContent.size()];
        }

    }

    @Override
    public int getCount() {
        return mArrayName.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convert, ViewGroup parent) {
        SpeechView row;
        if (convert == null) {
            row = new SpeechView(mContext,
                    mArrayName.get(position),
                    mArrayContent.get(position),
                    mExpanded[position]);
        } else {
            // Recycled rows are SpeechView instances created here. They are rebound fully because
            // they came from another position.
            row = (SpeechView) convert;
            row.setTitle(mArrayName.get(position));
            row.setDialogue(mArrayContent.get(position));
            row.setExpanded(mExpanded[position]);
        }
        return row;

    }

    /**
     * Flips one row, then rebinds the visible rows so its body shows or hides.
     */
    public void toggle(int position) {
        mExpanded[position] = !mExpanded[position];
        notifyDataSetChanged();
    }
}
