/*
 * Shows the lesson list for the selected course type, N5-N4 or N3, and acts as a hub for the app's
 * other sections. Tapping a lesson opens DetailLesson with a one-based lesson number and the type.
 * A side drawer menu, with a header of two buttons, starts other sections and finishes this
 * screen. A quick-action popup on the type button switches the type and rebuilds the list adapter.
 * Back closes an open drawer or asks before leaving the app.
 */
package app.elmebex.vn.jpbenkiyo.lesson;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.elmebex.vn.jpbenkiyo.BookMark;
import app.elmebex.vn.jpbenkiyo.InforAppActivity;
import app.elmebex.vn.jpbenkiyo.JBenkiyoMyApp;
import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.SearchActivity;
import app.elmebex.vn.jpbenkiyo.Statistics;
import app.elmebex.vn.jpbenkiyo.customize.ActionItem;
import app.elmebex.vn.jpbenkiyo.customize.QuickAction;
import app.elmebex.vn.jpbenkiyo.dbadapter.LessonItemAdapter;
import app.elmebex.vn.jpbenkiyo.dbadapter.TuVungItemAdapter;
import app.elmebex.vn.jpbenkiyo.exercise.TabBaiTap1;
import app.elmebex.vn.jpbenkiyo.multimedia.TabBiQuyet1;
import app.elmebex.vn.jpbenkiyo.util.Utilities;
import app.elmebex.vn.jpbenkiyo.vocabulary.TabTuVung1;

import java.util.Random;

public class TabLesson1 extends Activity implements View.OnClickListener {
    private LessonItemAdapter mLessonItemAdapter;
    private ListView mListViewLesson;
    private Button mButtonChangeTypeLesson;
    private ImageButton mImageButtonMenu;
    private DrawerLayout mDrawerLayout;
    private ListView mListViewMenuLesson;
    private ImageButton mImageButtonOtherApp;
    private ImageButton mImageButtonOtherApp1;

    public static final String ICON = "icon";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String ID = "id";
    /**
     * The two type ids serve as the ActionItem ids, as the value of mTypeLesson, as the
     * LessonItemAdapter argument and as the KEY_BUNDLE_TYPE_LESSON extra.
     */
    private static final int ID_N5_N4 = 0;
    private static final int ID_N3 = 1;
    public static final String KEY_BUNDLE_TYPE_LESSON = "KEY_BUNDLE_TYPE_LESSON";

    /**
     * Menu icons, passed with the title array to the drawer's adapter in matching order.
     */
    private int[] icons = new int[]{R.drawable.menu_bangchucai, R.drawable.menu_baihoc,
            R.drawable.menu_baitap, R.drawable.menu_morong,
            R.drawable.menu_search, R.drawable.menu_statistic,
            R.drawable.menu_bookmark, R.drawable.menu_thongtin,
            R.drawable.menu_facebook};

    public JBenkiyoMyApp mApp;
    /**
     * Starts at N5-N4 and is changed only by the quick-action popup.
     */
    private int mTypeLesson = ID_N5_N4;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(R.layout.layout_tablesson1);
        // permitAll lifts every StrictMode thread check on this thread, so operations such as disk
        // or network access on the main thread are not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        mApp = (JBenkiyoMyApp) getApplication();
        mApp.onCreate();
        Utilities.getInstance().displayDialogInstallGoogleTTS(TabLesson1.this);

        mButtonChangeTypeLesson = (Button) findViewById(R.id.buttonChangeTypeLesson);
        mListViewLesson = (ListView) findViewById(R.id.listViewLesson);
        mLessonItemAdapter = new LessonItemAdapter(TabLesson1.this, mTypeLesson);
        mListViewLesson.setAdapter(mLessonItemAdapter);

        String[] title = getResources().getStringArray(R.array.arrayTitleMenu);

        mImageButtonMenu = (ImageButton) findViewById(R.id.imageButtonMenu);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mListViewMenuLesson = (ListView) findViewById(R.id.listViewMenuLesson);

        LayoutInflater inflater = getLayoutInflater();
        View header = inflater.inflate(R.layout.header_menu, null);
        mImageButtonOtherApp = (ImageButton) header.findViewById(R.id.imageButtonOtherApp);
        mImageButtonOtherApp1 = (ImageButton) header.findViewById(R.id.imageButtonOtherApp1);
        // The header takes drawer position 0, so the menu rows start at position 1 in the click
        // handler below.
        mListViewMenuLesson.addHeaderView(header);
        mListViewMenuLesson.setAdapter(new TuVungItemAdapter(TabLesson1.this, title, icons, 0));

