/*
 * Shows one numbered lesson as four tabs, each hosting a separate lesson activity that receives
 * the lesson number and lesson type as intent extras. onCreate reads both extras, builds the tabs
 * through initialElement and wires four previous/next controls. Each control moves num_lesson
 * within 1..numberMax, saves the open tab in tab_checked, clears every tab and calls
 * initialElement again, so the tab activities start over with the new number. The title text is
 * rewritten after each rebuild.
 */
package app.elmebex.vn.jpbenkiyo.lesson;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.R;

public class DetailLesson extends TabActivity  implements GestureDetector.OnGestureListener{

	public EditText actv;

	Intent it_nguphap;
	Intent it_tumoi;
	Intent it_kanji;
	Intent it_kaiwa;
	Cursor cur;

	/**
	 * Index of the tab to reopen after a rebuild; the starting value 0 selects the grammar tab.
	 */
	int tab_checked = 0;
	int num_lesson;//Bai hoc dai so
	/**
	 * Highest lesson the next controls can reach; onCreate sets it to 37 for lesson type 1 and 50
	 * for any other type.
	 */
	int numberMax = 50;

	public TabHost tabHost;

	ImageButton btn_next,btn_previous;
	LinearLayout layout_next,layout_previous;
	TextView title_lesson;
	private int mTypeLesson;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		setContentView(R.layout.layout_lesson_detail);
		btn_next = (ImageButton) findViewById(R.id.btn_next);
		btn_previous = (ImageButton) findViewById(R.id.btn_previous);
		layout_next = (LinearLayout) findViewById(R.id.layout_next);
		layout_previous = (LinearLayout) findViewById(R.id.layout_previous);
		title_lesson = (TextView) findViewById(R.id.txt_title_lesson);
		tabHost = getTabHost();
		Intent intent = this.getIntent();
		// Both extras fall back to 0 when the starting intent does not carry them.
		num_lesson = intent.getIntExtra("num_lesson", 0);
		mTypeLesson = intent.getIntExtra("KEY_BUNDLE_TYPE_LESSON", 0);
		title_lesson.setText("BÀI " + num_lesson);
		// initialElement does not read numberMax, so building the tabs before the limit is set
		// leaves the first tabs unaffected.
		initialElement();
		if(mTypeLesson == 1){
			numberMax = 37;
		}else{
			numberMax = 50;
		}

		layout_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Clamps at numberMax: with type 1 and lesson 37 a click keeps 37 but still
				// rebuilds every tab.
				if(num_lesson < numberMax){
					num_lesson++;
				}else{
					num_lesson = numberMax;
				}

				// The current tab is read before clearAllTabs removes it, so the rebuilt host
				// reopens the same section, e.g. Kanji stays open when moving from lesson 4 to 5.
				tab_checked = tabHost.getCurrentTab();
				tabHost.clearAllTabs();
				initialElement();
				title_lesson.setText("BÀI " + num_lesson);
			}
		});
		btn_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if(num_lesson < numberMax){
					num_lesson++;
				}else{
					num_lesson = numberMax;
				}

				tab_checked = tabHost.getCurrentTab();
				tabHost.clearAllTabs();
				initialElement();
				title_lesson.setText("BÀI " + num_lesson);
			}
		});
		btn_previous.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Floor of 1: from lesson 1 a click keeps 1 and still rebuilds the tabs.
				if(num_lesson > 1){
					num_lesson--;
				}else{
					num_lesson = 1;
				}

				tab_checked = tabHost.getCurrentTab();
				tabHost.clearAllTabs();
				initialElement();
				title_lesson.setText("BÀI " + num_lesson);
			}
		});
		layout_previous.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if(num_lesson > 1){
					num_lesson--;
				}else{
					num_lesson = 1;
				}

				tab_checked = tabHost.getCurrentTab();
				tabHost.clearAllTabs();
				initialElement();
				title_lesson.setText("BÀI " + num_lesson);
			}
		});
	}


	/**
	 * Adds the tabs in fixed order (grammar, new words, kanji, kaiwa), so tab_checked values 0 to
	 * 3 map to them. Each intent carries the current num_lesson and mTypeLesson. Callers clear the
	 * host first, so each call leaves exactly four tabs with the tags Tab1 to Tab4.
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
				.setIndicator(createTabView(this, "NGỮ PHÁP"))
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
				.setIndicator(createTabView(this, "TỪ MỚI"))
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
				.setIndicator(createTabView(this, "KANJI"))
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
				.setIndicator(createTabView(this, "KAIWA"))
				.setContent(it_kaiwa);
		tabHost.addTab(tab4);

		// Restores the tab saved before the rebuild, or the first tab on the initial call from
		// onCreate.
		tabHost.setCurrentTab(tab_checked);
	}

	/**
	 * Inflates the shared tab layout and writes the caption into its tabText view, so every tab
	 * has the same look with a different label.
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
