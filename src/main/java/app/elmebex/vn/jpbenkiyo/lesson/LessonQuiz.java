/*
 * Subclasses build parallel question and answer lists in onCreate and call startQuiz once, which
 * sets the content view, wires the four answer buttons and shows question 0. Each onClick grades
 * the pressed button's text against the current answer and shows the verdict. It then moves on to
 * the next question or, after the last one, ranks the run through Utilities.checkRange, raises a
 * statistics counter and opens the result dialog. index and point hold the progress, and both are
 * cleared when the user continues.
 */
package app.elmebex.vn.jpbenkiyo.lesson;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.BaseChildActivity;
import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.dbhelper.DatabaseBookmarkHelper;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * A four-choice quiz over a lesson, on the topic quiz's screen: each question with its answer and
 * three others, the right answer shown after each choice, the score and grade at the end, and the
 * grade's statistics counter, where the quiz has them, raised by one.
 */
public abstract class LessonQuiz extends BaseChildActivity implements View.OnClickListener {
    /**
     * The helper is built in a field initialiser with this as its context; its constructor only
     * keeps that context, so no database work happens before startQuiz.
     */
    private final DatabaseBookmarkHelper dbStatistic = new DatabaseBookmarkHelper(this);
    private ArrayList<String> arr_quiz;
    private ArrayList<String> arr_ans;
    /** The statistics counters of the grades "Tốt", "Khá" and "Trung bình". */
    private int[] counters;
    private int index;
    private int point;
    private TextView txt_quizword;
    private TextView txv_result;
    private Button[] buttons;

    /** Shows the quiz: question i is answered by answer i. */
    protected void startQuiz(ArrayList<String> questions, ArrayList<String> answers, int... counters) {
        setContentView(R.layout.layout_dialog_quiz_chude);
        try {
            dbStatistic.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        arr_quiz = questions;
        arr_ans = answers;
        // An empty counters array, as when startQuiz is given none, skips the statistics update.
        this.counters = counters;
        txt_quizword = (TextView) findViewById(R.id.word_quiz);
        txv_result = (TextView) findViewById(R.id.txv_quiz_result);
        buttons = new Button[]{(Button) findViewById(R.id.btn_ans11), (Button) findViewById(R.id.btn_ans22),
                (Button) findViewById(R.id.btn_ans33), (Button) findViewById(R.id.btn_ans44)};
        for (Button button : buttons) {
            button.setOnClickListener(this);
        }
        setElement(0);
    }

    private void setElement(int index) {
        txt_quizword.setText(arr_quiz.get(index));
        ArrayList<String> options = new ArrayList<>();
        for (String answer : arr_ans) {
            // Other answers equal to the right one, and repeats, are left out, so no choice text
            // appears twice and no wrong button carries the right text.
            if (!answer.equals(arr_ans.get(index)) && !options.contains(answer)) {
                options.add(answer);
            }
        }
        Collections.shuffle(options);
        // With fewer than three other distinct answers the list is shorter, and the loop below
        // hides the unused buttons; for example, two distinct answers in all give two visible
        // buttons.
        options = new ArrayList<>(options.subList(0, Math.min(3, options.size())));
        options.add(arr_ans.get(index));
        Collections.shuffle(options);
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setVisibility(i < options.size() ? View.VISIBLE : View.GONE);
            buttons[i].setText(i < options.size() ? options.get(i) : "");
        }
    }

    @Override
    public void onClick(View v) {
        String answer = arr_ans.get(index);
        // Grading compares text, which works because the filter above keeps the right answer's
        // text off every other button.
        boolean right = ((Button) v).getText().toString().equals(answer);
        txv_result.setVisibility(View.VISIBLE);
        txv_result.setTextColor(right ? Color.BLUE : Color.RED);
        txv_result.setText((right ? "Bạn trả lời đúng:\n" : "Bạn trả lời sai:\n") + arr_quiz.get(index) + ":" + answer);
        if (right) {
            point++;
        }
        index++;
        if (index < arr_quiz.size()) {
            setElement(index);
            return;
        }
        // checkRange returns a rank of 1, 2 or 3 that picks counters[rank - 1]; with
        // KanjiLessonQuiz's {1, 7, 4}, a rank-2 result raises counter 7.
        int rank = Utilities.getInstance().checkRange(point, index);
        if (counters.length > 0) {
            int counter = counters[rank - 1];
            // The current value is read, then stored back one higher.
            dbStatistic.changeStatistic(counter, Utilities.getInstance().getNumStatistic(counter, dbStatistic) + 1);
        }
        displayResult(rank);
    }

    private void displayResult(int rank) {
        final Dialog dl = new Dialog(this);
        dl.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be cancelled, so the user must choose Quit or Continue.
        dl.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_view, null);
        ((TextView) view.findViewById(R.id.txt_mes_dialog2)).setText("Bạn đã trả lời đúng " + point + "/" + index);
        ((TextView) view.findViewById(R.id.txt_mes_dialog3)).setText(rank == 1 ? "Tốt" : rank == 2 ? "Khá" : "Trung bình");
        view.findViewById(R.id.btn_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        view.findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dl.dismiss();
                txv_result.setVisibility(View.GONE);
                // Continue restarts the same questions from the top with a zero score; the counter
                // already raised stays raised.
                index = 0;
                point = 0;
                setElement(0);
            }
        });
        dl.setContentView(view);
        dl.show();
        // The size is set after show() so the dialog spans the full screen width.
        dl.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