        mListViewLesson.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(TabLesson1.this, DetailLesson.class);
                // List positions are zero-based, so the first row sends lesson 1.
                i.putExtra("num_lesson", position + 1);
                i.putExtra(KEY_BUNDLE_TYPE_LESSON, mTypeLesson);
                startActivity(i);
            }
        });

        mListViewMenuLesson.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count the header as 0, so position 1 is the first menu row. Position 2
                // is this lessons screen and only closes the drawer. Every other row except 9
                // calls finish() before starting its target, so this screen leaves the back stack.
                // Position 9 keeps the screen open and closes the drawer before calling the
                // Utilities helper.
                if (position == 1) {
                    finish();
                    startActivity(new Intent(TabLesson1.this, TabTuVung1.class));
                } else if (position == 2) {
                    mDrawerLayout.closeDrawer(mListViewMenuLesson);
                } else if (position == 3) {
                    finish();
                    startActivity(new Intent(TabLesson1.this, TabBaiTap1.class));
                } else if (position == 4) {
                    finish();
                    startActivity(new Intent(TabLesson1.this, TabBiQuyet1.class));
                } else if (position == 5) {
                    finish();
                    startActivity(new Intent(TabLesson1.this, SearchActivity.class).putExtra("prev_page", 2));
                } else if (position == 6) {
                    finish();
                    startActivity(new Intent(TabLesson1.this, Statistics.class).putExtra("prev_page", 2));
                } else if (position == 7) {
                    finish();
                    startActivity(new Intent(TabLesson1.this, BookMark.class).putExtra("prev_page", 2));
                } else if (position == 8) {
                    finish();
                    startActivity(new Intent(TabLesson1.this, InforAppActivity.class).putExtra("prev_page", 2));
                } else if (position == 9) {
                    mDrawerLayout.closeDrawer(mListViewMenuLesson);
                    Utilities.getInstance().openFacebookIntent(TabLesson1.this);
                }
            }
        });

        mImageButtonOtherApp.setOnClickListener(this);
        mImageButtonOtherApp1.setOnClickListener(this);
        mImageButtonMenu.setOnClickListener(this);

        // The action ids equal the type constants, so the click handler can map actionId straight
        // onto mTypeLesson.
        ActionItem n5n4ActionItem = new ActionItem(ID_N5_N4, "N5_N4", getResources().getDrawable(R.drawable.ic_action_item));
        ActionItem n3ActionItem = new ActionItem(ID_N3, "N3", getResources().getDrawable(R.drawable.ic_action_item));

        final QuickAction quickAction = new QuickAction(TabLesson1.this, LinearLayout.VERTICAL);
        quickAction.addActionItem(n5n4ActionItem);
        quickAction.addActionItem(n3ActionItem);

        quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(QuickAction source, int pos, int actionId) {
                // Any id other than ID_N5_N4 is handled as N3. Each branch sets a new adapter
                // built for the chosen type instead of changing the existing one.
                if (actionId == ID_N5_N4) {
                    mButtonChangeTypeLesson.setText("N5-N4");
                    mTypeLesson = ID_N5_N4;
                    mListViewLesson.setAdapter(new LessonItemAdapter(TabLesson1.this, mTypeLesson));
                } else {
                    mButtonChangeTypeLesson.setText("N3");
                    mTypeLesson = ID_N3;
                    mListViewLesson.setAdapter(new LessonItemAdapter(TabLesson1.this, mTypeLesson));
                }
            }
        });

        quickAction.setOnDismissListener(new QuickAction.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        mButtonChangeTypeLesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quickAction.show(v);
            }
        });
    }

    /**
     * Builds a title-less dialog from layout_dialog_exit. Quit leaves the app for the home screen,
     * and continue only closes the dialog.
     */
    public void displayAlertExit() {
        final Dialog dialog = new Dialog(TabLesson1.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_dialog_exit, null);
        Button btnQuit = (Button) view.findViewById(R.id.btn_quit_exit);
        Button btnContinue = (Button) view.findViewById(R.id.btn_continue_exit);

        btnQuit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Closes the dialog and this screen and sends the user to the home screen rather
                // than to an earlier activity.
                dialog.dismiss();
                finish();

                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);

            }
        });

        btnContinue.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.show();
        // The layout is set after show(), once the dialog window exists, so the dialog spans the
        // screen width.
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is kept from the base handler, which would finish the screen on the key's release.
        if (keyCode != KeyEvent.KEYCODE_BACK) super.onKeyDown(keyCode, event);
        // With the drawer open, back only closes it and returns false. Otherwise it shows the exit
        // dialog and returns true. Other keys reach the base handler, but this method still
        // returns false for them.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                return false;
            } else {
                displayAlertExit();
            }
            return true;
        }
        return false;
    }

    private boolean isShowAd() {
        int expectedRemainder = 0;
        int randomNumber = new Random().nextInt(10);
        if (randomNumber % 2 == expectedRemainder) {
            return true;
        }
        return false;
    }

    /**
     * One listener serves three buttons, told apart by view id. Both header buttons call a
     * Utilities helper and then close the drawer, and the menu button opens the drawer.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageButtonOtherApp:
                Utilities.getInstance().gotoGooglePlayOtherApp(TabLesson1.this);
                mDrawerLayout.closeDrawer(mListViewMenuLesson);
                break;
            case R.id.imageButtonOtherApp1:
                Utilities.getInstance().gotoGooglePlayOtherApp1(TabLesson1.this);
                mDrawerLayout.closeDrawer(mListViewMenuLesson);
                break;
            case R.id.imageButtonMenu:
                mDrawerLayout.openDrawer(mListViewMenuLesson);
                break;
            default:
                break;
        }

    }
}
