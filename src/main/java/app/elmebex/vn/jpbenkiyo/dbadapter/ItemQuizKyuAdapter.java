/*
 * Lists exam questions, each with four radio-button answers, and records the player's choices. The
 * level string picks a table of positions where a new question section starts. At those positions
 * the bind step shows a section title taken from the question's type, and in the first sections it
 * can split an introductory text off the question. Each choice is written both to the QuizKyu
 * item, so that a recycled row can restore its check, and to the static map
 * QuizKyuActivity.sListAnswer, keyed by position.
 */
package app.elmebex.vn.jpbenkiyo.dbadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.JBenkiyoMyApp;
import app.elmebex.vn.jpbenkiyo.QuizKyuActivity;
import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.model.QuizKyu;
import app.elmebex.vn.jpbenkiyo.util.Constants;
import app.elmebex.vn.jpbenkiyo.util.QuizUtil;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ItemQuizKyuAdapter extends RecyclerView.Adapter<ItemQuizKyuAdapter.ViewHolder> {

    /**
     * Backing questions; each item also carries the chosen radio, 0 for none and 1 to 4 for an
     * option, which is how a rebound row gets its check back.
     */
    private final ArrayList<QuizKyu> mValues;
    private List<String> mListAnswer;
    private String mLevel;

    public ItemQuizKyuAdapter(ArrayList<QuizKyu> items, String level) {
        mValues = items;
        mListAnswer = new ArrayList<>();
        this.mLevel = level;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_quiz_kyu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final QuizKyu quizKyu = mValues.get(position);

        // positions at which a new question section starts
        ArrayList<String> listPos = new ArrayList<>();
        // Levels "1" to "4" use arrays in Constants and "n1_full" to "n5_full" use string-array
        // resources, compared ignoring case; any other level leaves the table empty, so no row
        // shows a section title.
        if (mLevel.equalsIgnoreCase("1")) {
            listPos = new ArrayList<String>(Arrays.asList(Constants.POSITION_SET_KYU_1));
        } else if (mLevel.equalsIgnoreCase("2")) {
            listPos = new ArrayList<String>(Arrays.asList(Constants.POSITION_SET_KYU_2));
        } else if (mLevel.equalsIgnoreCase("3")) {
            listPos = new ArrayList<String>(Arrays.asList(Constants.POSITION_SET_KYU_3));
        } else if (mLevel.equalsIgnoreCase("4")) {
            listPos = new ArrayList<String>(Arrays.asList(Constants.POSITION_SET_KYU_4));
        } else if (mLevel.equalsIgnoreCase("n1_full")) {
            listPos = new ArrayList<String>(Arrays.asList(JBenkiyoMyApp.getInstance().getResources().getStringArray(R.array.list_pos_n1_full)));
        } else if (mLevel.equalsIgnoreCase("n2_full")) {
            listPos = new ArrayList<String>(Arrays.asList(JBenkiyoMyApp.getInstance().getResources().getStringArray(R.array.list_pos_n2_full)));
        } else if (mLevel.equalsIgnoreCase("n3_full")) {
            listPos = new ArrayList<String>(Arrays.asList(JBenkiyoMyApp.getInstance().getResources().getStringArray(R.array.list_pos_n3_full)));
        } else if (mLevel.equalsIgnoreCase("n4_full")) {
            listPos = new ArrayList<String>(Arrays.asList(JBenkiyoMyApp.getInstance().getResources().getStringArray(R.array.list_pos_n4_full)));
        } else if (mLevel.equalsIgnoreCase("n5_full")) {
            listPos = new ArrayList<String>(Arrays.asList(JBenkiyoMyApp.getInstance().getResources().getStringArray(R.array.list_pos_n5_full)));
        }
        // The table holds positions as strings, so the int is turned into a string for the lookup;
        // for a table holding "0" and "7", position 7 matches "7".
        if (listPos.contains(position + "")) {
            holder.title_question.setVisibility(View.VISIBLE);
            String[] titles = QuizUtil.getsInstance().getArrTitlesQuizKyu(mLevel);
            // Question types are 1-based, so type "1" takes titles[0].
            holder.title_question.setText(titles[Integer.parseInt(quizKyu.getQuestionType()) - 1]);

            String strLastPos = listPos.get(listPos.size() - 1);
            // The first two section starts, and the third for level "1", may carry an introduction
            // before a "※" mark; this reads at least two table entries, or three for level "1".
            if (position == Integer.parseInt(listPos.get(0)) || position == Integer.parseInt(listPos.get(1)) || (mLevel.equalsIgnoreCase("1") && position == Integer.parseInt(listPos.get(2)))) {

                if (quizKyu.getQuestion().contains("※")) {
                    // Text before the first "※" fills the introduction view and the text after it
                    // is the question; the number shown is position plus one, so position 0 reads
                    // "1. ".
                    String[] title = quizKyu.getQuestion().split("※");
                    holder.title_question_content.setVisibility(View.VISIBLE);
                    holder.title_question_content.setText(Utilities.fromHtml(title[0]));
                    holder.question.setText(Utilities.fromHtml((position + 1) + ". " + title[1]));
                } else {
                    holder.title_question_content.setVisibility(View.GONE);
                    holder.question.setText(Utilities.fromHtml((position + 1) + ". " + quizKyu.getQuestion()));
                }
            } else if (position == Integer.parseInt(strLastPos)) {
                // At the last section start the question text comes first, not passed through
                // fromHtml, and the number follows after a blank line as "N.---".
                holder.question.setText(quizKyu.getQuestion() + "\n\n" + Utilities.fromHtml((position + 1) + ".---"));
                holder.title_question_content.setVisibility(View.GONE);
            } else {
                holder.question.setText(Utilities.fromHtml((position + 1) + ". " + quizKyu.getQuestion()));
                holder.title_question_content.setVisibility(View.GONE);
            }
        } else {
            // Both title views are hidden here, because a recycled row may still show a previous
            // row's section title.
            holder.title_question.setVisibility(View.GONE);
            holder.title_question_content.setVisibility(View.GONE);
            holder.question.setText(Utilities.fromHtml((position + 1) + ". " + quizKyu.getQuestion()));
        }
        String dataAns = quizKyu.getAnswer();
        // Answers arrive as one string split on "※" into four parts, indexes 0 to 3 for the four
        // buttons; without the mark, the button texts are left as they were.
        if (dataAns.contains("※")) {
            String[] strings = dataAns.split("※");
            holder.radioAnswer1.setText(Utilities.fromHtml(strings[0]));
            holder.radioAnswer2.setText(Utilities.fromHtml(strings[1]));
            holder.radioAnswer3.setText(Utilities.fromHtml(strings[2]));
            holder.radioAnswer4.setText(Utilities.fromHtml(strings[3]));
        }

        // The listener closes over this row's item and position, so it is built again on every
        // bind.
        final RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radioButtonAns1) {
                    quizKyu.setRadioId(1);
                    // The map stores the zero-based option index as a string: button 1 stores "0"
                    // and button 4 stores "3".
                    QuizKyuActivity.sListAnswer.put(position, "0");
                } else if (checkedId == R.id.radioButtonAns2) {
                    quizKyu.setRadioId(2);
                    QuizKyuActivity.sListAnswer.put(position, "1");
                } else if (checkedId == R.id.radioButtonAns3) {
                    quizKyu.setRadioId(3);
                    QuizKyuActivity.sListAnswer.put(position, "2");
                } else if (checkedId == R.id.radioButtonAns4) {
                    quizKyu.setRadioId(4);
                    QuizKyuActivity.sListAnswer.put(position, "3");
                } else {
                    // A cleared group sets the item back to 0 but leaves its entry in sListAnswer.
                    quizKyu.setRadioId(0);
                }
            }
        };
        // The new listener must be in place before the check calls below. check can fire it, and a
        // listener left from the row this view last showed would write into that other item.
        holder.radioGroup.setOnCheckedChangeListener(listener);
        if (quizKyu.getRadioId() == 1) {
            holder.radioGroup.check(R.id.radioButtonAns1);
        } else if (quizKyu.getRadioId() == 2) {
            holder.radioGroup.check(R.id.radioButtonAns2);
        } else if (quizKyu.getRadioId() == 3) {
            holder.radioGroup.check(R.id.radioButtonAns3);
        } else if (quizKyu.getRadioId() == 4) {
            holder.radioGroup.check(R.id.radioButtonAns4);
        } else {
            // With no saved choice, the group is cleared while the listener is detached, so
            // dropping a check left from a recycled row records nothing; the listener is then
            // reattached for the player's taps.
            holder.radioGroup.setOnCheckedChangeListener(null);
            holder.radioGroup.clearCheck();
            holder.radioGroup.setOnCheckedChangeListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public List<String> listAnswerSelected() {
        return mListAnswer;
    }

    /**
     * Holds the question, title and radio views, found once per inflated row so that binds do not
     * search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView question;
        public final TextView title_question;
        public final TextView title_question_content;
        public final RadioGroup radioGroup;
        public final RadioButton radioAnswer1;
        public final RadioButton radioAnswer2;
        public final RadioButton radioAnswer3;
        public final RadioButton radioAnswer4;

        public ViewHolder(View view) {
            super(view);
            question = (TextView) view.findViewById(R.id.textViewQuestion);
            title_question = (TextView) view.findViewById(R.id.textViewTitleQuestion);
            title_question_content = view.findViewById(R.id.textViewTitleQuestionContent);
            radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
            radioAnswer1 = (RadioButton) view.findViewById(R.id.radioButtonAns1);
            radioAnswer2 = (RadioButton) view.findViewById(R.id.radioButtonAns2);
            radioAnswer3 = (RadioButton) view.findViewById(R.id.radioButtonAns3);
            radioAnswer4 = (RadioButton) view.findViewById(R.id.radioButtonAns4);
        }
    }
}
