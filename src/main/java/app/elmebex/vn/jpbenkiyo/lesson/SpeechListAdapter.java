package app.elmebex.vn.jpbenkiyo.lesson;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.elmebex.vn.jpbenkiyo.customize.SpeechView;

import java.util.ArrayList;

/**
 * Expandable list: the title comes from pArrayContent and the body from pArrayName. Every row
 * starts collapsed.
 */
public class SpeechListAdapter extends BaseAdapter {
    private boolean[] mExpanded;
    private Context mContext;
    private ArrayList<String> mArrayContent;
    private ArrayList<String> mArrayName;

    public SpeechListAdapter(Context context, ArrayList<String> pArrayContent, ArrayList<String> pArrayName) {
        mContext = context;
        mArrayContent = pArrayContent;
        mArrayName = pArrayName;
        // Sized from mArrayName while getCount uses mArrayContent, so both lists must be the same
        // length. The array is never resized when the lists change later.
        if (mExpanded == null) {
            mExpanded = new boolean[mArrayName.size()];
        }

    }

    @Override
    public int getCount() {
        return mArrayContent.size();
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
                    mArrayContent.get(position),
                    mArrayName.get(position),
                    mExpanded[position]);
        } else {
            // Recycled rows are SpeechView instances created here. They are rebound fully because
            // they came from another position.
            row = (SpeechView) convert;
            row.setTitle(mArrayContent.get(position));
            row.setDialogue(mArrayName.get(position));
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
