/*
 * Hosts the main screen: a ViewPager of tab pages tied to a TabLayout, with a toolbar whose title
 * and Firebase screen name follow the selected page. The options menu offers levels N1 to N5.
 * Choosing one stores the level in Utilities, posts a ChangeLevelEvent on the default EventBus and
 * logs a level_select analytics event. The menu is rebuilt while pages scroll so that its level
 * group shows only on page 1, and onPrepareOptionsMenu rechecks the stored level each time the
 * menu is prepared. Back must be pressed twice within two seconds to leave.
 */
package app.elmebex.vn.jpbenkiyo;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import app.elmebex.vn.jpbenkiyo.dbadapter.TabPagerAdapter;
import app.elmebex.vn.jpbenkiyo.dbhelper.DBKanjiN2Helper;
import app.elmebex.vn.jpbenkiyo.dbhelper.DBNewWordN2Helper;
import app.elmebex.vn.jpbenkiyo.dbhelper.DBStructureN1Helper;
import app.elmebex.vn.jpbenkiyo.dbhelper.DBStructureN2Helper;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class TopActivity extends AppCompatActivity{
    public static final String TABLE_NAME = "four_kyu";
    public static final String DB_NAME = "dbn3";
    public static final String year ="2002";
    public static final int category = 18;
    public static String TABLE_GAME_QUIZ = "n2";
    private String mLevelSelected;
    private Toolbar toolbar;
    private ViewPager mViewPager;
    private boolean mDoubleBackToExitPressedOnce = false;
    private FirebaseAnalytics mFirebaseAnalytics;
    // data Firebase
    private DatabaseReference mDatabase;
    String type = "game";
    DBKanjiN2Helper dbKanjiN2 = null;
    DBNewWordN2Helper dbWordN2 = null;
    DBStructureN2Helper dbStructureN2 = null;
    DBStructureN1Helper dbStructureN1 = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        StartAppSDK.init(this,"YOUR_STARTAPP_APP_ID",false);
        // Turns off the StartApp splash ad after the SDK is initialised with this activity.
        StartAppAd.disableSplash();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mDatabase = FirebaseDatabase.getInstance().getReference();

        mLevelSelected = Utilities.getInstance().getLevelSelect();
        toolbar =(Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle(getResources().getString(R.string.tab_home));
        setSupportActionBar(toolbar);

        // Replaces the toolbar's overflow-menu button image with the numbered-list drawable.
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_format_list_numbered_white_24dp);
        toolbar.setOverflowIcon(drawable);

        mViewPager=(ViewPager)findViewById(R.id.viewPager);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // A limit of 4 keeps every page of the four tabs that setTabIcons expects alive, so
        // switching tabs does not rebuild their fragments.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Invalidating on each scroll frame makes onCreateOptionsMenu run again, so the group
            // visibility follows the current page.
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {TopActivity.this.invalidateOptionsMenu();}
            // Positions 0 to 3 set both the toolbar title and the analytics screen name. Any other
            // position leaves them unchanged, and until a page is selected the tab_home title set
            // earlier remains.
            @Override public void onPageSelected(int position) {
                if (position == 0) {
                    toolbar.setTitle(getResources().getString(R.string.tab_lesson));
                    mFirebaseAnalytics.setCurrentScreen(TopActivity.this,getResources().getString(R.string.tab_lesson),null);
                }else if(position == 1){
                    toolbar.setTitle(getResources().getString(R.string.tab_exercise));
                    mFirebaseAnalytics.setCurrentScreen(TopActivity.this,getResources().getString(R.string.tab_exercise),null);
                }else if( position == 2){
                    toolbar.setTitle(getResources().getString(R.string.tab_morong));
                    mFirebaseAnalytics.setCurrentScreen(TopActivity.this,getResources().getString(R.string.tab_morong),null);
                }else if(position == 3){
                    toolbar.setTitle(getResources().getString(R.string.tab_setting));
                    mFirebaseAnalytics.setCurrentScreen(TopActivity.this,getResources().getString(R.string.tab_setting),null);
                }
            }

            @Override public void onPageScrollStateChanged(int state) {}});
        TabLayout tabLayout=(TabLayout)findViewById(R.id.tabLayout);
        // Tabs are created from the adapter here, so setTabIcons must come after this call or
        // getTabAt would have no tabs to return.
        tabLayout.setupWithViewPager(mViewPager);
        setTabIcons(tabLayout);
        try {
            // Only the N1 structure helper is created and set up here. An IOException is printed
            // and startup continues.
            dbStructureN1 = new DBStructureN1Helper(this);
            dbStructureN1.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        // Only show items in the action bar relevant to this tab
        if(mViewPager.getCurrentItem() == 1){
            menu.setGroupVisible(R.id.groupMenu, true);
        }else{
            menu.setGroupVisible(R.id.groupMenu, false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The level is re-read every time the menu is prepared, so the check mark matches a level
        // changed elsewhere. A stored value other than "1" to "5" leaves no item checked.
        // Returning true lets the menu be shown.
        mLevelSelected = Utilities.getInstance().getLevelSelect();
        if(mLevelSelected.equalsIgnoreCase("1")){
            menu.findItem(R.id.action_N1).setChecked(true);
        }
        else if(mLevelSelected.equalsIgnoreCase("2")){
            menu.findItem(R.id.action_N2).setChecked(true);
        }
        else if(mLevelSelected.equalsIgnoreCase("3")){
            menu.findItem(R.id.action_N3).setChecked(true);
        }
        else if(mLevelSelected.equalsIgnoreCase("4")){
            menu.findItem(R.id.action_N4).setChecked(true);
        }
        else if(mLevelSelected.equalsIgnoreCase("5")){
            menu.findItem(R.id.action_N5).setChecked(true);
        }
        return true;
 }

    private void setTabIcons(TabLayout tab) {
        // A zero-height indicator hides the underline; the selector icons mark the chosen tab
        // instead.
        tab.setSelectedTabIndicatorHeight(0);
        tab.getTabAt(0).setIcon(R.drawable.icon_lesson_selector);
        tab.getTabAt(1).setIcon(R.drawable.icon_exercise_selector);
        tab.getTabAt(2).setIcon(R.drawable.icon_expand_selector);
        tab.getTabAt(3).setIcon(R.drawable.icon_other_selector);
    }

    /**
     * Logs the chosen level under the key "level" on the analytics instance passed in, not the
     * field.
     */
    public void sendEventSelectLevel(FirebaseAnalytics mFirebaseAnalytics, String level) {
        Bundle bundle = new Bundle();
        bundle.putString("level", level);
        mFirebaseAnalytics.logEvent("level_select", bundle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // refresh the currently selected level
        mLevelSelected = Utilities.getInstance().getLevelSelect();
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        // Each level item is checked, then stored in Utilities before the event is posted, so a
        // subscriber that reads the level back from Utilities gets the new value. The item is
        // consumed by returning true. Unmatched items fall through to the superclass.
        switch (id) {
            case R.id.action_N1:
                item.setChecked(true);
                Utilities.getInstance().setLevelSelect("1");
                EventBus.getDefault().post(new ChangeLevelEvent("1"));
                sendEventSelectLevel(mFirebaseAnalytics, "1");
                return true;
            case R.id.action_N2:
                item.setChecked(true);
                Utilities.getInstance().setLevelSelect("2");
                EventBus.getDefault().post(new ChangeLevelEvent("2"));
                sendEventSelectLevel(mFirebaseAnalytics, "2");
                return true;
            case R.id.action_N3:
                item.setChecked(true);
                Utilities.getInstance().setLevelSelect("3");
                EventBus.getDefault().post(new ChangeLevelEvent("3"));
                sendEventSelectLevel(mFirebaseAnalytics, "3");
                return true;
            case R.id.action_N4:
                item.setChecked(true);
                Utilities.getInstance().setLevelSelect("4");
                EventBus.getDefault().post(new ChangeLevelEvent("4"));
                sendEventSelectLevel(mFirebaseAnalytics, "4");
                return true;
            case R.id.action_N5:
                item.setChecked(true);
                Utilities.getInstance().setLevelSelect("5");
                EventBus.getDefault().post(new ChangeLevelEvent("5"));
                sendEventSelectLevel(mFirebaseAnalytics, "5");
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    // Exit only on a second back press within two seconds
    @Override
    public void onBackPressed() {
        if (mDoubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        // The first press only arms the flag and shows a hint toast. The activity is not closed.
        mDoubleBackToExitPressedOnce = true;
        Toast.makeText(this, JBenkiyoMyApp.getInstance().getString(R.string.click_one_time_exit), Toast.LENGTH_SHORT).show();

        // After 2000 ms the flag is cleared on this thread's looper, so a later single press must
        // arm it again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mDoubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    private void initDataKanjiN2() {}

    private void initDataVocabularyN2() {}

    private void initDataGrammarN2() {}

    private void initDataKanjiN1() {}

    private void initDataVocabularyN1() {}

    private void initDataGrammarN1() {}
}
