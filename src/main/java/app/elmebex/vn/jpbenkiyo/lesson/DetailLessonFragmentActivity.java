/*
 * Shows one numbered lesson in a swipeable pager whose pages come from ListLessonPagerAdapter,
 * built from the titleTabLesson string array and the lesson number. onCreate only sets the layout
 * and calls initialView. initialView reads the lesson number, binds the tab strip to the pager
 * once and wires four previous/next controls. Each control moves num_lesson within 1..50, then
 * builds a fresh adapter for the new number and sets it on the pager, because the adapter receives
 * the number only at construction.
 */
package app.elmebex.vn.jpbenkiyo.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.R;

import com.astuetz.PagerSlidingTabStrip;

public class DetailLessonFragmentActivity extends FragmentActivity {

	ImageButton btn_next, btn_previous;
	LinearLayout layout_next, layout_previous;
	TextView title_lesson;
	private int num_lesson;
	private PagerSlidingTabStrip mPagerSlidingTabStripWords;
	private ViewPager mViewPager;
	private ListLessonPagerAdapter mListLessonPagerAdapter;
	/**
	 * Intent extra key for the starting lesson; if the extra is absent, the lesson number is 0.
	 */
	private static final String BUNDLE_NUM_LESSON = "num_lesson";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_lesson_fragment);
		initialView();
	}

	/**
	 * initial View
	 */
	private void initialView() {
		btn_next = (ImageButton) findViewById(R.id.btn_next);
		btn_previous = (ImageButton) findViewById(R.id.btn_previous);
		layout_next = (LinearLayout) findViewById(R.id.layout_next);
		layout_previous = (LinearLayout) findViewById(R.id.layout_previous);
		title_lesson = (TextView) findViewById(R.id.txt_title_lesson);

		Intent intent = this.getIntent();
		num_lesson = intent.getIntExtra(BUNDLE_NUM_LESSON, 0);
		title_lesson.setText("BÀI " + num_lesson);

		mViewPager = (ViewPager) findViewById(R.id.viewPagerWords);
		mPagerSlidingTabStripWords = (PagerSlidingTabStrip) findViewById(R.id.pagerSlidingTabStripWords);
		mListLessonPagerAdapter = new ListLessonPagerAdapter(
				getSupportFragmentManager(), getResources()
						.getStringArray(R.array.titleTabLesson), num_lesson);
		Log.e("num_lesson", "" + num_lesson);
		mViewPager.setAdapter(mListLessonPagerAdapter);
		// Converts 4 dp to pixels for the current screen (8 px at density 2.0) for the gap between
		// pages.
		final int pageMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
						.getDisplayMetrics());
		mViewPager.setPageMargin(pageMargin);

		// The strip is bound to the pager once here; later handlers replace only the pager's
		// adapter, and the strip stays attached to the same pager.
		mPagerSlidingTabStripWords.setViewPager(mViewPager);
		mPagerSlidingTabStripWords.setIndicatorColor(getResources().getColor(
				R.color.bg_header_color));
		layout_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// The upper limit 50 is fixed here and does not depend on any lesson type. At 50 a
				// click keeps 50 and still builds a new adapter.
				if (num_lesson < 50) {
					num_lesson = num_lesson + 1;
				} else {
					num_lesson = 50;
				}
				mListLessonPagerAdapter = new ListLessonPagerAdapter(
						getSupportFragmentManager(), getResources()
								.getStringArray(R.array.titleTabLesson),
						num_lesson);
				// Logs the new lesson number at error level under the tag num_lesson.
				Log.e("num_lesson", "" + num_lesson);
				mViewPager.setAdapter(mListLessonPagerAdapter);

				title_lesson.setText("BÀI " + num_lesson);
			}
		});
		btn_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (num_lesson < 50) {
					num_lesson = num_lesson + 1;
				} else {
					num_lesson = 50;
				}
				mListLessonPagerAdapter = new ListLessonPagerAdapter(
						getSupportFragmentManager(), getResources()
								.getStringArray(R.array.titleTabLesson),
						num_lesson);
				Log.e("num_lesson", "" + num_lesson);
				mViewPager.setAdapter(mListLessonPagerAdapter);
				title_lesson.setText("BÀI " + num_lesson);
			}
		});
		btn_previous.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Floor of 1: from lesson 1 a click keeps 1 but still swaps in a new adapter.
				if (num_lesson > 1) {
					num_lesson = num_lesson - 1;
				} else {
					num_lesson = 1;
				}
				mListLessonPagerAdapter = new ListLessonPagerAdapter(
						getSupportFragmentManager(), getResources()
								.getStringArray(R.array.titleTabLesson),
						num_lesson);
				Log.e("num_lesson", "" + num_lesson);
				mViewPager.setAdapter(mListLessonPagerAdapter);

				title_lesson.setText("BÀI " + num_lesson);
			}
		});
		layout_previous.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (num_lesson > 1) {
					num_lesson = num_lesson - 1;
				} else {
					num_lesson = 1;
				}
				mListLessonPagerAdapter = new ListLessonPagerAdapter(
						getSupportFragmentManager(), getResources()
								.getStringArray(R.array.titleTabLesson),
						num_lesson);
				Log.e("num_lesson", "" + num_lesson);
				mViewPager.setAdapter(mListLessonPagerAdapter);

				title_lesson.setText("BÀI " + num_lesson);
			}
		});
	}
}
