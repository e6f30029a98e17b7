/*
 * Shows the kanji of one lesson as a list and starts quizzes from the options menu. onCreate reads
 * the lesson type and number from the launching intent, prepares the database helper for that type
 * (the N3 helper when the type is 1, the other helper otherwise), loads the lesson's kanji through
 * Utilities and binds them to a KanjiAdapter. Lessons 21, 22 and 23 show a notification view and
 * offer no quiz. Type 1 lessons show a toast instead of starting a quiz.
 */
package app.elmebex.vn.jpbenkiyo.lesson;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.elmebex.vn.jpbenkiyo.BaseChildActivity;
import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.dbadapter.KanjiAdapter;
import app.elmebex.vn.jpbenkiyo.dbhelper.DBKanjiHelper;
import app.elmebex.vn.jpbenkiyo.dbhelper.DBKanjiN3Helper;
import app.elmebex.vn.jpbenkiyo.model.Kanji;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import java.io.IOException;
import java.util.ArrayList;

public class KanjiLesson extends BaseChildActivity {
	int num_lesson;
	ArrayList<Kanji> arrKanji = new ArrayList<Kanji>();
	Cursor curKanji;
	int counter = 1;
	DBKanjiHelper dbKanji;
	DBKanjiN3Helper dbKanjiN3;

	private int mTypeLesson;

	@Override
	public void onCreate(Bundle savedInstanceState) {																	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_lesson_tab);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		
		// A missing extra gives 0, which selects the non-N3 database.
		mTypeLesson = getIntent().getIntExtra("KEY_BUNDLE_TYPE_LESSON", 0);
		
		// createDataBase has to run before the Utilities query below. An IOException is only
		// printed, and loading continues anyway.
		try {
			if(mTypeLesson == 1){
				dbKanjiN3 = new DBKanjiN3Helper(this);
				dbKanjiN3.createDataBase();
			}else{
				dbKanji = new DBKanjiHelper(this);
				dbKanji.createDataBase();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} 
		// A missing extra gives lesson 0.
		num_lesson = getIntent().getIntExtra("num_lesson", 0);
		/**
		 * mTypeLesson == 1: JLPT N3 lesson
		 * */
		if(mTypeLesson == 1){
			// Only the helper created in the matching branch above is non-null here, so each
			// branch must keep passing its own helper.
			arrKanji = Utilities.getInstance().getKanjiN3(num_lesson, false, dbKanjiN3);
		}else{			
			arrKanji = Utilities.getInstance().getKanji(num_lesson, false, dbKanji);
		}
		
		TextView txvNotification = (TextView)findViewById(R.id.txv_notification_kanjilesson);
		
		// These same three lesson numbers are refused in onOptionsItemSelected, which shows a
		// toast for them instead of starting a quiz.
		if(num_lesson == 21 || num_lesson == 22 || num_lesson == 23){
			txvNotification.setVisibility(View.VISIBLE);
		}else{
			txvNotification.setVisibility(View.GONE);
		}
		ListView lvLesson = (ListView)findViewById(R.id.listview_lesson_tab);		

		// The lesson type is passed on so the adapter knows which lesson set it is showing.
		KanjiAdapter kanjiAdapter = new KanjiAdapter(this, arrKanji,mTypeLesson);
		lvLesson.setAdapter(kanjiAdapter);		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_kanjilesson, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The intent is built once before the switch but is started only by the quiz branches,
		// each with num_lesson and its own type_quiz code.
		Intent intent= new Intent(this,KanjiLessonQuiz.class);
		switch (item.getItemId()) {
		// Menu items map to type_quiz codes: kanji-romaji is 2, kanji-viet is 4, romaji-kanji is 1
		// and romaji-viet is 3.
		case R.id.menu_kanji_romaji:
			if(mTypeLesson == 1){
				Toast.makeText(getBaseContext(), "Comming son", Toast.LENGTH_LONG).show();
			}else{
				if(num_lesson != 21 && num_lesson != 22 && num_lesson != 23){
					intent.putExtra("num_lesson", num_lesson);
					intent.putExtra("type_quiz", 2);
					startActivity(intent);
				}else{
					Toast.makeText(getBaseContext(), "Bài này không có chữ Kanji để trắc nghiệm", Toast.LENGTH_LONG).show();
				}
			}			
			break;
		case R.id.menu_kanji_viet:		
			if(mTypeLesson == 1){
				Toast.makeText(getBaseContext(), "Comming son", Toast.LENGTH_LONG).show();
			}else{			
				if(num_lesson != 21 && num_lesson != 22 && num_lesson != 23){
					intent.putExtra("num_lesson", num_lesson);
					intent.putExtra("type_quiz", 4);
					startActivity(intent);
				}else{
					Toast.makeText(getBaseContext(), "Bài này không có chữ Kanji để trắc nghiệm", Toast.LENGTH_LONG).show();
				}
			
			}
			break;
		case R.id.menu_romaji_kanji:					
			if(mTypeLesson == 1){
				Toast.makeText(getBaseContext(), "Comming son", Toast.LENGTH_LONG).show();
			}else{	
				if(num_lesson != 21 && num_lesson != 22 && num_lesson != 23){
					intent.putExtra("num_lesson", num_lesson);
					intent.putExtra("type_quiz", 1);
					startActivity(intent);
				}else{	
					Toast.makeText(getBaseContext(), "Bài này không có chữ Kanji để trắc nghiệm", Toast.LENGTH_LONG).show();
				}
			}
			break;
		case R.id.menu_romaji_viet:
			if(mTypeLesson == 1){
				Toast.makeText(getBaseContext(), "Comming son", Toast.LENGTH_LONG).show();			
			}else{
				if(num_lesson != 21 && num_lesson != 22 && num_lesson != 23){
					intent.putExtra("num_lesson", num_lesson);
					intent.putExtra("type_quiz", 3);
					startActivity(intent);										
				}else{
					Toast.makeText(getBaseContext(), "Bài này không có chữ Kanji để trắc nghiệm", Toast.LENGTH_LONG).show();
				}
			}
			break;
		}
		// Returns true even for item ids not matched by the switch, so every menu selection counts
		// as handled.
		return true;
	}
}
