/*
 * Supplies a RecyclerView with six expandable rows. Each row has a "Phần n" heading, a description
 * from a string-array resource, an icon, and four buttons that open other screens. Expansion state
 * lives in one boolean array that every bound row shares. Tapping a row header flips that row's
 * flag, clears the others and redraws the whole list, so at most one row is expanded at a time.
 * onBindViewHolder reads that flag to colour the row and show or hide its child panel, labels the
 * buttons by position, and attaches click listeners that build an Intent whose target and extras
 * depend on the position captured at bind time.
 */
package app.elmebex.vn.jpbenkiyo.dbadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.elmebex.vn.jpbenkiyo.JBenkiyoMyApp;
import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.lesson.LessonActivity;
import app.elmebex.vn.jpbenkiyo.lesson.ListLessonN2N1Activity;
import app.elmebex.vn.jpbenkiyo.multimedia.Biquyet_Chude_Detail;
import app.elmebex.vn.jpbenkiyo.vocabulary.GridViewTuVung;

/**
 * The item count is fixed by SIZE_LESSON, and every per-position table below is indexed directly
 * by adapter position, so each table must hold at least that many entries.
 */
public class ItemListLessonAdapter extends RecyclerView.Adapter<ItemListLessonAdapter.ViewHolder> {
    /**
     * Sizes mArrClicked and is the value getItemCount returns. If it grows, colorsParent,
     * colorsChild, imageLessons and R.array.arr_list_lesson must grow with it, or binding the new
     * positions throws ArrayIndexOutOfBoundsException.
     */
    private static final int SIZE_LESSON = 6;

    private Context mContext;
    /**
     * Header background for each position, applied only while that row is expanded; collapsed rows
     * use a white header instead.
     */
    private int[] colorsParent = {R.color.color_begin_parent_level, R.color.color_parent_n5_1,
            R.color.color_parent_n4_1, R.color.color_parent_n3_1, R.color.color_parent_n2_1,
            R.color.color_parent_n1_1};
    /**
     * Child-panel background for each position, applied together with the matching colorsParent
     * entry when the row is expanded.
     */
    private int[] colorsChild = {R.color.color_begin_child_level, R.color.color_child_n5,
            R.color.color_child_n4, R.color.color_child_n3, R.color.color_child_n2, R.color.color_child_n1};
    /**
     * Icon for each position. It is set as the ImageView's background, not its image source, so it
     * scales to the view's bounds.
     */
    private int[] imageLessons = {R.drawable.ic_volong, R.drawable.icon_n5, R.drawable.icon_n4, R.drawable.icon_n3,
            R.drawable.icon_n2, R.drawable.icon_n1};
    /**
     * One expanded flag per row. All flags start false, so the list first appears fully collapsed.
     * The array belongs to this adapter instance, so a newly constructed adapter starts collapsed
     * again.
     */
    private boolean[] mArrClicked;
    /**
     * Values sent to GridViewTuVung under the "loaituvung" key. Only indexes 0 and 1 are read, by
     * the first two buttons of row 0.
     */
    private String[] loaituvung = {"Hiragana", "Kantakana", "Bài tập"};

    private int mTypeLesson = 0;

    /**
     * Every Intent is started from this context and none carries FLAG_ACTIVITY_NEW_TASK. An
     * Activity context is therefore expected here, because starting an activity from an
     * application context without that flag fails.
     */
    public ItemListLessonAdapter(Context context) {
        mContext = context;
        // The length equals SIZE_LESSON, so every position from 0 to getItemCount() - 1 has its
        // own flag.
        mArrClicked = new boolean[SIZE_LESSON];
    }

