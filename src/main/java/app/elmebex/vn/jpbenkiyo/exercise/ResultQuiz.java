/*
 * Shows a finished quiz as a read-only answer sheet: ten numbered questions, each with its four
 * lettered options and the correct answer beneath. onCreate prepares the quiz database, reads the
 * quiz code from the "type" extra, and loads six parallel lists through the shared Utilities
 * helper, one list per selector value 1 to 6. initControl then writes entry i of every list into
 * the i-th group of text views, so the lists must line up by position. Pressing back finishes this
 * screen and opens the exercise menu TabBaiTap1.
 */
package app.elmebex.vn.jpbenkiyo.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.BaseChildActivity;
import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.dbhelper.DatabaseQuizHelper;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import java.io.IOException;
import java.util.ArrayList;

public class ResultQuiz extends BaseChildActivity {

	/**
	 * Built when the fields are set up, with the activity as its context and before onCreate runs;
	 * it is only queried after createDataBase below.
	 */
	DatabaseQuizHelper db = new DatabaseQuizHelper(this);
	/**
	 * Each list starts empty and is replaced in onCreate; all six must hold at least ten entries
	 * in the same question order.
	 */
	ArrayList<String> arr_question = new ArrayList<String>();
	ArrayList<String> arr_anstrue = new ArrayList<String>();
	ArrayList<String> arr_ans1 = new ArrayList<String>();
	ArrayList<String> arr_ans2 = new ArrayList<String>();
	ArrayList<String> arr_ans3 = new ArrayList<String>();
	ArrayList<String> arr_ans4 = new ArrayList<String>();
	
