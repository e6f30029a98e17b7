/*
 * The vocabulary home screen shows three rows (two kana sets and an exercise entry), a left drawer
 * menu, and a Back-key exit dialog. onCreate wires everything. The first two rows open
 * GridViewTuVung with the row's label. The exercise row pops up a six-choice QuickAction, and each
 * choice starts QuizTuVung1 with a matching "type_quiz" value. Drawer entries either close the
 * drawer or finish this screen and start another section with FLAG_ACTIVITY_CLEAR_TOP. onKeyDown
 * and onClick handle Back and the three image buttons once onCreate has assigned the view fields.
 */
package app.elmebex.vn.jpbenkiyo.vocabulary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.elmebex.vn.jpbenkiyo.BookMark;
import app.elmebex.vn.jpbenkiyo.InforAppActivity;
import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.SearchActivity;
import app.elmebex.vn.jpbenkiyo.Statistics;
import app.elmebex.vn.jpbenkiyo.customize.ActionItem;
import app.elmebex.vn.jpbenkiyo.customize.QuickAction;
import app.elmebex.vn.jpbenkiyo.dbadapter.TuVungItemAdapter;
import app.elmebex.vn.jpbenkiyo.exercise.TabBaiTap1;
import app.elmebex.vn.jpbenkiyo.lesson.TabLesson1;
import app.elmebex.vn.jpbenkiyo.multimedia.TabBiQuyet1;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

public class TabTuVung1 extends Activity implements View.OnClickListener{
	public static final String TITLE = "title";
	public static final String DESCRIPTION = "description";
	public static final String ICON = "icon";
	public static final String ID = "id";
	/**
	 * Action ids for the six quiz directions. Each id is sent on as the same number in
	 * "type_quiz", but the click handler maps them branch by branch, so the two stay aligned only
	 * by hand.
	 */
	private static final int ID_HIRA_KANTA = 1;
	private static final int ID_KANTA_HIRA = 2;
	private static final int ID_HIRA_ROMAJI = 3;
	private static final int ID_ROMAJI_HIRA = 4;
	private static final int ID_KANTA_ROMAJI = 5;
	private static final int ID_ROMAJI_KANTA = 6;
	/**
	 * Row labels, paired by index with images. The first two labels are passed verbatim as the
	 * "loaituvung" extra, so their order must match the position < 2 test in the row click
	 * handler.
	 */
	private String[] loaituvung = {"Hiragana", "Kantakana", "Bài tập"};
	
	
	private int[] images = {R.drawable.ic_hiragana, R.drawable.ic_katakana, R.drawable.exercise};
	
	/**
	 * Drawer icons, paired by index with the arrayTitleMenu strings. The header view sits at list
	 * position 0, so icon i appears at list position i + 1; for example, the ninth icon is at
	 * position 9, the Facebook branch.
	 */
	private int[] icons = {
			R.drawable.menu_bangchucai,
			R.drawable.menu_baihoc,
			R.drawable.menu_baitap,
			R.drawable.menu_morong,
			R.drawable.menu_search,
			R.drawable.menu_statistic,
			R.drawable.menu_bookmark,
			R.drawable.menu_thongtin,
			R.drawable.menu_facebook			
	};
	
	
	private DrawerLayout mDrawerLayout;
	private ListView mListViewTuVung, mListViewMenu;
	private ImageButton mImageButtonMenu, mImageButtonOtherApp, mImageButtonOtherApp1;
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		setContentView(R.layout.layout_tabtuvung1);
		
		Utilities.getInstance().displayDialogInstallGoogleTTS(this);
		
		String[] values = getResources().getStringArray(R.array.arrayTitleMenu);		
		
		mListViewTuVung = (ListView) findViewById(R.id.listViewTuVung);
		mImageButtonMenu = (ImageButton) findViewById(R.id.imageButtonMenu);
		mDrawerLayout = (DrawerLayout) this.findViewById(R.id.drawer_layout);
		mListViewMenu = (ListView) findViewById(R.id.listViewMenuTuVung);
		
		
		
		// The header is added before setAdapter, which older ListView versions require. It takes
		// position 0, which shifts every drawer menu position in the click handler up by one.
		View mViewHeader = this.getLayoutInflater().inflate(R.layout.header_menu, null);
		mImageButtonOtherApp = (ImageButton) mViewHeader.findViewById(R.id.imageButtonOtherApp);
		mImageButtonOtherApp1 = (ImageButton) mViewHeader.findViewById(R.id.imageButtonOtherApp1);
		
		
		mListViewMenu.addHeaderView(mViewHeader);
		
