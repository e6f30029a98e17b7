/*
 * Runs the screen for supplementary material. It has a list of four topics, and each one starts
 * its own activity on top of this one. A left drawer menu switches to other sections by finishing
 * this activity and then starting the target. Before that, it passes the extra "prev_page" to the
 * search, statistics, bookmark and info screens. The back key first closes an open drawer;
 * otherwise it shows an exit dialog whose quit button returns the user to the home screen. The
 * menu button and the two drawer-header buttons share one onClick.
 */
package app.elmebex.vn.jpbenkiyo.multimedia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import app.elmebex.vn.jpbenkiyo.BookMark;
import app.elmebex.vn.jpbenkiyo.InforAppActivity;
import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.SearchActivity;
import app.elmebex.vn.jpbenkiyo.Statistics;
import app.elmebex.vn.jpbenkiyo.dbadapter.TabMorongItem;
import app.elmebex.vn.jpbenkiyo.dbadapter.TuVungItemAdapter;
import app.elmebex.vn.jpbenkiyo.exercise.TabBaiTap1;
import app.elmebex.vn.jpbenkiyo.lesson.TabLesson1;
import app.elmebex.vn.jpbenkiyo.util.Utilities;
import app.elmebex.vn.jpbenkiyo.vocabulary.TabTuVung1;

@SuppressWarnings("deprecation")
public class TabBiQuyet1 extends Activity implements OnClickListener {

    private ListView mListViewMoRong, mListViewMoRongMenu;
    private DrawerLayout mDrawerLayout;
    private ImageButton mImageButtonMenu, mImageButtonOtherApp, mImageButtonOtherApp1;
    public static final String ICON = "icon";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String ID = "id";
    /**
     * arr_items, arr_others and arr_images are parallel arrays of four: index i gives the title,
     * subtitle and image of topic i. Index i must also match position i in the topic click
     * listener.
     */
    String[] arr_items = {"Chủ đề", "Văn hóa", "Kinh nghiệm", "Truyện song ngữ"};
    String[] arr_others = {"Học từ mới theo chủ đề", "Một số văn hóa Nhật Bản", "Kinh nghiệm học,thi", "Song ngữ Nhật-Việt"};
    int[] arr_images = new int[]{R.drawable.chude, R.drawable.vanhoanhat, R.drawable.kinhnghiem, R.drawable.ic_story};
    /**
     * Nine icons are paired by index with arrayTitleMenu. With the header occupying position 0,
     * the drawer listener handles entries at positions 1 to 9.
     */
    private int[] icons = new int[]{R.drawable.menu_bangchucai, R.drawable.menu_baihoc, R.drawable.menu_baitap,
            R.drawable.menu_morong, R.drawable.menu_search, R.drawable.menu_statistic, R.drawable.menu_bookmark,
            R.drawable.menu_thongtin, R.drawable.menu_facebook};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(R.layout.layout_tabbiquyet1);
        Utilities.getInstance().displayDialogInstallGoogleTTS(TabBiQuyet1.this);

        String[] arrayTitleMenu = getResources().getStringArray(R.array.arrayTitleMenu);

        mListViewMoRong = (ListView) findViewById(R.id.listViewMoRong);
        mListViewMoRong.setAdapter(new TabMorongItem(this, arr_items, arr_others, arr_images));
        mImageButtonMenu = (ImageButton) findViewById(R.id.imageButtonMenu);
        /*
         * Drawer
		 */
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mListViewMoRongMenu = (ListView) findViewById(R.id.listViewMenuMoRong);
        // The header is inflated with no parent; it gets its layout parameters once the ListView
        // adds it.
        View header = getLayoutInflater().inflate(R.layout.header_menu, null);
        mImageButtonOtherApp = (ImageButton) header.findViewById(R.id.imageButtonOtherApp);
        mImageButtonOtherApp1 = (ImageButton) header.findViewById(R.id.imageButtonOtherApp1);
        // From here on, menu positions are shifted by one: position 1 is the first entry in
        // arrayTitleMenu.
        mListViewMoRongMenu.addHeaderView(header);
        mListViewMoRongMenu.setAdapter(new TuVungItemAdapter(this, arrayTitleMenu, icons, 0));
        mImageButtonMenu.setOnClickListener(this);
        mImageButtonOtherApp.setOnClickListener(this);
        mImageButtonOtherApp1.setOnClickListener(this);