	/**
	 * Thirty views in three groups of ten, for the question text, the option block and the correct
	 * answer, each found by id in initControl.
	 */
	TextView txvquest1, txvquest2, txvquest3, txvquest4, txvquest5,
					 txvquest6, txvquest7, txvquest8, txvquest9, txvquest10,
					 answer1, answer2, answer3, answer4, answer5,
					 answer6, answer7, answer8, answer9, answer10,
					 answertrue1, answertrue2, answertrue3, answertrue4, answertrue5,
					 answertrue6, answertrue7, answertrue8, answertrue9, answertrue10; 
	String name_quiz;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_resultquiz);
		try {
			// Must run before any getInforQuiz call; an IOException is only printed, and the loads
			// below still run against whatever state the database is in.
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Null when the launching intent carries no "type" extra; the value is passed on unchanged
		// to every load.
		name_quiz = getIntent().getStringExtra("type");
		// Selector 1 fills the question list, 2 the correct answers, and 3 to 6 the four options;
		// each call reads the database separately.
		arr_question = Utilities.getInstance().getInforQuiz(name_quiz, 1, db);
		arr_anstrue = Utilities.getInstance().getInforQuiz(name_quiz, 2, db);
		arr_ans1 = Utilities.getInstance().getInforQuiz(name_quiz, 3, db);
		arr_ans2 = Utilities.getInstance().getInforQuiz(name_quiz, 4, db);
		arr_ans3 = Utilities.getInstance().getInforQuiz(name_quiz, 5, db);
		arr_ans4 = Utilities.getInstance().getInforQuiz(name_quiz, 6, db);
		
		initControl(arr_question, arr_anstrue, arr_ans1, arr_ans2, arr_ans3, arr_ans4);
	}
	/**
	 * Binds exactly ten questions by fixed index 0 to 9; a list shorter than ten throws
	 * IndexOutOfBoundsException partway through, after the earlier views are already filled.
	 */
	private void initControl(ArrayList<String> arrQuestion, ArrayList<String> arransTrue,
							 ArrayList<String> arrans1, ArrayList<String> arrans2,
							 ArrayList<String> arrans3, ArrayList<String> arrans4) {
		txvquest1 = (TextView) findViewById(R.id.txv_quest1);
		// Numbering in the text is one-based, so index 0 shows as "1." and index 9 as "10.".
		txvquest1.setText("1." + arrQuestion.get(0).toString());
		txvquest2 = (TextView) findViewById(R.id.txv_quest2);
		txvquest2.setText("2." + arrQuestion.get(1).toString());
		txvquest3 = (TextView) findViewById(R.id.txv_quest3);
		txvquest3.setText("3." + arrQuestion.get(2).toString());
		txvquest4 = (TextView) findViewById(R.id.txv_quest4);
		txvquest4.setText("4." + arrQuestion.get(3).toString());
		txvquest5 = (TextView) findViewById(R.id.txv_quest5);
		txvquest5.setText("5." + arrQuestion.get(4).toString());
		txvquest6 = (TextView) findViewById(R.id.txv_quest6);
		txvquest6.setText("6." + arrQuestion.get(5).toString());
		txvquest7 = (TextView) findViewById(R.id.txv_quest7);
		txvquest7.setText("7." + arrQuestion.get(6).toString());
		txvquest8 = (TextView) findViewById(R.id.txv_quest8);
		txvquest8.setText("8." + arrQuestion.get(7).toString());
		txvquest9 = (TextView) findViewById(R.id.txv_quest9);
		txvquest9.setText("9." + arrQuestion.get(8).toString());
		txvquest10 = (TextView) findViewById(R.id.txv_quest10);
		txvquest10.setText("10." + arrQuestion.get(9).toString());
		
		answer1 = (TextView) findViewById(R.id.txv_answer1);
		// Option letters are fixed by list order: arrans1 is a, arrans2 is b, arrans3 is c, arrans4
		// is d.
		answer1.setText(" a." + arrans1.get(0) + "\n b." + arrans2.get(0) + "\n c." + 
							arrans3.get(0) + "\n d." + arrans4.get(0));
		// Every option block reads the same index from all four lists, so question 2 shows
		// arrans1.get(1) as a, arrans2.get(1) as b, and so on.
		answer2 = (TextView) findViewById(R.id.txv_answer2);
		answer2.setText(" a." + arrans1.get(1) + "\n b." + arrans2.get(1) + "\n c." + 
							arrans3.get(1) + "\n d." + arrans4.get(1));
		answer3 = (TextView) findViewById(R.id.txv_answer3);
		answer3.setText(" a." + arrans1.get(2) + "\n b." + arrans2.get(2) + "\n c." + 
							arrans3.get(2) + "\n d." + arrans4.get(2));
		answer4 = (TextView) findViewById(R.id.txv_answer4);
		answer4.setText(" a." + arrans1.get(3) + "\n b." + arrans2.get(3) + "\n c." + 
							arrans3.get(3) + "\n d." + arrans4.get(3));
		answer5 = (TextView) findViewById(R.id.txv_answer5);
		answer5.setText(" a." + arrans1.get(4) + "\n b." + arrans2.get(4) + "\n c." + 
							arrans3.get(4) + "\n d." + arrans4.get(4));
		answer6 = (TextView) findViewById(R.id.txv_answer6);
		answer6.setText(" a." + arrans1.get(5) + "\n b." + arrans2.get(5) + "\n c." + 
							arrans3.get(5) + "\n d." + arrans4.get(5));
		answer7 = (TextView) findViewById(R.id.txv_answer7);
		answer7.setText(" a." + arrans1.get(6) + "\n b." + arrans2.get(6) + "\n c." + 
							arrans3.get(6) + "\n d." + arrans4.get(6));
		answer8 = (TextView) findViewById(R.id.txv_answer8);
		answer8.setText(" a." + arrans1.get(7) + "\n b." + arrans2.get(7) + "\n c." + 
							arrans3.get(7) + "\n d." + arrans4.get(7));
		answer9 = (TextView) findViewById(R.id.txv_answer9);
		answer9.setText(" a." + arrans1.get(8) + "\n b." + arrans2.get(8) + "\n c." + 
							arrans3.get(8) + "\n d." + arrans4.get(8));
		answer10 = (TextView) findViewById(R.id.txv_answer10);
		answer10.setText(" a." + arrans1.get(9) + "\n b." + arrans2.get(9) + "\n c." + 
							 arrans3.get(9) + "\n d." + arrans4.get(9));
		
		//dap an dung
		answertrue1 = (TextView) findViewById(R.id.txv_answer_true1);
		// The stored correct answer is shown as given, after a fixed label with no space before
		// it; it is not matched against the a to d options.
		answertrue1.setText("Đáp án:"+arransTrue.get(0));
		
		answertrue2 = (TextView) findViewById(R.id.txv_answer_true2);
		answertrue2.setText("Đáp án:"+arransTrue.get(1));
		
		answertrue3 = (TextView) findViewById(R.id.txv_answer_true3);
		answertrue3.setText("Đáp án:"+arransTrue.get(2));
		
		answertrue4 = (TextView) findViewById(R.id.txv_answer_true4);
		answertrue4.setText("Đáp án:"+arransTrue.get(3));
		
		answertrue5 = (TextView) findViewById(R.id.txv_answer_true5);
		answertrue5.setText("Đáp án:"+arransTrue.get(4));
		
		answertrue6 = (TextView) findViewById(R.id.txv_answer_true6);
		answertrue6.setText("Đáp án:"+arransTrue.get(5));
		
		answertrue7 = (TextView) findViewById(R.id.txv_answer_true7);
		answertrue7.setText("Đáp án:"+arransTrue.get(6));
		
		answertrue8 = (TextView) findViewById(R.id.txv_answer_true8);
		answertrue8.setText("Đáp án:"+arransTrue.get(7));
		
		answertrue9 = (TextView) findViewById(R.id.txv_answer_true9);
		answertrue9.setText("Đáp án:"+arransTrue.get(8));

		answertrue10 = (TextView) findViewById(R.id.txv_answer_true10);
		answertrue10.setText("Đáp án:"+arransTrue.get(9));

	}
	/**
	 * The base handler runs first for every key and its result is discarded; only back is handled
	 * here, returning true after finishing this screen and starting a fresh TabBaiTap1, while any
	 * other key returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		super.onKeyDown(keyCode, event);
		switch(keyCode){
		 case KeyEvent.KEYCODE_BACK:
			 	finish();
				startActivity(new Intent(ResultQuiz.this, TabBaiTap1.class));
				return true;
		 }
			return false;
	}
}
