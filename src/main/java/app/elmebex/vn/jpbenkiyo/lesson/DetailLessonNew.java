/*
 * Shows one numbered lesson as four tabs, each a separate lesson activity that gets the lesson
 * number and type as extras. It uses a back button and a lesson picker instead of previous/next
 * controls. The picker dialog lists lessons 1..numberMax; choosing one sets num_lesson, saves the
 * open tab index, clears all tabs and rebuilds them through initialElement. numberMax is 37 for
 * lesson type 1 and 50 otherwise, and only sizes the picker list.
 */
package app.elmebex.vn.jpbenkiyo.lesson;

import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.R;

public class DetailLessonNew extends TabActivity  implements GestureDetector.OnGestureListener{

	public EditText actv;

	Intent it_nguphap;
	Intent it_tumoi;
	Intent it_kanji;
	Intent it_kaiwa;
	Cursor cur;

	int tab_checked = 0;
	int num_lesson;//Bai hoc dai so
	/**
	 * Length of the picker list; onCreate overwrites this initial value.
	 */
	int numberMax = 50;

	public TabHost tabHost;

	ImageButton mButtonBack, mButtonSelectLesson;
	TextView title_lesson;
	/**
	 * Lesson type read from the intent and passed unchanged to every tab; the value 1 also lowers
	 * numberMax.
	 */
	private int mTypeLesson;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		setContentView(R.layout.layout_lesson_detail_new);
		title_lesson = (TextView) findViewById(R.id.txt_title_lesson);
        mButtonBack = (ImageButton) findViewById(R.id.buttonBack);
        mButtonSelectLesson = (ImageButton) findViewById(R.id.buttonSelectLesson);

		tabHost = getTabHost();
		Intent intent = this.getIntent();
		num_lesson = intent.getIntExtra("num_lesson", 0);
		mTypeLesson = intent.getIntExtra("KEY_BUNDLE_TYPE_LESSON", 0);
		title_lesson.setText("Bài " + num_lesson);
		initialElement();
		// Can be set after the first tab build because only the picker reads it, and the picker
		// runs on a later click.
		if(mTypeLesson == 1){
			numberMax = 37;
		}else{
			numberMax = 50;
		}

		mButtonBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes the screen without changing the lesson or the tabs.
				finish();
			}
		});

		//Xu li su kien hien thi hop thoai chon bai hoc
		mButtonSelectLesson.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The list is rebuilt on every click from numberMax, labelled "Bài 1" to "Bài N",
				// and item num_lesson - 1 is pre-checked because list positions start at 0.
				AlertDialog.Builder builder = new AlertDialog.Builder(DetailLessonNew.this);
				builder.setTitle(getResources().getString(R.string.select_lesson));
				final String[] items = new String[numberMax];
				for(int i = 0; i < numberMax; i++){
					items[i] = "Bài " + (i + 1);
				}
				builder.setSingleChoiceItems(items, num_lesson - 1, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which is 0-based: choosing the third entry gives which 2 and lesson 3.
						// The title takes that entry's text, which matches the "Bài " + number
						// format set in onCreate.
						dialog.dismiss();
						title_lesson.setText(items[which]);
						num_lesson = which + 1;
						// The current tab is read before clearing, so the rebuilt host reopens the
						// same section.
						tab_checked = tabHost.getCurrentTab();
						tabHost.clearAllTabs();
						initialElement();
					}
				});
				builder.create();
				builder.show();
			}
		});
	}


	/**
	 * Adds the tabs in fixed order (grammar, new words, kanji, kaiwa), so tab_checked values 0 to
	 * 3 map to them. Each intent carries num_lesson and mTypeLesson. Callers clear the host first,
	 * so each call leaves exactly four tabs tagged Tab1 to Tab4.
	 */
	public void initialElement(){
		//======================================================================================
		// Tab 1
		//======================================================================================
		it_nguphap = new Intent().setClass(this, NguPhapLesson.class);
		it_nguphap.putExtra("num_lesson", num_lesson);
		it_nguphap.putExtra("KEY_BUNDLE_TYPE_LESSON", mTypeLesson);
		it_nguphap.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		TabHost.TabSpec tab1 = tabHost.newTabSpec("Tab1")
				.setIndicator(createTabView(this, "Ngữ pháp"))
				.setContent(it_nguphap);
		tabHost.addTab(tab1);
		//======================================================================================
		// Tab 2
		//======================================================================================
		it_tumoi = new Intent().setClass(this, NewWordLesson.class);
		it_tumoi.putExtra("num_lesson", num_lesson);
		it_tumoi.putExtra("KEY_BUNDLE_TYPE_LESSON", mTypeLesson);
		it_tumoi.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		TabHost.TabSpec tab2 = tabHost.newTabSpec("Tab2")
				.setIndicator(createTabView(this, "Từ mới"))
				.setContent(it_tumoi);
		tabHost.addTab(tab2);
		//======================================================================================
		// Tab 3
		//======================================================================================
		it_kanji = new Intent().setClass(this, KanjiLesson.class);
		it_kanji.putExtra("num_lesson", num_lesson);
		it_kanji.putExtra("KEY_BUNDLE_TYPE_LESSON", mTypeLesson);
		it_kanji.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		TabHost.TabSpec tab3 = tabHost.newTabSpec("Tab3")
				.setIndicator(createTabView(this, "Kanji"))
				.setContent(it_kanji);
		tabHost.addTab(tab3);
		//======================================================================================
		// Tab 4
		//======================================================================================
		it_kaiwa = new Intent().setClass(this, KaiwaLesson.class);
		it_kaiwa.putExtra("num_lesson", num_lesson);
		it_kaiwa.putExtra("KEY_BUNDLE_TYPE_LESSON", mTypeLesson);
		it_kaiwa.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		TabHost.TabSpec tab4 = tabHost.newTabSpec("Tab4")
				.setIndicator(createTabView(this, "Kaiwa"))
				.setContent(it_kaiwa);
		tabHost.addTab(tab4);

		// Reopens the saved tab, or the first tab on the build from onCreate.
		tabHost.setCurrentTab(tab_checked);
	}

	/**
	 * Inflates the shared tab layout and writes the caption into its tabText view, so the tabs
	 * differ only in label.
	 */
	private static View createTabView(Context context, String text) {
		//Set background cho tab host
		View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);
		TextView tv = (TextView) view.findViewById(R.id.tabText);
		tv.setText(text);
		return view;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		super.onKeyDown(keyCode, event);
		switch(keyCode){
			case KeyEvent.KEYCODE_BACK:
				this.finish();
				return true;
		}
		return false;
	}

	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}


	@Override
	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
						   float arg3) {
		return false;
	}


	@Override
	public void onLongPress(MotionEvent arg0) {

	}


	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
							float arg3) {
		return false;
	}


	@Override
	public void onShowPress(MotionEvent arg0) {

	}


	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}
}