        //Sự kiện click vào item trong listview morong(Chủ đề,văn hoá ,kinh nghiệm,truyệt song ngữ
        mListViewMoRong.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The four checks are separate ifs, but position holds one value, so at most one
                // activity starts per tap.
                if (position == 0) {
                    Intent intent = new Intent(TabBiQuyet1.this, Biquyet_Chude.class);
                    startActivity(intent);
                }
                if (position == 1) {
                    Intent intent = new Intent(TabBiQuyet1.this, Biquyet_Culture.class);
                    startActivity(intent);
                }
                if (position == 2) {
                    Intent intent = new Intent(TabBiQuyet1.this, Biquyet_Experience.class);
                    startActivity(intent);
                }
                if (position == 3) {
                    Intent intent = new Intent(TabBiQuyet1.this, Biquyet_Story.class);
                    startActivity(intent);
                }
            }
        });
        mListViewMoRongMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header and has no branch, so tapping it does nothing. The
                // navigating branches call finish() before startActivity, so this screen does not
                // stay on the back stack.
                if (position == 1) {
                    TabBiQuyet1.this.finish();
                    Intent i = new Intent(TabBiQuyet1.this, TabTuVung1.class);
                    startActivity(i);
                } else if (position == 2) {
                    TabBiQuyet1.this.finish();
                    Intent i = new Intent(TabBiQuyet1.this,TabLesson1.class);
                    startActivity(i);
                } else if (position == 3) {
                    TabBiQuyet1.this.finish();
                    Intent i = new Intent(TabBiQuyet1.this,TabBaiTap1.class);
                    startActivity(i);
                } else if (position == 4) {
                    // This entry leads to the current section, so it only closes the drawer.
                    mDrawerLayout.closeDrawer(mListViewMoRongMenu);
                } else if (position == 5) {
                    TabBiQuyet1.this.finish();
                    Intent i = new Intent(TabBiQuyet1.this, SearchActivity.class);
                    // The same value 4 is sent to the search, statistics, bookmark and info
                    // screens. The three section screens above get no such extra.
                    i.putExtra("prev_page", 4);
                    startActivity(i);
                } else if (position == 6) {
                    TabBiQuyet1.this.finish();
                    Intent i = new Intent(TabBiQuyet1.this, Statistics.class);
                    i.putExtra("prev_page", 4);
                    startActivity(i);

                } else if (position == 7) {
                    TabBiQuyet1.this.finish();
                    Intent i = new Intent(TabBiQuyet1.this, BookMark.class);
                    i.putExtra("prev_page", 4);
                    startActivity(i);
                } else if (position == 8) {
                    TabBiQuyet1.this.finish();
                    Intent i = new Intent(TabBiQuyet1.this, InforAppActivity.class);
                    i.putExtra("prev_page", 4);
                    startActivity(i);
                } else if (position == 9) {
                    // The drawer closes first, then the helper starts the external page.
                    mDrawerLayout.closeDrawer(mListViewMoRongMenu);
                    Utilities.getInstance().openFacebookIntent(TabBiQuyet1.this);
                }


            }
        });
    }

    //hàm gọi method thông báo
    public void displayAlertExit() {

        // Builds a custom, untitled exit dialog from layout_dialog_exit. Its window is sized after
        // show() to full width and content height.
        final Dialog dl = new Dialog(TabBiQuyet1.this);
        dl.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(
                R.layout.layout_dialog_exit, null);

        Button btn_quit = (Button) view
                .findViewById(R.id.btn_quit_exit);
        Button btn_continue = (Button) view
                .findViewById(R.id.btn_continue_exit);

        btn_quit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Finishing this activity and launching the home category hands the user to the
                // launcher instead of the previous activity.
                finish();
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_HOME);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });

        btn_continue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue only dismisses the dialog and leaves the screen as it was.
                dl.dismiss();
            }
        });

        dl.setContentView(view);
        dl.show();
        dl.getWindow().setLayout(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The superclass handler runs first for every key but back, which it would finish the
        // screen on at the key's release.
        if (keyCode != KeyEvent.KEYCODE_BACK) super.onKeyDown(keyCode, event);
        // When back arrives with the drawer open, super is skipped and false is returned. The
        // release therefore does not trigger the default finish, and only the drawer closes.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // An open drawer is closed first; only when it is already closed is the exit
                // dialog shown and the key consumed.
                if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    displayAlertExit();
                    return true;
                }
            }
            break;
            default:
        }
        // Keys other than back are never reported as consumed here, whatever the superclass
        // returned.
        return false;
    }

    @Override
    public void onClick(View v) {
        // One listener serves three buttons, and they are told apart by view id.
        switch (v.getId()) {
            case R.id.imageButtonMenu: {
                // The drawer child is the menu ListView itself, so that view is passed to open it.
                mDrawerLayout.openDrawer(mListViewMoRongMenu);
            }
            break;
            case R.id.imageButtonOtherApp: {
                Utilities.getInstance().gotoGooglePlayOtherApp(TabBiQuyet1.this);
                // Each store button launches its helper and then closes the drawer, so the menu is
                // shut when the user comes back.
                mDrawerLayout.closeDrawer(mListViewMoRongMenu);
            }
            break;
            case R.id.imageButtonOtherApp1: {
                Utilities.getInstance().gotoGooglePlayOtherApp1(TabBiQuyet1.this);
                mDrawerLayout.closeDrawer(mListViewMoRongMenu);
            }
            break;
            default:
                break;
        }
    }


}
