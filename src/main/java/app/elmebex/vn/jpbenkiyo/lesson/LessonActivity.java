/*
 * Hosts one numbered lesson as tabbed pages in a ViewPager, whose adapter gets the lesson type and
 * the one-based lesson number from the intent. The options menu offers quizzes only on the first
 * two pages. The pager's scroll callback keeps the menu in step with the page by rebuilding it.
 * Choosing another lesson updates num_lesson and the title, then posts a ChangeLessonNumber event
 * on the default EventBus; the pager's adapter is left as built.
 */
package app.elmebex.vn.jpbenkiyo.lesson;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import app.elmebex.vn.jpbenkiyo.ChangeLessonNumber;
import app.elmebex.vn.jpbenkiyo.JBenkiyoMyApp;
import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.dbadapter.TabLessonAdapter;

import org.greenrobot.eventbus.EventBus;

public class LessonActivity extends AppCompatActivity {
    private ViewPager mViewPager;

    /**
     * One-based lesson number, 0 when the extra is missing; the lesson dialog changes it.
     */
    int num_lesson;
    public static final String DB_NAME = "dbn3";
    /**
     * Lesson type from the intent. Type 1 gives 37 lessons, type 2 gives 19, and any other value
     * gives 50. Type 1 also blocks the kanji quiz in openQuiz.
     */
    private int mTypeLesson;
    /**
     * Index of the page to open first, 0 by default.
     */
    int mTabSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Intent myIntent = getIntent(); // gets the previously created intent
        num_lesson = myIntent.getIntExtra("num_lesson", 0);
        mTypeLesson = myIntent.getIntExtra("KEY_BUNDLE_TYPE_LESSON", 0);
        mTabSelect = myIntent.getIntExtra("PREF_TAB_LESSON", 0);
        if (mTypeLesson == 1) {
            numberMax = 37;
        } else if (mTypeLesson == 2) {
            numberMax = 19;
        } else {
            numberMax = 50;
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Shown as "Bài " plus the one-based number, the same format the lesson dialog writes.
            getSupportActionBar().setTitle("Bài " + num_lesson);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        // giữ lại 4 tab ko bị destroy
        mViewPager.setOffscreenPageLimit(4);
        TabLessonAdapter adapter = new TabLessonAdapter(getSupportFragmentManager(), mTypeLesson, num_lesson);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called many times during any swipe. Each call makes the system rebuild the menu,
                // so onCreateOptionsMenu can show or hide the exercise item for the page now
                // current.
                invalidateOptionsMenu();
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // setupWithViewPager creates one tab per adapter page, so the titles can only be set after
        // this call.
        tabLayout.setupWithViewPager(mViewPager);
        setTabTitles(tabLayout);
        // Set after the tabs are wired so the tab strip follows the chosen page.
        mViewPager.setCurrentItem(mTabSelect);
    }

    /**
     * Needs at least four pages from the adapter for getTabAt(3). Indicator height 0 hides the
     * selection underline.
     */
    private void setTabTitles(TabLayout tabLayout) {
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.getTabAt(0).setText(getResources().getString(R.string.tab_kanji));
        tabLayout.getTabAt(1).setText(getResources().getString(R.string.tab_tuvung));
        tabLayout.getTabAt(2).setText(getResources().getString(R.string.tab_nguphap));
        tabLayout.getTabAt(3).setText(getResources().getString(R.string.tab_kaiwa));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_lesson, menu);
        // Pages 0 and 1 show the exercise item; every other page hides it.
        if (mViewPager.getCurrentItem() == 0) {
            menu.findItem(R.id.menu_exercise).setVisible(true);
        } else if (mViewPager.getCurrentItem() == 1) {
            menu.findItem(R.id.menu_exercise).setVisible(true);
        } else {
            menu.findItem(R.id.menu_exercise).setVisible(false);
        }

