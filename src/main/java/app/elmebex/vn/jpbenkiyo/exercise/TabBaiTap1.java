/*
 * Runs the exercise menu: five level buttons each open a dialog of five quiz codes, and choosing a
 * code starts BaiTapQuiz with it in the "type" extra. A side drawer lists the app's other screens
 * below a header with two store buttons, and most entries finish this activity and start the
 * chosen screen. onClick routes both the level buttons and the drawer buttons, and displayAlert
 * builds the level dialog. Back closes an open drawer first and otherwise asks in a custom dialog
 * whether to leave for the home screen.
 */
package app.elmebex.vn.jpbenkiyo.exercise;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import app.elmebex.vn.jpbenkiyo.BookMark;
import app.elmebex.vn.jpbenkiyo.InforAppActivity;
import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.SearchActivity;
import app.elmebex.vn.jpbenkiyo.Statistics;
import app.elmebex.vn.jpbenkiyo.dbadapter.TuVungItemAdapter;
import app.elmebex.vn.jpbenkiyo.lesson.TabLesson1;
import app.elmebex.vn.jpbenkiyo.multimedia.TabBiQuyet1;
import app.elmebex.vn.jpbenkiyo.util.Utilities;
import app.elmebex.vn.jpbenkiyo.vocabulary.TabTuVung1;

import java.util.Random;

public class TabBaiTap1 extends Activity implements  View.OnClickListener{

	private ImageButton mImageButtonMenu, mImageButtonOtherApp, mImageButtonOtherApp1;
	private DrawerLayout mDrawerLayout;
	private ListView mListViewMenuExercise;
	
	
	Button btn1,btn2,btn3,btn4,btn5;
	Display display;
	public static final String ICON = "icon";
	public static final String TITLE = "title";
	public static final String DESCRIPTION = "description";
	public static final String ID = "id";
    /**
     * Nine drawables handed to the menu adapter together with the titles from
     * R.array.arrayTitleMenu; the item handler below acts on positions 1 to 9 because the header
     * row takes position 0.
     */
    private int[] icons = {R.drawable.menu_bangchucai, R.drawable.menu_baihoc, R.drawable.menu_baitap,
    						R.drawable.menu_morong,	R.drawable.menu_search, R.drawable.menu_statistic,
    						R.drawable.menu_bookmark, R.drawable.menu_thongtin, R.drawable.menu_facebook };
	
	String[] listExercise = {"Bài 1", "Bài 2", "Bài 3", "Bài 4", "Bài 5"};
	/**
	 * Quiz codes for one level; the picked entry, for example item_n5[2] "N53", becomes the "type"
	 * extra for BaiTapQuiz. Each array holds five codes, so dialog rows 0 to 4 index it directly.
	 */
	String[] item_n5 = {"N51", "N52", "N53", "N54", "N55"};
	String[] item_n4 = {"N41", "N42", "N43", "N44", "N45"};
	String[] item_n3 = {"N31", "N32", "N33", "N34", "N35"};
	String[] item_n2 = {"N21", "N22", "N23", "N24", "N25"};
	String[] item_n1 = {"N11", "N12", "N13", "N14", "N15"};	
	
	String[] item_coban = {"coban1", "coban2", "coban3", "coban4", "coban5"};
	String[] item_banga = {"banga1", "banga2", "banga3", "banga4", "banga5"};
	String[] item_bangb = {"bangb1", "bangb2", "bangb3", "bangb4", "bangb5"};
	String[] item_bangc = {"bangc1", "bangc2", "bangc3", "bangc4", "bangc5"};
	String[] item_toeic = {"toeic1", "toeic2", "toeic3", "toeic4", "toeic5"};
	String[] item_toefl = {"toefl1", "toefl2", "toefl3", "toefl4", "toefl5"};
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
        // Sets the slide-in animation for the transition into this activity, before its content is
        // inflated.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		setContentView(R.layout.layout_tabexercise1);
	    // GOOGLE TEXT TO SPEACH
        Utilities.getInstance().displayDialogInstallGoogleTTS(this);
        
        // MENU
        String[] arrayTitleMenu = getResources().getStringArray(R.array.arrayTitleMenu);