    @Override
    public ItemListLessonAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false: RecyclerView attaches the row view itself, while the
        // parent still supplies the correct layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_list_lesson, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Sets every piece of row state on every call, because a recycled holder keeps whatever its
     * previous position left behind. The position is final, so each anonymous listener keeps the
     * position from this bind. Any header tap calls notifyDataSetChanged, which rebinds every
     * visible row and replaces its listeners with fresh ones.
     */
    @Override
    public void onBindViewHolder(ItemListLessonAdapter.ViewHolder holder, final int position) {
        // The heading is one-based: position 0 shows "Phần 1" and position 5 shows "Phần 6".
        holder.textViewNameLesson.setText("Phần " + (position + 1));
        // The array is fetched again on every bind and indexed by position, so it must contain at
        // least SIZE_LESSON entries.
        String[] arrLesson = mContext.getResources().getStringArray(R.array.arr_list_lesson);
        holder.textViewContentLesson.setText(arrLesson[position]);
        holder.imageViewLesson.setBackgroundResource(imageLessons[position]);

        // Toggle the tapped item and collapse all others
        holder.layoutParentItemLesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with flags [F,T,F,F,F,F], tapping row 1 turns every flag false and
                // collapses it. Tapping row 3 instead gives [F,F,F,T,F,F], which closes row 1 and
                // opens row 3 in one pass.
                for (int i = 0; i < mArrClicked.length; i++) {
                    if (i == position) {
                        mArrClicked[i] = !mArrClicked[i];
                    } else {
                        mArrClicked[i] = false;
                    }
                }
                // A full refresh is used because a single tap can change two rows at once: the one
                // closing and the one opening.
                notifyDataSetChanged();
            }
        });

        // Expanded rows show the child panel, take this position's two colours and use white text.
        // Collapsed rows set the panel to GONE so it takes no space, use white backgrounds and use
        // coloured text. Both branches set every property so recycled holders never mix the two
        // states.
        if (mArrClicked[position]) {
            holder.imageViewCurrentLesson.setBackgroundResource(R.drawable.ic_current_lesson);
            holder.layoutParentItemLesson.setVisibility(View.VISIBLE);
            holder.layoutChildItemLesson.setVisibility(View.VISIBLE);
            holder.layoutParentItemLesson.setBackgroundColor(ContextCompat.getColor(mContext, colorsParent[position]));
            holder.layoutChildItemLesson.setBackgroundColor(ContextCompat.getColor(mContext, colorsChild[position]));
            holder.textViewContentLesson.setTextColor(Color.WHITE);
            holder.textViewNameLesson.setTextColor(Color.WHITE);
        } else {
            holder.imageViewCurrentLesson.setBackgroundResource(R.drawable.ic_not_current_lesson);
            holder.layoutParentItemLesson.setVisibility(View.VISIBLE);
            holder.layoutChildItemLesson.setVisibility(View.GONE);
            holder.layoutParentItemLesson.setBackgroundColor(Color.WHITE);
            holder.layoutChildItemLesson.setBackgroundColor(Color.WHITE);
            holder.textViewNameLesson.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            holder.textViewContentLesson.setTextColor(ContextCompat.getColor(mContext, android.R.color.darker_gray));
        }
        // Button labels and colours are chosen by position. Row 0 has its own four labels. Rows 1
        // to 5 share the same four labels and differ only in button colour, which matches
        // colorsParent at the same position.
        if (position == 0) {
            holder.buttonType1.setText("Hiragana");
            holder.buttonType2.setText("Katakana");
            holder.buttonType3.setText("Chào hỏi");
            holder.buttonType4.setText("Số đếm");
            holder.buttonType1.setBackgroundColor(ContextCompat.getColor(JBenkiyoMyApp.getInstance(), R.color.color_begin_parent_level));
            holder.buttonType2.setBackgroundColor(ContextCompat.getColor(JBenkiyoMyApp.getInstance(), R.color.color_begin_parent_level));
            holder.buttonType3.setBackgroundColor(ContextCompat.getColor(JBenkiyoMyApp.getInstance(), R.color.color_begin_parent_level));
            holder.buttonType4.setBackgroundColor(ContextCompat.getColor(JBenkiyoMyApp.getInstance(), R.color.color_begin_parent_level));
            // Rows 0 to 3 set the fourth button VISIBLE again, because a holder last bound at row
            // 4 or 5 would otherwise stay hidden.
            holder.buttonType4.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            holder.buttonType1.setText("Kanji");
            holder.buttonType2.setText("Từ vựng");
            holder.buttonType3.setText("Ngữ pháp");
            holder.buttonType4.setText("Kaiwa");
            holder.buttonType1.setBackgroundColor(ContextCompat.getColor(JBenkiyoMyApp.getInstance(), R.color.color_parent_n5_1));
            holder.buttonType2.setBackgroundColor(ContextCompat.getColor(JBenkiyoMyApp.getInstance(), R.color.color_parent_n5_1));
            holder.buttonType3.setBackgroundColor(ContextCompat.getColor(JBenkiyoMyApp.getInstance(), R.color.color_parent_n5_1));
            holder.buttonType4.setBackgroundColor(ContextCompat.getColor(JBenkiyoMyApp.getInstance(), R.color.color_parent_n5_1));
            holder.buttonType4.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            holder.buttonType1.setText("Kanji");
            holder.buttonType2.setText("Từ vựng");
            holder.buttonType3.setText("Ngữ pháp");
            holder.buttonType4.setText("Kaiwa");
            holder.buttonType1.setBackgroundColor(ContextCompat.getColor(JBenkiyoMyApp.getInstance(), R.color.color_parent_n4_1));
            holder.buttonType2.setBackgroundColor(ContextCompat.getColor(JBenkiyoMyApp.getInstance(), R.color.color_parent_n4_1));
            holder.buttonType3.setBackgroundColor(ContextCompat.getColor(JBenkiyoMyApp.getInstance(), R.color.color_parent_n4_1));
            holder.buttonType4.setBackgroundColor(ContextCompat.getColor(JBenkiyoMyApp.getInstance(), R.color.color_parent_n4_1));
            holder.buttonType4.setVisibility(View.VISIBLE);
        } else if (position == 3) {
            holder.buttonType1.setText("Kanji");
            holder.buttonType2.setText("Từ vựng");
            holder.buttonType3.setText("Ngữ pháp");
            holder.buttonType4.setText("Kaiwa");
            holder.buttonType1.setBackgroundColor(ContextCompat.getColor(JBenkiyoMyApp.getInstance(), R.color.color_parent_n3_1));
            holder.buttonType2.setBackgroundColor(ContextCompat.getColor(JBenkiyoMyApp.getInstance(), R.color.color_parent_n3_1));
            holder.buttonType3.setBackgroundColor(ContextCompat.getColor(JBenkiyoMyApp.getInstance(), R.color.color_parent_n3_1));
            holder.buttonType4.setBackgroundColor(ContextCompat.getColor(JBenkiyoMyApp.getInstance(), R.color.color_parent_n3_1));
            holder.buttonType4.setVisibility(View.VISIBLE);
        } else if (position == 4) {
            holder.buttonType1.setText("Kanji");
            holder.buttonType2.setText("Từ vựng");
            holder.buttonType3.setText("Ngữ pháp");
            holder.buttonType4.setText("Kaiwa");
            holder.buttonType1.setBackgroundColor(ContextCompat.getColor(JBenkiyoMyApp.getInstance(), R.color.color_parent_n2_1));
            holder.buttonType2.setBackgroundColor(ContextCompat.getColor(JBenkiyoMyApp.getInstance(), R.color.color_parent_n2_1));
            holder.buttonType3.setBackgroundColor(ContextCompat.getColor(JBenkiyoMyApp.getInstance(), R.color.color_parent_n2_1));
            holder.buttonType4.setBackgroundColor(ContextCompat.getColor(JBenkiyoMyApp.getInstance(), R.color.color_parent_n2_1));
            // INVISIBLE keeps the button's space in the layout, unlike GONE, so the other three
            // buttons keep the same positions as in rows 0 to 3.
            holder.buttonType4.setVisibility(View.INVISIBLE);
        } else if (position == 5) {
            holder.buttonType1.setText("Kanji");
            holder.buttonType2.setText("Từ vựng");
            holder.buttonType3.setText("Ngữ pháp");
            holder.buttonType4.setText("Kaiwa");
            holder.buttonType1.setBackgroundColor(ContextCompat.getColor(JBenkiyoMyApp.getInstance(), R.color.color_parent_n1_1));
            holder.buttonType2.setBackgroundColor(ContextCompat.getColor(JBenkiyoMyApp.getInstance(), R.color.color_parent_n1_1));
            holder.buttonType3.setBackgroundColor(ContextCompat.getColor(JBenkiyoMyApp.getInstance(), R.color.color_parent_n1_1));
            holder.buttonType4.setVisibility(View.INVISIBLE);
        }

        // Each of the four listeners branches on the captured position. Row 0 opens GridViewTuVung
        // or Biquyet_Chude_Detail, rows 1 to 3 open LessonActivity, and rows 4 and 5 open
        // ListLessonN2N1Activity. On the LessonActivity rows, only PREF_TAB_LESSON changes between
        // buttons; it equals the button number minus one, so buttonType1 sends 0 and buttonType4
        // sends 3.
        holder.buttonType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    // Row 0's first two buttons differ only in which loaituvung entry they send:
                    // index 0 here and index 1 from buttonType2.
                    Intent i = new Intent(mContext, GridViewTuVung.class);
                    i.putExtra("loaituvung", loaituvung[0]);
                    mContext.startActivity(i);
                } else if (position == 1) {
                    // For rows 1 to 3, the (num_lesson, KEY_BUNDLE_TYPE_LESSON) pair is (1, 0) for
                    // row 1, (26, 0) for row 2 and (1, 1) for row 3. The keys are plain string
                    // literals, so they must match exactly the keys the target activity reads.
                    Intent i = new Intent(mContext, LessonActivity.class);
                    i.putExtra("num_lesson", 1);
                    i.putExtra("KEY_BUNDLE_TYPE_LESSON", 0);
                    i.putExtra("PREF_TAB_LESSON", 0);
                    mContext.startActivity(i);
                } else if (position == 2) {
                    Intent i = new Intent(mContext, LessonActivity.class);
                    i.putExtra("num_lesson", 26);
                    i.putExtra("KEY_BUNDLE_TYPE_LESSON", 0);
                    i.putExtra("PREF_TAB_LESSON", 0);
                    mContext.startActivity(i);
                } else if (position == 3) {
                    Intent i = new Intent(mContext, LessonActivity.class);
                    i.putExtra("num_lesson", 1);
                    i.putExtra("KEY_BUNDLE_TYPE_LESSON", 1);
                    i.putExtra("PREF_TAB_LESSON", 0);
                    mContext.startActivity(i);
                } else if (position == 4) {
                    // Rows 4 and 5 send the level as a String, "2" for row 4 and "1" for row 5,
                    // not an int, so the receiver must read it with getStringExtra.
                    // PREF_KEY_BUNDLE_TYPE carries the same text as this button's label on those
                    // rows.
                    Intent intent = new Intent(mContext, ListLessonN2N1Activity.class);
                    intent.putExtra("PREF_KEY_BUNDLE_TYPE", "Kanji");
                    intent.putExtra("PREF_KEY_BUNDLE_LEVEL", "2");
                    mContext.startActivity(intent);
                } else if (position == 5) {
                    Intent intent = new Intent(mContext, ListLessonN2N1Activity.class);
                    intent.putExtra("PREF_KEY_BUNDLE_TYPE", "Kanji");
                    intent.putExtra("PREF_KEY_BUNDLE_LEVEL", "1");
                    mContext.startActivity(intent);
                }
            }
        });
        holder.buttonType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    Intent i = new Intent(mContext, GridViewTuVung.class);
                    i.putExtra("loaituvung", loaituvung[1]);
                    mContext.startActivity(i);
                } else if (position == 1) {
                    Intent i = new Intent(mContext, LessonActivity.class);
                    i.putExtra("num_lesson", 1);
                    i.putExtra("KEY_BUNDLE_TYPE_LESSON", 0);
                    i.putExtra("PREF_TAB_LESSON", 1);
                    mContext.startActivity(i);
                } else if (position == 2) {
                    Intent i = new Intent(mContext, LessonActivity.class);
                    i.putExtra("num_lesson", 26);
                    i.putExtra("KEY_BUNDLE_TYPE_LESSON", 0);
                    i.putExtra("PREF_TAB_LESSON", 1);
                    mContext.startActivity(i);
                } else if (position == 3) {
                    Intent i = new Intent(mContext, LessonActivity.class);
                    i.putExtra("num_lesson", 1);
                    i.putExtra("KEY_BUNDLE_TYPE_LESSON", 1);
                    i.putExtra("PREF_TAB_LESSON", 1);
                    mContext.startActivity(i);
                } else if (position == 4) {
                    Intent intent = new Intent(mContext, ListLessonN2N1Activity.class);
                    // Identical to buttonType1's branch for this row except for
                    // PREF_KEY_BUNDLE_TYPE, which is "Từ vựng", this button's label on rows 4 and
                    // 5.
                    intent.putExtra("PREF_KEY_BUNDLE_TYPE", "Từ vựng");
                    intent.putExtra("PREF_KEY_BUNDLE_LEVEL", "2");
                    mContext.startActivity(intent);
                } else if (position == 5) {
                    Intent intent = new Intent(mContext, ListLessonN2N1Activity.class);
                    intent.putExtra("PREF_KEY_BUNDLE_TYPE", "Từ vựng");
                    intent.putExtra("PREF_KEY_BUNDLE_LEVEL", "1");
                    mContext.startActivity(intent);
                }
            }
        });
        holder.buttonType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    // Row 0's third and fourth buttons both open Biquyet_Chude_Detail and differ
                    // only in num_row: 0 here and 1 from buttonType4.
                    Intent i = new Intent(mContext, Biquyet_Chude_Detail.class);
                    i.putExtra("num_row", 0);
                    mContext.startActivity(i);
                } else if (position == 1) {
                    Intent i = new Intent(mContext, LessonActivity.class);
                    i.putExtra("num_lesson", 1);
                    i.putExtra("KEY_BUNDLE_TYPE_LESSON", 0);
                    i.putExtra("PREF_TAB_LESSON", 2);
                    mContext.startActivity(i);
                } else if (position == 2) {
                    Intent i = new Intent(mContext, LessonActivity.class);
                    i.putExtra("num_lesson", 26);
                    i.putExtra("KEY_BUNDLE_TYPE_LESSON", 0);
                    i.putExtra("PREF_TAB_LESSON", 2);
                    mContext.startActivity(i);
                } else if (position == 3) {
                    Intent i = new Intent(mContext, LessonActivity.class);
                    i.putExtra("num_lesson", 1);
                    i.putExtra("KEY_BUNDLE_TYPE_LESSON", 1);
                    i.putExtra("PREF_TAB_LESSON", 2);
                    mContext.startActivity(i);
                } else if (position == 4) {
                    Intent intent = new Intent(mContext, ListLessonN2N1Activity.class);
                    // PREF_KEY_BUNDLE_TYPE again matches this button's label on rows 4 and 5, "Ngữ
                    // pháp", with the same level strings as the other buttons.
                    intent.putExtra("PREF_KEY_BUNDLE_TYPE", "Ngữ pháp");
                    intent.putExtra("PREF_KEY_BUNDLE_LEVEL", "2");
                    mContext.startActivity(intent);
                } else if (position == 5) {
                    Intent intent = new Intent(mContext, ListLessonN2N1Activity.class);
                    intent.putExtra("PREF_KEY_BUNDLE_TYPE", "Ngữ pháp");
                    intent.putExtra("PREF_KEY_BUNDLE_LEVEL", "1");
                    mContext.startActivity(intent);
                }
            }
        });
        holder.buttonType4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    Intent i = new Intent(mContext, Biquyet_Chude_Detail.class);
                    i.putExtra("num_row", 1);
                    mContext.startActivity(i);
                } else if (position == 1) {
                    Intent i = new Intent(mContext, LessonActivity.class);
                    i.putExtra("num_lesson", 1);
                    i.putExtra("KEY_BUNDLE_TYPE_LESSON", 0);
                    i.putExtra("PREF_TAB_LESSON", 3);
                    mContext.startActivity(i);
                } else if (position == 2) {
                    Intent i = new Intent(mContext, LessonActivity.class);
                    i.putExtra("num_lesson", 26);
                    i.putExtra("KEY_BUNDLE_TYPE_LESSON", 0);
                    i.putExtra("PREF_TAB_LESSON", 3);
                    mContext.startActivity(i);
                } else if (position == 3) {
                    Intent i = new Intent(mContext, LessonActivity.class);
                    i.putExtra("num_lesson", 1);
                    i.putExtra("KEY_BUNDLE_TYPE_LESSON", 1);
                    i.putExtra("PREF_TAB_LESSON", 3);
                    mContext.startActivity(i);
                } else if (position == 4) {
                    // On rows 4 and 5 this button launches nothing and shows a long toast instead.
                    // Both rows set the button to INVISIBLE during binding.
                    Toast.makeText(mContext, "Updating...", Toast.LENGTH_LONG).show();
                } else if (position == 5) {
                    Toast.makeText(mContext, "Updating...", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * The count is constant and independent of the string array's length, so SIZE_LESSON alone
     * decides which positions get bound.
     */
    @Override
    public int getItemCount() {
        return SIZE_LESSON;
    }

    /**
     * Looks up each child view once per inflated row, so binding avoids repeated findViewById
     * calls. The fields are package-private and read directly by onBindViewHolder. As a non-static
     * inner class, each holder also keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewLesson;
        ImageView imageViewCurrentLesson;
        Button buttonType1;
        Button buttonType2;
        Button buttonType3;
        Button buttonType4;
        TextView textViewNameLesson;
        TextView textViewContentLesson;
        RelativeLayout layoutParentItemLesson;
        LinearLayout layoutChildItemLesson;

        public ViewHolder(View itemView) {
            super(itemView);
            imageViewLesson = (ImageView) itemView.findViewById(R.id.imageViewItemLesson);
            imageViewCurrentLesson = (ImageView) itemView.findViewById(R.id.imageViewCurrentLesson);
            // The four buttons sit under ids named imageViewTypeLesson1 to 4. The casts assume
            // those ids are Buttons in item_list_lesson; if they are not, the holder's constructor
            // throws ClassCastException.
            buttonType1 = (Button) itemView.findViewById(R.id.imageViewTypeLesson1);
            buttonType2 = (Button) itemView.findViewById(R.id.imageViewTypeLesson2);
            buttonType3 = (Button) itemView.findViewById(R.id.imageViewTypeLesson3);
            buttonType4 = (Button) itemView.findViewById(R.id.imageViewTypeLesson4);
            textViewNameLesson = (TextView) itemView.findViewById(R.id.textViewNameLesson);
            textViewContentLesson = (TextView) itemView.findViewById(R.id.textViewContentLesson);
            // The parent layout is both the tap target that toggles expansion and the coloured
            // header. The child layout is the panel that binding shows or hides.
            layoutParentItemLesson = (RelativeLayout) itemView.findViewById(R.id.layoutParentItemLesson);
            layoutChildItemLesson = (LinearLayout) itemView.findViewById(R.id.layoutChildItemLesson);
        }
    }

}