        return true;
    }

    String type = "game";
    /**
     * onCreate overwrites this from mTypeLesson before any menu can use it, so the 50 only remains
     * for types other than 1 and 2.
     */
    int numberMax = 50;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            case R.id.menu_exercise:

                AlertDialog.Builder dialogExercise = new AlertDialog.Builder(this);
                dialogExercise.setTitle("Trắc nghiệm");
                // Page 0 offers four kanji quiz modes. Under the menu rule above, the else branch
                // can only be reached from page 1, and it offers two word-quiz directions.
                if (mViewPager.getCurrentItem() == 0) {
                    dialogExercise.setItems(new String[]{
                                    JBenkiyoMyApp.getInstance().getResources().getString(R.string.menu_romaji_kanji),
                                    JBenkiyoMyApp.getInstance().getResources().getString(R.string.menu_kanji_romaji),
                                    JBenkiyoMyApp.getInstance().getResources().getString(R.string.menu_romaji_viet),
                                    JBenkiyoMyApp.getInstance().getResources().getString(R.string.menu_kanji_viet)},
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Items 0 to 3 become quiz types 1 to 4.
                                    int quiz_type = i + 1;
                                    openQuiz(quiz_type);
                                }
                            });
                } else {
                    String arr[] = new String[]{JBenkiyoMyApp.getInstance().getResources().getString(R.string.menu_JPVN),
                            JBenkiyoMyApp.getInstance().getResources().getString(R.string.menu_VNJP)};
                    dialogExercise.setItems(arr,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Item 0 opens the word quiz with type_quiz 1 and item 1 opens
                                    // it with type_quiz 0. Both pass the current one-based lesson
                                    // and the lesson type.
                                    if (i == 0) {
                                        Intent intent = new Intent(LessonActivity.this, NewWordLessonQuiz1.class);
                                        intent.putExtra("num_lesson", num_lesson);
                                        intent.putExtra("type_quiz", 1);
                                        intent.putExtra("KEY_BUNDLE_TYPE_LESSON", mTypeLesson);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(LessonActivity.this, NewWordLessonQuiz1.class);
                                        intent.putExtra("num_lesson", num_lesson);
                                        intent.putExtra("KEY_BUNDLE_TYPE_LESSON", mTypeLesson);
                                        intent.putExtra("type_quiz", 0);
                                        startActivity(intent);
                                    }

                                }
                            });

                }

                dialogExercise.create(); // create and show dialog
                dialogExercise.show();
                break;
            case R.id.menu_select_lesson:
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.select_lesson));

                // One label per lesson up to numberMax, for example 19 labels for type 2.
                final String items[] = new String[numberMax];
                for (int i = 0; i < items.length; i++) {
                    items[i] = "Bài " + (i + 1);
                }
                // num_lesson is one-based, so it is shifted down to the dialog index. With
                // num_lesson 0 the index is -1, and no item starts checked.
                builder.setSingleChoiceItems(items, num_lesson - 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // which is zero-based, so picking the first label sets lesson 1.
                        num_lesson = which + 1;
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setTitle(items[which]);
                        }
                        // The pager adapter keeps the lesson number it was built with; only this
                        // event carries the new number and type.
                        EventBus.getDefault().post(new ChangeLessonNumber(num_lesson, mTypeLesson));
                    }
                });
                builder.create();
                builder.show();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Type 1 stops with a notice. Lessons 21, 22 and 23 get a notice instead of a quiz. Any other
     * lesson opens KanjiLessonQuiz with the one-based lesson and the quiz type; unlike the N2/N1
     * screen, no lesson-type extra is added.
     */
    private void openQuiz(int type) {
        if (mTypeLesson == 1) {
            Toast.makeText(this, "Comming son", Toast.LENGTH_LONG).show();
            return;
        }
        if (num_lesson != 21 && num_lesson != 22 && num_lesson != 23) {
            Intent intent = new Intent(this, KanjiLessonQuiz.class);
            intent.putExtra("num_lesson", num_lesson);
            intent.putExtra("type_quiz", type);
            startActivity(intent);
        } else {
            Toast.makeText(this, "Bài này không có chữ Kanji để trắc nghiệm", Toast.LENGTH_LONG).show();
        }


    }


}
