/*
 * Binds one child row of an expandable year list and, when the row is tapped, opens
 * QuizKyuActivity for it. The click handler turns the parent group's title into a level code. For
 * the kyu groups it also maps the row's display text to a stored year value by looking the text up
 * in a pair of parallel string-array resources. The level, the year and the original title then
 * travel as intent extras.
 */
package app.elmebex.vn.jpbenkiyo.model;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.JBenkiyoMyApp;
import app.elmebex.vn.jpbenkiyo.QuizKyuActivity;
import app.elmebex.vn.jpbenkiyo.R;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public class ItemChildYearViewHolder extends ChildViewHolder {
    /**
     * Context that the click handler starts the quiz activity from.
     */
    Context mContext;
    TextView textViewYear;

    public ItemChildYearViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        textViewYear = (TextView) itemView.findViewById(R.id.textViewItemYear);
    }

    /**
     * Sets the row text and attaches a new click listener on each bind, so a recycled holder's
     * listener always uses the title and group from its latest bind.
     */
    public void onBind(final String title, final ExpandableGroup group){
        textViewYear.setText(title);
        textViewYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The year defaults to the shown text and is replaced only when that text is found
                // in the matching display array.
                String year = title;
                // The parent group's title picks which resource pair is searched; a title that
                // matches none of the branches is sent unchanged as the level.
                String level = group.getTitle();

                // Group titles are compared ignoring case. For a kyu group the level becomes its
                // digit, and the row text is looked up in the _text array. The value at the same
                // index in the companion array becomes the year: text found at index 2 of
                // year_4kyu_text gives year_4kyu[2]. The loop never stops early, so with duplicate
                // texts the last match wins, and the value array must be at least as long as the
                // text array.
                if (level.equalsIgnoreCase("4kyu")) {
                    level = "4";
                    String[] year4kyuList = JBenkiyoMyApp.getInstance().getResources().getStringArray(R.array.year_4kyu);
                    String[] year4kyuTextList = JBenkiyoMyApp.getInstance().getResources().getStringArray(R.array.year_4kyu_text);
                    for (int i = 0; i < year4kyuTextList.length; i++){
                        if (title.equalsIgnoreCase(year4kyuTextList[i])){
                            year = year4kyuList[i];
                        }
                    }
                }
                else if (level.equalsIgnoreCase("3kyu")){
                    level = "3";
                    String[] year3kyuList = JBenkiyoMyApp.getInstance().getResources().getStringArray(R.array.year_3kyu);
                    String[] year3kyuTextList = JBenkiyoMyApp.getInstance().getResources().getStringArray(R.array.year_3kyu_text);
                    for (int i = 0; i < year3kyuTextList.length; i++){
                        if (title.equalsIgnoreCase(year3kyuTextList[i])){
                            year = year3kyuList[i];
                        }
                    }
                }
                else if (level.equalsIgnoreCase("2kyu")){
                    level = "2";
                    String[] year2kyuList = JBenkiyoMyApp.getInstance().getResources().getStringArray(R.array.year_2kyu);
                    String[] year2kyuTextList = JBenkiyoMyApp.getInstance().getResources().getStringArray(R.array.year_2kyu_text);
                    for (int i = 0; i < year2kyuTextList.length; i++){
                        if (title.equalsIgnoreCase(year2kyuTextList[i])){
                            year = year2kyuList[i];
                        }
                    }
                }
                else if (level.equalsIgnoreCase("1kyu")){
                    level = "1";
                    String[] year1kyuList = JBenkiyoMyApp.getInstance().getResources().getStringArray(R.array.year_1kyu);
                    String[] year1kyuTextList = JBenkiyoMyApp.getInstance().getResources().getStringArray(R.array.year_1kyu_text);
                    for (int i = 0; i < year1kyuTextList.length; i++){
                        if (title.equalsIgnoreCase(year1kyuTextList[i])){
                            year = year1kyuList[i];
                        }
                    }
                }
                else if (level.equalsIgnoreCase("Đề thi thử")){
                    String[] yearFullList = JBenkiyoMyApp.getInstance().getResources().getStringArray(R.array.year_quiz_full);
                    String[] yearFullTextList = JBenkiyoMyApp.getInstance().getResources().getStringArray(R.array.year_quiz_full_text);
                    for (int i = 0; i < yearFullTextList.length; i++){
                        if (title.equalsIgnoreCase(yearFullTextList[i])){
                            level = yearFullList[i];
                        }
                    }
                }

                // LEVEL_PREF, YEAR_PREF and ITEM_TITLE_PREF are the extra keys, so the receiving
                // activity must read the same names.
                Intent intent = new Intent(mContext, QuizKyuActivity.class);
                intent.putExtra("LEVEL_PREF", level);
                intent.putExtra("YEAR_PREF", year);
                intent.putExtra("ITEM_TITLE_PREF", title);
                mContext.startActivity(intent);
            }
        });
    }
}
