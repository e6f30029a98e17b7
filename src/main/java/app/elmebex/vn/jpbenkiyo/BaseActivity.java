/*
 * Gives its subclasses a back action that closes the current screen and then opens one of four tab
 * screens, chosen by the integer extra "prev_page" on the intent that started it: TabTuVung1 for
 * 1, TabLesson1 for 2, TabBaiTap1 for 3 and TabBiQuyet1 for 4. The hardware back key is routed to
 * the same action.
 */
package app.elmebex.vn.jpbenkiyo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import app.elmebex.vn.jpbenkiyo.exercise.TabBaiTap1;
import app.elmebex.vn.jpbenkiyo.lesson.TabLesson1;
import app.elmebex.vn.jpbenkiyo.multimedia.TabBiQuyet1;
import app.elmebex.vn.jpbenkiyo.vocabulary.TabTuVung1;

public class BaseActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
	}
	public void eventClickBackButton()
	{
		Intent intent=getIntent();
		// A missing extra counts as 1, so a screen started without it goes back to TabTuVung1; any
		// value other than 1 to 4 only finishes the screen.
		int prev=intent.getIntExtra("prev_page",1);
		finish();
		if(prev==1)
		{
			Intent intentLesson=new Intent(this,TabTuVung1.class);
			startActivity(intentLesson);
		}
		if(prev==2)
		{
			Intent intentLesson=new Intent(this,TabLesson1.class);
			startActivity(intentLesson);
		}
		if(prev==3)
		{
			Intent intentExercise=new Intent(this,TabBaiTap1.class);
			startActivity(intentExercise);
		}
		if(prev==4)
		{
			Intent intentMultimedia=new Intent(this,TabBiQuyet1.class);
			startActivity(intentMultimedia);
		}
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
			super.onKeyDown(keyCode, event);
			switch (keyCode) 
			{
					// Returning true marks the press as handled, so the default back handling
					// does not run as well.
					case KeyEvent.KEYCODE_BACK:
							eventClickBackButton();
							return true;
			}
			return false;
	}
}
