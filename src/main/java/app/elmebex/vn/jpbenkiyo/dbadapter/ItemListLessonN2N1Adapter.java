/*
 * Shows one row per lesson label and, on a tap, opens a lesson screen. The screen is picked by the
 * type string fixed at construction: "Kanji" goes to the kanji screen, "Từ vựng" goes to the
 * new-word screen, and any other type goes to the structure screen. Every launch carries the type,
 * the level and the tapped row's zero-based index as a string, so the opened screen works out
 * which lesson to load from those extras.
 */
package app.elmebex.vn.jpbenkiyo.dbadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.lesson.KanjiN2N1Activity;
import app.elmebex.vn.jpbenkiyo.lesson.NewWordN2N1Activity;
import app.elmebex.vn.jpbenkiyo.lesson.StructureN2N1Activity;

import java.util.ArrayList;

public class ItemListLessonN2N1Adapter extends RecyclerView.Adapter<ItemListLessonN2N1Adapter.ViewHolder> {

    /**
     * Both values are the same for every row; mType only selects the target screen, and mLevel is
     * passed through unchanged except in the word-screen case below.
     */
    private String mLevel, mType;
    private ArrayList<String>mItems;
    private Context mContext;

    public ItemListLessonN2N1Adapter(Context context, ArrayList<String > items, String level, String type) {
        this.mContext = context;
        this.mItems = items;
        this.mLevel = level;
        this.mType = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_lesson_n2_n1, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The row label is the list entry at this position; getItemCount keeps position inside the
        // list's range.
        holder.textViewLesson.setText(mItems.get(position));

        // A new listener is set on each bind and captures the position of that bind, which is what
        // gets sent as the lesson number.
        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mType.equalsIgnoreCase("Kanji")){
                    Intent intent = new Intent(mContext, KanjiN2N1Activity.class);
                    intent.putExtra("PREF_KEY_BUNDLE_TYPE", mType);
                    intent.putExtra("PREF_KEY_BUNDLE_LEVEL", mLevel);
                    // The index goes as a decimal string, so the third row sends "2".
                    intent.putExtra("PREF_KEY_NUM_LESSON", ""+ position);
                    mContext.startActivity(intent);
                }else if (mType.equalsIgnoreCase("Từ vựng")){
                    Intent intent = new Intent(mContext, NewWordN2N1Activity.class);
                    intent.putExtra("PREF_KEY_BUNDLE_TYPE", mType);
                    intent.putExtra("PREF_KEY_BUNDLE_LEVEL", mLevel);
                    // An exact match on "1" gives lesson type "1"; every other level, such as "2",
                    // gives "2".
                    if (mLevel.equals("1")){
                        intent.putExtra("KEY_BUNDLE_TYPE_LESSON", "1");
                    }else {
                        intent.putExtra("KEY_BUNDLE_TYPE_LESSON", "2");
                    }
                    intent.putExtra("PREF_KEY_NUM_LESSON", ""+ position);
                    mContext.startActivity(intent);
                }else {
                    // This is the fallback for any type not matched above, including null-free
                    // strings that differ from both literals ignoring case.
                    Intent intent = new Intent(mContext, StructureN2N1Activity.class);
                    intent.putExtra("PREF_KEY_BUNDLE_TYPE", mType);
                    intent.putExtra("PREF_KEY_BUNDLE_LEVEL", mLevel);
                    intent.putExtra("PREF_KEY_NUM_LESSON", ""+ position);
                    mContext.startActivity(intent);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewLesson;
        RelativeLayout layoutItem;
        public ViewHolder(View itemView) {
            super(itemView);
            textViewLesson = (TextView) itemView.findViewById(R.id.textViewLessonNumber);
            layoutItem = (RelativeLayout) itemView.findViewById(R.id.layoutItemLessonN2N1);
        }
    }
}
