package app.elmebex.vn.jpbenkiyo;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

public class BaseChildActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
			super.onKeyDown(keyCode, event);
			switch (keyCode) 
			{
					// This screen just finishes and does not route to a tab list.
					case KeyEvent.KEYCODE_BACK:
						finish();
							return true;
			}
			return false;
	}
}