		TuVungItemAdapter adapterMenu = new TuVungItemAdapter(this, values, icons, 0);
		
		mListViewMenu.setAdapter(adapterMenu);
		

		// Create a QuickAction
		ActionItem hiraKantaItem 	= new ActionItem(ID_HIRA_KANTA, "Chuyển Hiragana sang Kantakana", getResources().getDrawable(R.drawable.ic_action_item));
		ActionItem kantaHiraItem 	= new ActionItem(ID_KANTA_HIRA, "Chuyển Kantakana sang Hiragana ", getResources().getDrawable(R.drawable.ic_action_item));
		ActionItem hiraRomajiItem 	= new ActionItem(ID_HIRA_ROMAJI, "Chuyển Hiragana sang Romaji", 	  getResources().getDrawable(R.drawable.ic_action_item));
		ActionItem romajiHiraItem 	= new ActionItem(ID_ROMAJI_HIRA, "Chuyển Romaji sang Hiragana", 	  getResources().getDrawable(R.drawable.ic_action_item));
		ActionItem kantaRomajiItem 	= new ActionItem(ID_KANTA_ROMAJI, "Chuyển Kantakana sang Romaji", getResources().getDrawable(R.drawable.ic_action_item));
		ActionItem romajiKantaItem 	= new ActionItem(ID_ROMAJI_KANTA, "Chuyển Romaji sang Kantakana", 	  getResources().getDrawable(R.drawable.ic_action_item));

		// Items show in the order they are added. The dialog is built once here and reused on
		// every tap of the exercise row.
		final QuickAction quickAction 	= new QuickAction(this, LinearLayout.VERTICAL);
		
		quickAction.addActionItem(hiraKantaItem);
		quickAction.addActionItem(kantaHiraItem);
		quickAction.addActionItem(hiraRomajiItem);
		quickAction.addActionItem(romajiHiraItem);
		quickAction.addActionItem(kantaRomajiItem);
		quickAction.addActionItem(romajiKantaItem);
		
		quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {			
			@Override
			public void onItemClick(QuickAction source, int pos, int actionId) {
				// The final else catches every id other than 1 to 5, so any unexpected id would
				// also start quiz type 6.
				if (actionId == ID_HIRA_KANTA) {
					Intent intent = new Intent(TabTuVung1.this, QuizTuVung1.class);
					intent.putExtra("type_quiz", 1);
					startActivity(intent);
				} else if(actionId == ID_KANTA_HIRA) {
					Intent intent = new Intent(TabTuVung1.this, QuizTuVung1.class);
					intent.putExtra("type_quiz", 2);
					startActivity(intent);
				} else if (actionId == ID_HIRA_ROMAJI) {
					Intent intent = new Intent(TabTuVung1.this, QuizTuVung1.class);
					intent.putExtra("type_quiz", 3);
					startActivity(intent);
				} 
				else if(actionId==ID_ROMAJI_HIRA){
					Intent intent = new Intent(TabTuVung1.this, QuizTuVung1.class);
					intent.putExtra("type_quiz", 4);
					startActivity(intent);
				}
				else if(actionId==ID_KANTA_ROMAJI){
					Intent intent = new Intent(TabTuVung1.this, QuizTuVung1.class);
					intent.putExtra("type_quiz", 5);
					startActivity(intent);
				}
				else {
					Intent intent = new Intent(TabTuVung1.this, QuizTuVung1.class);
					intent.putExtra("type_quiz", 6);
					startActivity(intent);
				}
			}
		});
				
		quickAction.setOnDismissListener(new QuickAction.OnDismissListener() {			
			@Override
			public void onDismiss() {
			}
		});
		
		
		
		TuVungItemAdapter adapter = new TuVungItemAdapter(this, loaituvung, images, 1);
		mListViewTuVung.setAdapter(adapter);
		mListViewTuVung.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions 0 and 1 open the grid for Hiragana or Kantakana. Position 2, the
				// exercise row, shows the quick action anchored under the tapped row instead of
				// leaving the screen.
				if(position < 2) {
					Intent intent = new Intent(TabTuVung1.this, GridViewTuVung.class);
					intent.putExtra("loaituvung", loaituvung[position]);
					startActivity(intent);	
				} else {
					quickAction.show(view);	
				}			
			}
		});
		mListViewMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 1 is the entry for this same section, so it only closes the drawer.
				// Position 0 (the header) and any position above 9 match no branch and do nothing.
				if(position == 1) {
					mDrawerLayout.closeDrawer(mListViewMenu);
				}else if(position == 2){
					// finish() only schedules this activity's removal, so the startActivity call
					// below still runs. CLEAR_TOP removes any activities above an existing
					// instance of the target in the task, so repeated menu hops do not pile up
					// screens.
					finish();
					Intent intent = new Intent(TabTuVung1.this, TabLesson1.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
				else if(position==3)
				{
					finish();
					Intent intent = new Intent(TabTuVung1.this, TabBaiTap1.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
				else if (position==4) {
					finish();
					Intent intent  =new Intent(TabTuVung1.this,TabBiQuyet1.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
				else if (position==5) {
					finish();
					Intent intent = new Intent(TabTuVung1.this, SearchActivity.class);
					// The section screens launched from positions 5 to 8 get prev_page 1, which
					// identifies this vocabulary screen as the caller. The lesson, exercise and
					// tips screens get no extra.
					intent.putExtra("prev_page", 1);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
				else if (position==6) {
					finish();
					Intent intent = new Intent(TabTuVung1.this, Statistics.class);
					intent.putExtra("prev_page", 1);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
				else if (position==7) {
					finish();
					Intent intent = new Intent(TabTuVung1.this, BookMark.class);
					intent.putExtra("prev_page", 1);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
				else if(position==8)
				{
					finish();
					Intent intent = new Intent(TabTuVung1.this, InforAppActivity.class);
					intent.putExtra("prev_page", 1);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
				else if(position==9)
				{
					// The drawer is closed first, so it is already shut if the user comes back
					// from the Facebook intent, since this screen is not finished here.
					mDrawerLayout.closeDrawer(mListViewMenu);
					Utilities.getInstance().openFacebookIntent(TabTuVung1.this);
				}				
			}			
		});		
		mImageButtonOtherApp.setOnClickListener(this);
		mImageButtonOtherApp1.setOnClickListener(this);
		mImageButtonMenu.setOnClickListener(this);
	}
	
	
	/**
	 * Builds a fresh untitled dialog on each call. Quit sends a HOME intent with NEW_TASK, which
	 * moves the user to the launcher, and then finishes this activity. Continue only dismisses the
	 * dialog.
	 */
	private void displayAlertExit() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = this.getLayoutInflater().inflate(R.layout.layout_dialog_exit, null);
		Button btnQuitExit = (Button) view.findViewById(R.id.btn_quit_exit);		
		Button btnContinueExit = (Button) view.findViewById(R.id.btn_continue_exit);		
		
		btnQuitExit.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {				
				Intent i = new Intent(Intent.ACTION_MAIN);
				i.addCategory(Intent.CATEGORY_HOME);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
				finish();
			}
		});
		
		btnContinueExit.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(view);
		dialog.show();
		// The window size is set after show(), once the dialog has its content. The dialog then
		// spans the full screen width and is as tall as its layout.
		dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The base handler runs first for every key but Back, which it would finish the screen on
		// at the key's release.
		if (keyCode != KeyEvent.KEYCODE_BACK) super.onKeyDown(keyCode, event);
		// With the drawer open, Back closes it and returns false without showing the dialog.
		// Otherwise the exit dialog opens and true marks the key as consumed. Keys other than Back
		// return false after the base handler has run.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			if(mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
				mDrawerLayout.closeDrawer(Gravity.LEFT);
				return false;
			} else {
				displayAlertExit();
				return true;	
			}
		} 		
		return false;
	}
	@Override
	public void onClick(View v) {
		// One listener serves the menu button and the two header buttons, so it dispatches on the
		// view id. Any other view sharing this listener would be ignored.
		switch (v.getId()) {
		case R.id.imageButtonMenu:
			mDrawerLayout.openDrawer(mListViewMenu);
			break;
		case R.id.imageButtonOtherApp:
			Utilities.getInstance().gotoGooglePlayOtherApp(TabTuVung1.this);
			break;
		case R.id.imageButtonOtherApp1:
			Utilities.getInstance().gotoGooglePlayOtherApp1(TabTuVung1.this);
			break;
		}
	}
}
