/*
 * Shows a grid of strings as a matching game in which the player pairs cells whose texts map to
 * each other in the supplied map. Two per-position flag arrays hold all the game state: one marks
 * the cell currently selected, the other marks cells already matched. Each tap updates those
 * flags, raises the score on a match and calls notifyDataSetChanged, so onBindViewHolder repaints
 * every cell from the flags: matched cells fade and turn invisible, and the selected cell gets the
 * accent colour. The listener given to setClickListener is told of a wrong pair and of the score
 * reaching the maximum.
 */
package app.elmebex.vn.jpbenkiyo.dbadapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ItemQuizGameAdapter extends RecyclerView.Adapter<ItemQuizGameAdapter.ViewHolder> {

    private int mScore = 0;
    /**
     * Number of matched pairs that ends the quiz; the score is compared with == right after each
     * increment, so onFinishQuiz fires on the match that brings the score to this value.
     */
    private int MAX_SCORE = 6;
    private ArrayList<String> mData;
    private HashMap<String, String> mMapObjects;
    /**
     * One flag per position for the selected cell; a flag is only set when none is, so at most one
     * is true at a time.
     */
    private boolean[] mIsCheckedArr;
    /**
     * One flag per position for cells already matched; like the selection flags it is sized once
     * from the data, so the list must keep its length after construction.
     */
    private boolean[] mIsCorrectAnswerPos;
    private LayoutInflater mInflater;
    private Context mContext;
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    public ItemQuizGameAdapter(Context context, ArrayList<String> data, HashMap<String, String> objects) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mData = data;
        this.mMapObjects = objects;
        mIsCheckedArr = new boolean[data.size()];
        mIsCorrectAnswerPos = new boolean[data.size()];
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_quiz_game, parent, false);
        return new ViewHolder(mContext, view);
    }

    // binds the data to the textview in each cell
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String itemString = mData.get(position);
        holder.myTextView.setText(itemString);

        holder.myTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is selected yet, so this tap selects the cell and the rebind paints it
                // in the accent colour.
                if (getPositionItemChecked(mIsCheckedArr) == -1) {
                    mIsCheckedArr[position] = true;
                    notifyDataSetChanged();
                } else if (getPositionItemChecked(mIsCheckedArr) != -1) {
                    // Tapping the selected cell again only deselects it.
                    if (getPositionItemChecked(mIsCheckedArr) == position) {
                        mIsCheckedArr[position] = false;
                        notifyDataSetChanged();
                    } else {
                        // A second, different cell: its text and the selected cell's text are
                        // tested as a pair in either map direction.
                        String selected = mData.get(getPositionItemChecked(mIsCheckedArr));
                        String selectedNext = mData.get(position);
                        if (isCorrectAnswer(mMapObjects, selected, selectedNext)) {
                            mScore++;
                            // getPositionItemChecked is recomputed on each use and finds the first
                            // selection only while that flag is still set, so both matched flags
                            // are written before either selection flag is cleared.
                            mIsCorrectAnswerPos[getPositionItemChecked(mIsCheckedArr)] = true;
                            mIsCorrectAnswerPos[position] = true;

                            mIsCheckedArr[getPositionItemChecked(mIsCheckedArr)] = false;
                            mIsCheckedArr[position] = false;
                            notifyDataSetChanged();

                            if (mScore == MAX_SCORE) {
                                mClickListener.onFinishQuiz();
                            }

                        } else {
                            // A wrong pair notifies the listener and drops the selection, so the
                            // next tap starts a fresh pair.
                            mClickListener.onSelectInCorrect();

                            // These writes also use the recomputed index, so they must come before
                            // the selection is cleared below, after which the lookup would return
                            // -1.
                            mIsCorrectAnswerPos[getPositionItemChecked(mIsCheckedArr)] = false;
                            mIsCorrectAnswerPos[position] = false;

                            mIsCheckedArr[getPositionItemChecked(mIsCheckedArr)] = false;
                            mIsCheckedArr[position] = false;
                            notifyDataSetChanged();
                        }
                    }
                }
            }
        });

        // INVISIBLE rather than GONE keeps a matched cell's slot, so the remaining cells do not
        // shift. A recycled view may carry a matched cell's fade, which a cell in play drops.
        if (mIsCorrectAnswerPos[position]) {
            holder.myTextView.animate().alpha(0.0f).setDuration(2000);
            holder.myTextView.setVisibility(View.INVISIBLE);
        } else {
            holder.myTextView.animate().cancel();
            holder.myTextView.setAlpha(1.0f);
            holder.myTextView.setVisibility(View.VISIBLE);
            if (mIsCheckedArr[position]) {
                holder.myTextView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                holder.myTextView.setTextColor(Color.WHITE);
            } else {
                holder.myTextView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.window_background));
                holder.myTextView.setTextColor(ContextCompat.getColor(mContext, R.color.secondary_text));
            }
        }
    }

    // total number of cells
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView myTextView;

        /**
         * The context is cast to Activity to read the display size and theme, so the adapter must
         * be built with an Activity context.
         */
        ViewHolder(Context mContext, View itemView) {
            super(itemView);
            myTextView = itemView.findViewById(R.id.info_text);
            itemView.setOnClickListener(this);

            DisplayMetrics displaymetrics = new DisplayMetrics();
            ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int width = displaymetrics.widthPixels;
            int height = displaymetrics.heightPixels;

            TypedValue tv = new TypedValue();
            // If the theme defines no action bar size, the cell keeps the layout's own minimum
            // height.
            if (((Activity) mContext).getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, mContext.getResources().getDisplayMetrics());

                // a quarter of the screen height below the action bar
                itemView.setMinimumHeight((height - actionBarHeight) / 4);
            }
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the cell's current position, which can be NO_POSITION while
            // the adapter is being updated.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    public String getItem(int id) {
        return mData.get(id);
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);

        void onFinishQuiz();

        void onSelectInCorrect();
    }

    /**
     * Returns the index of the first true flag, or -1 when none is set; because only one cell can
     * be selected, this is the selected cell.
     */
    private int getPositionItemChecked(boolean[] array) {
        for (int i = 0; i < array.length; i++) {
            if (array[i]) {
                return i;
            }
        }
        return -1;
    }

    private int getNumberChecked(boolean[] isChecked) {
        int numberChecked = 0;
        if (isChecked.length > 0) {
            for (boolean isCheck : isChecked) {
                if (isCheck) {
                    numberChecked++;
                }
            }
        }
        return numberChecked;
    }

    private boolean isAnswerCorrectBefore(boolean[] array, int pos) {
        if (array.length > 0) {
            for (int i = 0; i < array.length; i++) {
                if (array[i]) {
                    if (i == pos) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A pair matches when either text is a key whose value equals the other text, ignoring case.
     * For a map holding ねこ→cat, selecting "CAT" and then "ねこ" fails the first lookup, since "CAT"
     * is not a key, but passes the second, because get("ねこ") is "cat". A null or empty map makes
     * every pair wrong.
     */
    private boolean isCorrectAnswer(HashMap<String, String> mMapObjects, String selected, String selectedNext) {
        if (mMapObjects != null && mMapObjects.size() > 0) {
            return (mMapObjects.get(selected) != null && mMapObjects.get(selected).equalsIgnoreCase(selectedNext))
                    || (mMapObjects.get(selectedNext) != null && mMapObjects.get(selectedNext).equalsIgnoreCase(selected));

        }

        return false;
    }
}
