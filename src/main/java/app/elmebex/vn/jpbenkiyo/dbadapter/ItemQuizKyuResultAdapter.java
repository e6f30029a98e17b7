/*
 * Binds each row of a kyu quiz result list: the question at one position, its four answer choices,
 * and colours that mark the correct choice green and a wrong pick red. Rows come from two parallel
 * lists, where each stored answer is a 0-based choice index as a string, or empty when the
 * question was skipped. The level string picks a list of section-start positions. Rows at those
 * positions get a section title, and some also show a shared passage split off the question text
 * at "※". The row count follows the answer list, so the quiz list must be at least as long.
 */
package app.elmebex.vn.jpbenkiyo.dbadapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.JBenkiyoMyApp;
import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.model.QuizKyu;
import app.elmebex.vn.jpbenkiyo.util.Constants;
import app.elmebex.vn.jpbenkiyo.util.QuizUtil;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import java.util.ArrayList;
import java.util.Arrays;

public class ItemQuizKyuResultAdapter extends RecyclerView.Adapter<ItemQuizKyuResultAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Chosen choice per row as a 0-based index string ("0" to "3"), or "" for an unanswered
     * question; its size sets the row count.
     */
    private ArrayList<String> mListAnswers;
    private ArrayList<QuizKyu> mListQuizs;
    /**
     * Level key, matched case-insensitively in onBindViewHolder against "1" to "4" and "n1_full"
     * to "n5_full"; it picks both the section-start positions and the title set.
     */
    private String mLevel;

    public ItemQuizKyuResultAdapter(Context mContext, ArrayList<String> mListAnswers, ArrayList<QuizKyu> mListQuizs,
                                    String mLevel) {
        this.mContext = mContext;
        this.mListAnswers = mListAnswers;
        this.mListQuizs = mListQuizs;
        this.mLevel = mLevel;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same result layout, so viewType is not used; attachToRoot is
        // false because the RecyclerView adds the view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_result_quiz, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The quiz and the stored answer are read at the same index, since the two lists are
        // parallel.
        QuizKyu quizKyu = mListQuizs.get(position);

        String selectedAnswer = mListAnswers.get(position);
        // Section-start positions held as strings, one list per level. Levels "1" to "4" use
        // constants and the full levels use string-array resources; a level matching none of them
        // leaves the list empty.
        ArrayList<String> arr = new ArrayList<>();
        if (mLevel.equalsIgnoreCase("1")) {
            arr = new ArrayList<String>(Arrays.asList(Constants.POSITION_SET_KYU_1));
        } else if (mLevel.equalsIgnoreCase("2")) {
            arr = new ArrayList<String>(Arrays.asList(Constants.POSITION_SET_KYU_2));
        } else if (mLevel.equalsIgnoreCase("3")) {
            arr = new ArrayList<String>(Arrays.asList(Constants.POSITION_SET_KYU_3));
        } else if (mLevel.equalsIgnoreCase("4")) {
            arr = new ArrayList<String>(Arrays.asList(Constants.POSITION_SET_KYU_4));
        } else if (mLevel.equalsIgnoreCase("n1_full")) {
            arr = new ArrayList<String>(Arrays.asList(JBenkiyoMyApp.getInstance().getResources().getStringArray(R.array.list_pos_n1_full)));
        } else if (mLevel.equalsIgnoreCase("n2_full")) {
            arr = new ArrayList<String>(Arrays.asList(JBenkiyoMyApp.getInstance().getResources().getStringArray(R.array.list_pos_n2_full)));
        } else if (mLevel.equalsIgnoreCase("n3_full")) {
            arr = new ArrayList<String>(Arrays.asList(JBenkiyoMyApp.getInstance().getResources().getStringArray(R.array.list_pos_n3_full)));
        } else if (mLevel.equalsIgnoreCase("n4_full")) {
            arr = new ArrayList<String>(Arrays.asList(JBenkiyoMyApp.getInstance().getResources().getStringArray(R.array.list_pos_n4_full)));
        } else if (mLevel.equalsIgnoreCase("n5_full")) {
            arr = new ArrayList<String>(Arrays.asList(JBenkiyoMyApp.getInstance().getResources().getStringArray(R.array.list_pos_n5_full)));
        }

        // Positions are stored as text, so the row index is turned into a string for the lookup;
        // for example, row 5 is a section start only if the list holds "5".
        if (arr.contains(position + "")) {
            holder.title_question.setVisibility(View.VISIBLE);
            String[] arrTitles = QuizUtil.getsInstance().getArrTitlesQuizKyu(mLevel);
            // Question type is 1-based while the titles array is 0-based, so type "2" shows
            // arrTitles[1].
            int type = Integer.parseInt(quizKyu.getQuestionType());
            holder.title_question.setText(arrTitles[type - 1]);
            // Only the first two section starts carry a passage, plus the third when the level is
            // "1". For those rows the question is split at "※": the passage goes above and the
            // numbered question below.
            if (position == Integer.parseInt(arr.get(0)) || position == Integer.parseInt(arr.get(1)) || (mLevel.equalsIgnoreCase("1") && position == Integer.parseInt(arr.get(2)))) {
                holder.title_question_content.setVisibility(View.VISIBLE);
                // Without a "※" there is no passage to split, so the content view stays hidden and
                // the plain-question branch below fills the question.
                if (quizKyu.getQuestion().contains("※")) {
                    String[] arr_split = quizKyu.getQuestion().split("※");
                    holder.title_question_content.setText(Utilities.fromHtml(arr_split[0]));
                    holder.question.setText(Utilities.fromHtml((position + 1) + ". " + arr_split[1]));
                } else {
                    holder.title_question_content.setVisibility(View.GONE);
                }


            } else {
                holder.title_question_content.setVisibility(View.GONE);
            }
        } else {
            holder.title_question.setVisibility(View.GONE);
            holder.title_question_content.setVisibility(View.GONE);
        }



        // The last listed position shows the raw question followed by its number and "---" instead
        // of a numbered question, and this replaces any text set above.
        if (position == Integer.parseInt(arr.get(arr.size() - 1))) {
            holder.question.setText(quizKyu.getQuestion() + "\n\n" + Utilities.fromHtml((position + 1 + ".") + "---"));
        } else if (holder.title_question_content.getVisibility() != View.VISIBLE) {
            // A question split from its passage above keeps the part after "※".
            holder.question.setText(Utilities.fromHtml((position + 1) + ". " + quizKyu.getQuestion()));
        }
        // Views are recycled, so each bind resets every visibility it uses; the lyric block is
        // always hidden in this adapter.
        holder.layoutLyric.setVisibility(View.GONE);
        // An empty answer marks a skipped question and shows the not-answered label.
        if (selectedAnswer.equalsIgnoreCase("")) {
            holder.dontQuiz.setVisibility(View.VISIBLE);
        } else {
            holder.dontQuiz.setVisibility(View.GONE);
        }

        holder.buttonLyric.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The font is loaded from assets on each bind and applied to the question and all four
        // choices.
        Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fonts/Lato-Bold.ttf");
        holder.question.setTypeface(font);
        holder.answer1.setTypeface(font);
        holder.answer2.setTypeface(font);
        holder.answer3.setTypeface(font);
        holder.answer4.setTypeface(font);

        String mAnswer = quizKyu.getAnswer();
        String mCorrect = quizKyu.getAnswerTrue();
        // Choices are stored in one string joined by "※"; it must split into at least four parts
        // or the indexing below throws.
        String[] mAnswers = mAnswer.split("※");
        holder.answer1.setText(Utilities.fromHtml("1. " + mAnswers[0]));
        holder.answer2.setText(Utilities.fromHtml("2. " + mAnswers[1]));
        holder.answer3.setText(Utilities.fromHtml("3. " + mAnswers[2]));
        holder.answer4.setText(Utilities.fromHtml("4. " + mAnswers[3]));

        // setColor paints the given index green and the rest in the secondary colour, and a wrong
        // pick is then repainted red. For example, with correct "2" and selected "0", choice 3 is
        // green, choice 1 is red, and choices 2 and 4 are plain. A skipped question shows only the
        // green correct choice.
        if (selectedAnswer.equalsIgnoreCase(mCorrect)) {
            setColor(selectedAnswer, holder.answer1, holder.answer2, holder.answer3, holder.answer4);

        } else {
            setColor(mCorrect, holder.answer1, holder.answer2, holder.answer3, holder.answer4);
            if (selectedAnswer.equalsIgnoreCase("0")) {
                holder.answer1.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_red_light));
            } else if (selectedAnswer.equalsIgnoreCase("1")) {
                holder.answer2.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_red_light));
            } else if (selectedAnswer.equalsIgnoreCase("2")) {
                holder.answer3.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_red_light));
            } else if (selectedAnswer.equalsIgnoreCase("3")) {
                holder.answer4.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_red_light));
            }
        }
    }

    /**
     * Parses the index as an int, so it must be a numeric string; an index outside 0 to 3 leaves
     * all four choices in the secondary colour.
     */
    private void setColor(String selectedAnswer, TextView answer1, TextView answer2, TextView answer3, TextView answer4) {
        TextView[] mArr = new TextView[4];
        mArr[0] = answer1;
        mArr[1] = answer2;
        mArr[2] = answer3;
        mArr[3] = answer4;

        int answer = Integer.parseInt(selectedAnswer);
        for (int i = 0; i < mArr.length; i++) {
            if (i == answer) {
                mArr[i].setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_green_light));
            } else {
                mArr[i].setTextColor(ContextCompat.getColor(mContext, R.color.secondary_text));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Row count comes from the answer list, not the quiz list.
        return mListAnswers.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does no further view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title_question;
        public TextView question;
        public TextView answer1;
        public TextView answer2;
        public TextView answer3;
        public TextView answer4;
        public TextView title_question_content;
        public TextView lyric;

        public TextView dontQuiz;
        public LinearLayout layoutLyric;
        public Button buttonLyric;

        public ViewHolder(View v) {
            super(v);
            title_question = (TextView) v.findViewById(R.id.textViewTitleQuestion);
            question = (TextView) v.findViewById(R.id.textViewQuestion);
            answer1 = (TextView) v.findViewById(R.id.textViewAnswer1);
            answer2 = (TextView) v.findViewById(R.id.textViewAnswer2);
            answer3 = (TextView) v.findViewById(R.id.textViewAnswer3);
            answer4 = (TextView) v.findViewById(R.id.textViewAnswer4);
            title_question_content = (TextView) v.findViewById(R.id.textViewTitleQuestionContent);

            lyric = (TextView) v.findViewById(R.id.textViewLyric);
            dontQuiz = (TextView) v.findViewById(R.id.textViewDoQuizOrNot);
            layoutLyric = (LinearLayout) v.findViewById(R.id.layoutLyric);
            buttonLyric = (Button) v.findViewById(R.id.buttonLyric);
        }
    }

}