        mImageButtonMenu = (ImageButton) findViewById(R.id.imageButtonMenu);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mListViewMenuExercise = (ListView) findViewById(R.id.listViewMenuExercise);
        
        // Inflated without a parent, so its two store buttons are looked up on the header view
        // itself and not through the activity's findViewById.
        View header = getLayoutInflater().inflate(R.layout.header_menu, null);
        mImageButtonOtherApp = (ImageButton) header.findViewById(R.id.imageButtonOtherApp);
        mImageButtonOtherApp1 = (ImageButton) header.findViewById(R.id.imageButtonOtherApp1);

        // Added before setAdapter, which older ListView versions require; from here on the header
        // is row 0 and the first menu title is row 1.
        mListViewMenuExercise.addHeaderView(header);
        
        mListViewMenuExercise.setAdapter(new TuVungItemAdapter(this, arrayTitleMenu, icons, 0));
		btn1 = (Button)findViewById(R.id.btn_level1);
		btn2 = (Button)findViewById(R.id.btn_level2);
		btn3 = (Button)findViewById(R.id.btn_level3);
		btn4 = (Button)findViewById(R.id.btn_level4);
		btn5 = (Button)findViewById(R.id.btn_level5);
		   
		// The activity handles all five level buttons and the three drawer buttons in its own
		// onClick.
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btn4.setOnClickListener(this);
		btn5.setOnClickListener(this);
		
        mImageButtonMenu.setOnClickListener(this);
        mImageButtonOtherApp.setOnClickListener(this);
        mImageButtonOtherApp1.setOnClickListener(this);

