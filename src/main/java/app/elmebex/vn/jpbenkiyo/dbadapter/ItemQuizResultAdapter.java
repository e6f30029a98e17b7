/*
 * Binds quiz result rows for one of two kinds of quiz: reading quizzes from a QuizObj list or
 * listening quizzes from a QuizListening list, with the reading list checked first. Both kinds
 * show a numbered question and four choices split from a "※"-joined string. A skipped row shows a
 * not-answered label, the correct choice is green, and a wrong pick is red. For reading quizzes,
 * QuizUtil uses the level string to place section titles and lay out the last question. Listening
 * rows add a lyric, which a button shows or hides by flipping a flag on the model and rebinding
 * the list.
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

import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.model.QuizListening;
import app.elmebex.vn.jpbenkiyo.model.QuizObj;
import app.elmebex.vn.jpbenkiyo.util.QuizUtil;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import java.util.ArrayList;

public class ItemQuizResultAdapter extends RecyclerView.Adapter<ItemQuizResultAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Chosen choice per row as a 0-based index string, or "" when skipped. It is parallel to
     * whichever quiz list is in use, and its size is the row count.
     */
    private ArrayList<String> mListAnswers;
    private ArrayList<QuizObj> mListQuizs;
    /**
     * Listening results, used only when the reading list is null or empty.
     */
    private ArrayList<QuizListening> mListQuizListening;
    private String mLevel;

    public ItemQuizResultAdapter(Context mContext, ArrayList<String> mListAnswers, ArrayList<QuizObj> mListQuizs, ArrayList<QuizListening> mListQuizListening,
                                 String mLevel) {
        this.mContext = mContext;
        this.mListAnswers = mListAnswers;
        this.mListQuizs = mListQuizs;
        this.mListQuizListening = mListQuizListening;
        this.mLevel = mLevel;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_result_quiz, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Reading results take priority over listening ones.
        if (mListQuizs != null && mListQuizs.size() > 0) {
            QuizObj quizObj = mListQuizs.get(position);

            String selectedAnswer = mListAnswers.get(position);
            // Only type "1" questions can start a section; QuizUtil decides from the level's title
            // positions whether this row is one.
            if (quizObj.getType().equalsIgnoreCase("1")) {
                String[] arrTitles = QuizUtil.getsInstance().getArrTitlesQuiz(mLevel);
                int[] arrTitlePosition = QuizUtil.getsInstance().getArrTitlePosition(mLevel);
                if (!QuizUtil.getsInstance().isTitlePosition(arrTitlePosition, position)) {
                    holder.title_question.setVisibility(View.GONE);
                } else {
                    holder.title_question.setVisibility(View.VISIBLE);
                    int mPosition = QuizUtil.getsInstance().getPosition(arrTitlePosition, position);
                    // The titles index is the QuizUtil result plus one; for example, a result of 0
                    // shows arrTitles[1].
                    holder.title_question.setText(arrTitles[mPosition + 1]);
                }
            } else {
                holder.title_question.setVisibility(View.GONE);
            }
            // Lyrics belong to listening rows only, and the visibility is reset because holders
            // are reused.
            holder.layoutLyric.setVisibility(View.GONE);
            // The level's last question shows its raw text with its number on a separate line. A
            // question of just "---" shows only the number, and any other question is prefixed
            // with its 1-based number, so row 0 reads "1. ...".
            if (position == QuizUtil.getsInstance().getPositionLastQuiz(mLevel)) {
                holder.question.setText(quizObj.getQuestion() + "\n\n" + Utilities.fromHtml((position + 1 + ". ")));
            } else if (quizObj.getQuestion().equalsIgnoreCase("---")) {
                holder.question.setText(Utilities.fromHtml((position + 1) + ". "));
            } else {
                holder.question.setText(Utilities.fromHtml((position + 1) + ". " + quizObj.getQuestion()));
            }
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

            String mAnswer = quizObj.getAnswer();
            String mCorrect = quizObj.getAnswerTrue();
            // Choices are joined by "※" and must split into at least four parts, or the indexing
            // below throws.
            String[] mAnswers = mAnswer.split("※");
            holder.answer1.setText(Utilities.fromHtml("1. " + mAnswers[0]));
            holder.answer2.setText(Utilities.fromHtml("2. " + mAnswers[1]));
            holder.answer3.setText(Utilities.fromHtml("3. " + mAnswers[2]));
            holder.answer4.setText(Utilities.fromHtml("4. " + mAnswers[3]));

            // The correct index is painted green and the others plain, then a wrong pick is
            // repainted red. For example, with correct "1" and selected "3", choice 2 is green and
            // choice 4 is red. A skipped question shows only the green correct choice.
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
        } else if (mListQuizListening != null && mListQuizListening.size() > 0) {
            // Final so that the click listener can reach this same model object and flip its lyric
            // flag.
            final QuizListening quizObj = mListQuizListening.get(position);

            String selectedAnswer = mListAnswers.get(position);

            holder.title_question.setVisibility(View.GONE);
            holder.layoutLyric.setVisibility(View.VISIBLE);
            String question = quizObj.getQuestion();
            // Listening questions are shown as plain text, without HTML parsing.
            holder.question.setText((position + 1) + ". " + question);
            if (selectedAnswer.equalsIgnoreCase("")) {
                holder.dontQuiz.setVisibility(View.VISIBLE);
            } else {
                holder.dontQuiz.setVisibility(View.GONE);
            }

            holder.lyric.setText(quizObj.getLyric());

            // The toggle state lives on the model, not the holder, so it survives view recycling.
            // notifyDataSetChanged rebinds every row, and each bind re-reads the flag below.
            holder.buttonLyric.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (quizObj.isShowLyric()) {
                        quizObj.setShowLyric(false);
                        notifyDataSetChanged();
                    } else {
                        quizObj.setShowLyric(true);
                        notifyDataSetChanged();
                    }
                }
            });

            if (quizObj.isShowLyric()) {
                holder.lyric.setVisibility(View.VISIBLE);
            } else {
                holder.lyric.setVisibility(View.GONE);
            }

            Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fonts/Lato-Bold.ttf");
            holder.question.setTypeface(font);
            holder.answer1.setTypeface(font);
            holder.answer2.setTypeface(font);
            holder.answer3.setTypeface(font);
            holder.answer4.setTypeface(font);
            String mAnswer = quizObj.getAnswer();
            // This must be a numeric index string like the stored answers, because it is compared
            // with them and parsed by setColor.
            String mCorrect = quizObj.getCorrect();
            String[] mAnswers = mAnswer.split("※");
            holder.answer1.setText(Utilities.fromHtml("1. " + mAnswers[0]));
            holder.answer2.setText(Utilities.fromHtml("2. " + mAnswers[1]));
            holder.answer3.setText(Utilities.fromHtml("3. " + mAnswers[2]));
            holder.answer4.setText(Utilities.fromHtml("4. " + mAnswers[3]));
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
    }

    /**
     * Parses the index as an int, so it must be numeric. The matching choice turns green and the
     * other three take the secondary colour; an index outside 0 to 3 leaves all four plain.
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
        // Row count comes from the answer list, so the quiz list in use must have at least as many
        // items.
        return mListAnswers.size();
    }

    /**
     * Looks up the row's views once per inflated layout, covering both reading and listening rows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title_question;
        public TextView question;
        public TextView answer1;
        public TextView answer2;
        public TextView answer3;
        public TextView answer4;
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
            lyric = (TextView) v.findViewById(R.id.textViewLyric);
            dontQuiz = (TextView) v.findViewById(R.id.textViewDoQuizOrNot);
            layoutLyric = (LinearLayout) v.findViewById(R.id.layoutLyric);
            buttonLyric = (Button) v.findViewById(R.id.buttonLyric);
        }
    }
}
