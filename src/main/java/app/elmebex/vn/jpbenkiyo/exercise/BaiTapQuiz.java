/*
 * Runs a timed ten-question multiple-choice quiz for the quiz type passed in the "type" extra.
 * onCreate makes sure the quiz and statistics databases exist and loads six parallel lists for
 * that type, one per getInforQuiz index from 1 to 6. The start button reveals the quiz and starts
 * the chronometer. Next grades the shown question and advances, and Previous steps back. Once the
 * tenth question is graded, a dialog shows the score, bumps a statistics counter and offers to
 * quit, restart or view answers. The score depends on counter, point, scored and the checked
 * flags, all mutated only on the UI thread by the listeners.
 */
package app.elmebex.vn.jpbenkiyo.exercise;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.BaseChildActivity;
import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.dbhelper.DatabaseBookmarkHelper;
import app.elmebex.vn.jpbenkiyo.dbhelper.DatabaseQuizHelper;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import java.io.IOException;
import java.util.ArrayList;

public class BaiTapQuiz extends BaseChildActivity implements OnClickListener {

	TextView txv_question;
	LinearLayout linear;
	Chronometer chrono;
	RadioGroup radioGroup;
	RadioButton radio_ans1, radio_ans2, radio_ans3, radio_ans4;
	Button btn_startQuiz;
	Cursor curQuest;
	Cursor curAns;
	Button btn_next, btn_previous;
	String name_quiz;
	/**
	 * Both helpers are built during field initialisation, before onCreate, with the activity as
	 * context; createDataBase is only called later in onCreate.
	 */
	DatabaseQuizHelper db = new DatabaseQuizHelper(this);
	DatabaseBookmarkHelper dbStatistic = new DatabaseBookmarkHelper(this);
	ArrayList<String> arr_question = new ArrayList<String>();
	ArrayList<String> arr_anstrue = new ArrayList<String>();
	ArrayList<String> arr_ans1 = new ArrayList<String>();
	ArrayList<String> arr_ans2 = new ArrayList<String>();
	ArrayList<String> arr_ans3 = new ArrayList<String>();
	ArrayList<String> arr_ans4 = new ArrayList<String>();
	/**
	 * Index of the question on screen, from 0 to 9 while answering; it is set to 10 once the
	 * result dialog is reached.
	 */
	int counter = 0;
	int point = 0;
	// What each question scored when it was last answered, so that it counts once.
	int[] scored = new int[10];
	boolean checked1 = false, checked2 = false, checked3 = false,
			checked4 = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_exercise_quiz);

		try {
			db.createDataBase();
			dbStatistic.createDataBase();

		} catch (IOException e) {
			e.printStackTrace();
		}
		name_quiz = getIntent().getStringExtra("type");

		// The lists are read by the same index, so entry i of each list belongs to question i;
		// setElement and grading expect at least ten entries.
		arr_question = Utilities.getInstance().getInforQuiz(name_quiz, 1, db);
		arr_anstrue = Utilities.getInstance().getInforQuiz(name_quiz, 2, db);
		arr_ans1 = Utilities.getInstance().getInforQuiz(name_quiz, 3, db);
		arr_ans2 = Utilities.getInstance().getInforQuiz(name_quiz, 4, db);
		arr_ans3 = Utilities.getInstance().getInforQuiz(name_quiz, 5, db);
		arr_ans4 = Utilities.getInstance().getInforQuiz(name_quiz, 6, db);

		txv_question = (TextView) findViewById(R.id.txv_question);
		linear = (LinearLayout) findViewById(R.id.layout_main_quiz);
		chrono = (Chronometer) findViewById(R.id.chrono_quiz_exercise);
		radioGroup = (RadioGroup) findViewById(R.id.quiz_radioGroup);
		radio_ans1 = (RadioButton) findViewById(R.id.rb_ans1);
		radio_ans2 = (RadioButton) findViewById(R.id.rb_ans2);
		radio_ans3 = (RadioButton) findViewById(R.id.rb_ans3);
		radio_ans4 = (RadioButton) findViewById(R.id.rb_ans4);
		btn_startQuiz = (Button) findViewById(R.id.btn_startQuiz);
		btn_next = (Button) findViewById(R.id.quiz_btnNext);

		btn_previous = (Button) findViewById(R.id.quiz_btnPrevious);

		// Shows question 0 before the listeners are attached; the quiz layout stays hidden until
		// the start button makes it visible.
		setElement(counter);
		radioGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The flags record which answer is selected. The -1 sent by clearCheck clears them
				// all.
				switch (checkedId) {

				case R.id.rb_ans1:
					checked1 = true;
					checked2 = false;
					checked3 = false;
					checked4 = false;
					break;
				case R.id.rb_ans2:
					checked1 = false;
					checked2 = true;
					checked3 = false;
					checked4 = false;
					break;
				case R.id.rb_ans3:
					checked1 = false;
					checked2 = false;
					checked3 = true;
					checked4 = false;
					break;
				case R.id.rb_ans4:
					checked1 = false;
					checked2 = false;
					checked3 = false;
					checked4 = true;
					break;
				default:
					checked1 = false;
					checked2 = false;
					checked3 = false;
					checked4 = false;
					break;
				}
			}
		});
		btn_startQuiz.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		btn_previous.setOnClickListener(this);
		findViewById(R.id.buttonBackTracNghiem).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.btn_startQuiz:
			linear.setVisibility(View.VISIBLE);
			btn_startQuiz.setVisibility(View.GONE);
			chrono.setBase(SystemClock.elapsedRealtime());
			chrono.start();
			break;
		case R.id.buttonBackTracNghiem:
			finish();
			break;
		case R.id.quiz_btnNext:
			// Counter is advanced first, so counter - 1 is the question that was on screen when
			// Next was pressed.
			counter++;
			if (counter < 1)
				counter = 1;
			// An answer is graded by comparing the selected button's text with the stored true
			// answer, not by its position. A question answered again replaces its earlier score.
			if (counter >= 1 && counter <= 10) {
				// Example: question 3 scored 1 and point is 3. The user goes back, picks a wrong
				// answer and presses Next. Point drops to 2, nothing is added, and scored[2]
				// becomes 0. Since setElement clears the selection, pressing Next on a revisited
				// question without choosing again also stores 0 for it.
				point -= scored[counter - 1];
				int before = point;
				if (checked1 == true
						&& radio_ans1.getText().toString()
								.equals(arr_anstrue.get(counter - 1))) {
					point++;
				}
				if (checked2 == true
						&& radio_ans2.getText().toString()
								.equals(arr_anstrue.get(counter - 1))) {
					point++;
				}
				if (checked3 == true
						&& radio_ans3.getText().toString()
								.equals(arr_anstrue.get(counter - 1))) {
					point++;
				}
				if (checked4 == true
						&& radio_ans4.getText().toString()
								.equals(arr_anstrue.get(counter - 1))) {
					point++;
				}
				// At most one flag is true, so each entry is 0 or 1 and point stays between 0 and
				// 10.
				scored[counter - 1] = point - before;
				// At counter 10 there is no eleventh question to show, so control falls through to
				// the result dialog.
				if (counter < 10)
					setElement(counter);
			}
			if (counter >= 10) {
				counter = 10;
				chrono.stop();
				// Elapsed milliseconds since the base set by the start or continue button; the
				// chronometer is not paused when Previous is used.
				long time = SystemClock.elapsedRealtime() - chrono.getBase();
				final Dialog dialog = new Dialog(BaiTapQuiz.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setCanceledOnTouchOutside(false);
				dialog.setCancelable(false);
				View dialogView = getLayoutInflater().inflate(
						R.layout.layout_dialog_exit_quiz, null);

				TextView txv = (TextView) dialogView
						.findViewById(R.id.txv_result);
				txv.setText("Bạn đã trả lời đúng " + point + "/10\n\n"
						+ " Thời gian: "
						+ Utilities.getInstance().changeTime(time));
				TextView rate = (TextView) dialogView.findViewById(R.id.txv_rate);
				// The three ranges cover every score from 0 to 10 exactly once. For each, the
				// statistics value under the given key is read, incremented and written back, so
				// every finished quiz adds one to exactly one counter.
				if (point < 5) {
					rate.setText("Trung bình");
					int num = Utilities.getInstance().getNumStatistic(5,
							dbStatistic);
					num++;
					dbStatistic.changeStatistic(5, num);
				}

				if (point >= 5 && point <= 7) {
					rate.setText("Khá");
					int num = Utilities.getInstance().getNumStatistic(8,
							dbStatistic);
					num++;
					dbStatistic.changeStatistic(8, num);
				}

				if (point > 7) {
					rate.setText("Giỏi");
					int num = Utilities.getInstance().getNumStatistic(2,
							dbStatistic);
					num++;
					dbStatistic.changeStatistic(2, num);
				}

				Button btn_quit = (Button) dialogView
						.findViewById(R.id.btn_quit_exit_quiz);
				final Button btn_continue = (Button) dialogView
						.findViewById(R.id.btn_continue_exit_quiz);
				Button btn_showAnswer = (Button) dialogView
						.findViewById(R.id.btn_show_exit_quiz);
				btn_quit.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();

					}
				});
				// Restarting resets the score, the per-question record and the timer and shows
				// question 0. The lists are kept, so the same questions come back in the same
				// order.
				btn_continue.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
						counter = 0;
						point = 0;
						scored = new int[10];
						chrono.setBase(SystemClock.elapsedRealtime());
						chrono.start();
						setElement(counter);

					}
				});
				btn_showAnswer.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The quiz activity closes before ResultQuiz starts, which gets the same
						// type so it can load the matching questions.
						finish();
						Intent intent = new Intent(BaiTapQuiz.this,
								ResultQuiz.class);
						intent.putExtra("type", name_quiz);
						startActivity(intent);

					}
				});
				dialog.setContentView(dialogView);
				dialog.show();
				dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);

			}
			break;
		case R.id.quiz_btnPrevious:
			counter--;

			// Previous can only move from at most 10 down to at most 9, so shown indices stay
			// within 0 to 9. At 0 it goes to -1, shows nothing and is clamped back to 0.
			if (counter >= 0 && counter <= 10) {
				setElement(counter);
			}
			if (counter < 0)
				counter = 0;
			if (counter > 10)
				counter = 10;
			break;
		}
	}

	public void setElement(int i) {

		txv_question.setText("Câu " + (i + 1) + ":" + arr_question.get(i));
		radio_ans1.setText(arr_ans1.get(i));
		radio_ans2.setText(arr_ans2.get(i));
		radio_ans3.setText(arr_ans3.get(i));
		radio_ans4.setText(arr_ans4.get(i));
		// Clearing the check fires the group listener with -1, which resets all four flags so a
		// stale selection cannot be graded.
		radioGroup.clearCheck();
	}
}