        mListViewMenuExercise.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions count the header as 0, so i == 1 is the first menu title; a click on
                // the header or on any position above 9 does nothing.
                if (i == 1) {
                    finish();
                    startActivity(new Intent(TabBaiTap1.this, TabTuVung1.class));
                } else if (i == 2){
                    finish();
                    startActivity(new Intent(TabBaiTap1.this, TabLesson1.class));
                } else if (i == 3){
                    // Position 3 only closes the drawer and keeps this activity, unlike the
                    // entries that finish it and start another screen.
                    mDrawerLayout.closeDrawer(mListViewMenuExercise);
                } else if (i == 4) {
                    finish();
                    startActivity(new Intent(TabBaiTap1.this, TabBiQuyet1.class));
                } else if (i == 5){
                    finish();
                    // The four screens at positions 5 to 8 are all opened with the same prev_page
                    // value, 3.
                    startActivity(new Intent(TabBaiTap1.this, SearchActivity.class).putExtra("prev_page", 3));
                } else if (i == 6){
                    finish();
                    startActivity(new Intent(TabBaiTap1.this, Statistics.class).putExtra("prev_page", 3));
                }  else if (i == 7){
                    finish();
                    startActivity(new Intent(TabBaiTap1.this, BookMark.class).putExtra("prev_page", 3));
                }  else if (i == 8){
                    finish();
                    startActivity(new Intent(TabBaiTap1.this, InforAppActivity.class).putExtra("prev_page", 3));
                } else if (i == 9) {
                    mDrawerLayout.closeDrawer(mListViewMenuExercise);
                    // The drawer closes first, then the Facebook page is opened through the
                    // utility; this activity is not finished.
                    Utilities.getInstance().openFacebookIntent(TabBaiTap1.this);
                }
            }
        });
	}
	
	@Override
	public void onClick(View v) {
    	AlertDialog.Builder alert;
    	switch(v.getId()){
		case R.id.btn_level1:
			// Button level1 maps to N1 and level5 to N5; the built dialog is shown at once.
			alert=displayAlert("N1");
			alert.show();
			break;
		case R.id.btn_level2:
			alert=displayAlert("N2");
			alert.show();
			break;
		case R.id.btn_level3:
			alert=displayAlert("N3");
			alert.show();
			break;
		case R.id.btn_level4:
			alert=displayAlert("N4");
			alert.show();
			break;
		case R.id.btn_level5:
			alert=displayAlert("N5");
			alert.show();
			break;
        default:
            break;
		
		}

        switch (v.getId()) {
            case R.id.imageButtonMenu:
                mDrawerLayout.openDrawer(mListViewMenuExercise);
                break;
            case R.id.imageButtonOtherApp:
                Utilities.getInstance().gotoGooglePlayOtherApp(this);
                mDrawerLayout.closeDrawer(mListViewMenuExercise);
                break;
            case R.id.imageButtonOtherApp1:
                Utilities.getInstance().gotoGooglePlayOtherApp1(this);
                mDrawerLayout.closeDrawer(mListViewMenuExercise);
                break;
        }
	}
	
	@SuppressWarnings("deprecation")
	public AlertDialog.Builder displayAlert(String n) {
		AlertDialog.Builder ABtitle = new AlertDialog.Builder(this);
		
		ABtitle.setTitle("Mức độ " + n);
		// For N5
		if (n.equalsIgnoreCase("N5")) {
		ABtitle.setItems(item_n5, new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				// The chosen row index which (0 to 4) picks the code from the same array the
				// dialog lists, so row 0 under N5 sends "N51".
				Intent i = new Intent(getBaseContext(), BaiTapQuiz.class);
				i.putExtra("type", item_n5[which]);
				startActivity(i);
			}
		});
		}		
		// For N4
		if (n.equalsIgnoreCase("N4")) {
		ABtitle.setItems(item_n4, new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				Intent i = new Intent(getBaseContext(), BaiTapQuiz.class);
				i.putExtra("type", item_n4[which]);
				startActivity(i);
			}
		});
		}
		// For N3
		if (n.equalsIgnoreCase("N3")) {
		ABtitle.setItems(item_n3, new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				Intent i = new Intent(getBaseContext(), BaiTapQuiz.class);
				i.putExtra("type", item_n3[which]);
				startActivity(i);
			}
		});
		}
		// For N2
		if (n.equalsIgnoreCase("N2")) {
		ABtitle.setItems(item_n2, new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				Intent i = new Intent(getBaseContext(), BaiTapQuiz.class);
				i.putExtra("type", item_n2[which]);
				startActivity(i);
			}
		});
		}
		// For N1
		if (n.equalsIgnoreCase("N1")) {
		ABtitle.setItems(item_n1, new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				Intent i = new Intent(getBaseContext(), BaiTapQuiz.class);
				i.putExtra("type", item_n1[which]);
				startActivity(i);
			}
		});
		}
		
		return ABtitle;
	}
	/**
	 * Shows a dialog without a title built from R.layout.layout_dialog_exit: quit finishes this
	 * activity and brings up the launcher through a home intent, and continue only dismisses the
	 * dialog.
	 */
	public void displayAlertExit() {
		final Dialog exitDialog = new Dialog(TabBaiTap1.this);
		// Must be requested before the content view is set on the dialog.
		exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		View view = getLayoutInflater().inflate(R.layout.layout_dialog_exit, null);
		Button btnQuitExit = (Button) view.findViewById(R.id.btn_quit_exit);
		Button btnContinueExit = (Button) view.findViewById(R.id.btn_continue_exit);
		btnQuitExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});
		btnContinueExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				exitDialog.dismiss();
			}
		});
		exitDialog.setContentView(view);
		exitDialog.show();
		// Applied after show(), so the shown window spans the full screen width and takes the
		// height of its content.
		exitDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Back is kept from the base handler, which would finish the screen on the key's release.
		if (keyCode != KeyEvent.KEYCODE_BACK) super.onKeyDown(keyCode, event);
		switch(keyCode){
		 case KeyEvent.KEYCODE_BACK:
			 // An open drawer is closed and the event is returned as unhandled (false); with the
			 // drawer shut, the exit dialog opens and the key counts as handled.
			 if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)){
				 mDrawerLayout.closeDrawer(Gravity.LEFT);
				return false;
			 } else {
				displayAlertExit();
				return true;
			 }
		 }
			// Keys other than back have already gone through the base handler above and are
			// reported as unhandled here.
			return false;
	}
    private boolean isShowAd() {
        // nextInt(10) gives 0 to 9, and of these 0, 3, 6 and 9 divide by 3, so the result is true
        // about 4 times in 10.
        Random rand = new Random();
        return rand.nextInt(10) % 3 == 0;
    }
}
