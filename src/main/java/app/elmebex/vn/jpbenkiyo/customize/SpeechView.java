/*
 * Builds in code, with no layout file, a vertical row of two full-width TextViews: a bold title on
 * the border drawable and the dialogue text under it. setExpanded only toggles the dialogue's
 * visibility, so its text is kept while the row is collapsed, and the setters can change either
 * text in any state.
 */
package app.elmebex.vn.jpbenkiyo.customize;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.R;

/**
 * A row that opens: a bold, bordered title with its text below it. A collapsed text is GONE, so it
 * takes no space in the row.
 */
public class SpeechView extends LinearLayout {
    private final TextView mTitle;
    private final TextView mDialogue;

    public SpeechView(Context context, String title, String dialogue, boolean expanded) {
        super(context);
        setOrientation(VERTICAL);
        mTitle = new TextView(context);
        mTitle.setText(title);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTitle.setTextColor(Color.BLACK);
        mTitle.setBackgroundResource(R.drawable.border);
        mTitle.setPadding(5, 20, 5, 20);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mDialogue = new TextView(context);
        mDialogue.setText(dialogue);
        mDialogue.setTextColor(Color.BLACK);
        mDialogue.setPadding(10, 20, 10, 20);
        addView(mDialogue, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // This runs last so that the dialogue view already exists; passing false leaves only the
        // title showing.
        setExpanded(expanded);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setDialogue(String dialogue) {
        mDialogue.setText(dialogue);
    }

    public void setExpanded(boolean expanded) {
        mDialogue.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }
}
