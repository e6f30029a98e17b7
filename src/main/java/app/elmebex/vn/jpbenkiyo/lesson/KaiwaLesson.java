/*
 * Shows one numbered conversation lesson, with its title and dialogue lines from the database and
 * its audio from a bundled MP3 asset. onCreate reads the lesson number from the intent and splits
 * each content row into parallel speaker and utterance lists. It fills up to fifteen fixed rows
 * from those lists, then prepares the player and wires the play, repeat and mute buttons, two seek
 * bars and a call listener. The isPlayed flag is shared by the button handler, the completion and
 * call listeners and onPause, so the play button's icon follows the player. A handler refreshes
 * the position bar every second until onDestroy removes it, stops call events and releases the
 * player.
 */
package app.elmebex.vn.jpbenkiyo.lesson;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.BaseChildActivity;
import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.dbhelper.DBHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

public class KaiwaLesson extends BaseChildActivity implements View.OnClickListener {
	/**
	 * Fifteen fixed rows, each made of a speaker view, a txv view and an utterance view;
	 * initControl puts them into three arrays in the same order, so index i in each array belongs
	 * to row i.
	 */
	TextView txv_user1, txv_user2, txv_user3, txv_user4, txv_user5,
			txv_user6, txv_user7, txv_user8, txv_user9, txv_user10,
			txv_user11, txv_user12, txv_user13, txv_user14, txv_user15, txv1,
			txv2, txv3, txv4, txv5, txv6, txv7, txv8, txv9, txv10, txv11, txv12,
			txv13, txv14, txv15, txv_speak1, txv_speak2, txv_speak3,
			txv_speak4, txv_speak5, txv_speak6, txv_speak7, txv_speak8,
			txv_speak9, txv_speak10, txv_speak11, txv_speak12, txv_speak13,
			txv_speak14, txv_speak15;
	ArrayList<String> arr_kaiwa_title = new ArrayList<String>();
	ArrayList<String> arr_kaiwa_content = new ArrayList<String>();
	/**
	 * arr_user and arr_speak stay parallel: entry i of each comes from the same dialogue line, and
	 * blank lines are kept as empty pairs.
	 */
	ArrayList<String> arr_user = new ArrayList<String>();
	ArrayList<String> arr_speak = new ArrayList<String>();
	final DBHelper db = new DBHelper(this);
	Cursor curKaiwa;
	int counter = 1;
	/**
	 * Created with the activity and prepared in onCreate; after onDestroy releases it, nothing
	 * here may call it again.
	 */
	MediaPlayer mp = new MediaPlayer();
	private AudioManager audioManager = null;
	Button btn_play_pause;
	ImageButton btn_repeat, btn_volume;
	/**
	 * Runs run on the main thread once a second, which is what lets the position bar be updated
	 * from it.
	 */
	Handler seekHandler = new Handler();
	TextView txt_title, txt_content;
	SeekBar seek_bar;
	/**
	 * isLoop mirrors the player's looping setting, and isStopVolume records whether the mute
	 * button is on.
	 */
	boolean isPlayed = false, isLoop = false, isStopVolume = false;
	boolean isIncomingCall = false;
	// The volume that the mute button's second press brings back.
	int volumeBeforeMute;
	// Unregistered at destroy, so that no call reaches the released player.
	PhoneStateListener phoneStateListener;
	int num_lesson;
	Scanner scanner;
	private TextView mTextViewNotifyN3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_kaiwalesson1);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		try {
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Intent intent = getIntent();
		num_lesson = intent.getIntExtra("num_lesson", 0);
		int keyTypeLesson = intent.getIntExtra("KEY_BUNDLE_TYPE_LESSON", 0);
		// getKaiwa1 runs a fresh query on each call and reads one column across all of the
		// lesson's rows: column 0 for titles, column 1 for content.
		arr_kaiwa_title = getKaiwa1(num_lesson, 0);
		arr_kaiwa_content = getKaiwa1(num_lesson, 1);
		String str = "";
		// Each content row may hold several lines. Every line adds exactly one entry to both
		// lists, so the two lists always have the same size.
		for (int i = 0; i < arr_kaiwa_content.size(); i++) {
			str = arr_kaiwa_content.get(i);
			scanner = new Scanner(str);
			while (scanner.hasNextLine()) {
				str = scanner.nextLine();
				// Whitespace-only lines become empty pairs, and initControl shows them as empty
				// rows instead of hiding them.
				if (str.trim().equals("")) {
					arr_user.add("");
					arr_speak.add("");
				} else {
					// each line is "speaker：utterance", split at the full-width colon
					int sep = str.indexOf("：");
					// Only the first full-width colon splits the line: "A：はい：そう" gives speaker "A"
					// and utterance "はい：そう".
					String user = str.substring(0, sep);
					String speak = str.substring(sep + 1, str.length());
					arr_user.add(user);
					arr_speak.add(speak);
				}
			}
		}
		initControl(arr_user, arr_speak);
		mTextViewNotifyN3 = (TextView) findViewById(R.id.textViewNotifyKaiwaN3);

		if (keyTypeLesson == 1) {
			mTextViewNotifyN3.setVisibility(View.VISIBLE);
		} else {
			mTextViewNotifyN3.setVisibility(View.GONE);
		}

		volumeSeekbar = (SeekBar) findViewById(R.id.seekbar_volume);
		seek_bar = (SeekBar) findViewById(R.id.seekbar_kaiwa);
		txt_title = (TextView) findViewById(R.id.txt_kaiwa_title);
		txt_content = (TextView) findViewById(R.id.txt_kaiwa_content);
		btn_play_pause = (Button) findViewById(R.id.btn_play_pause);
		btn_repeat = (ImageButton) findViewById(R.id.btn_repeat);
		btn_volume = (ImageButton) findViewById(R.id.btn_volume_kaiwa);
		btn_play_pause.setOnClickListener(this);
		btn_repeat.setOnClickListener(this);
		btn_volume.setOnClickListener(this);

		try {
			// The same lesson number picks the database rows and the asset, so lesson 3 plays
			// "3.mp3".
			String st = num_lesson + ".mp3";
			AssetFileDescriptor assetFile;
			assetFile = getAssets().openFd(st);
			mp.setDataSource(assetFile.getFileDescriptor(),
					assetFile.getStartOffset(), assetFile.getLength());
			// Preparing synchronously makes the duration read for the position bar below valid.
			mp.prepare();
		} catch (IOException e) {
			e.printStackTrace();
		}

		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// The volume bar uses the music stream's own scale, from 0 to its maximum, and starts at
		// the current system volume.
		volumeSeekbar.setMax(audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		volumeSeekbar.setProgress(audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC));
		volumeSeekbar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						if (progress > 0) {
							btn_volume
									.setBackgroundResource(R.drawable.img_btn_volume);
						} else {
							btn_volume
									.setBackgroundResource(R.drawable.img_btn_volume_stop);
						}
						// Flag 0 changes the system music volume without showing the system volume
						// panel.
						audioManager.setStreamVolume(
								AudioManager.STREAM_MUSIC, progress, 0);
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}
				});

		// The maximum is in milliseconds, the same unit as getCurrentPosition, so the refresh can
		// assign the position directly as progress.
		seek_bar.setMax(mp.getDuration());
		// Only the first row's title is shown.
		txt_title.setText(arr_kaiwa_title.get(0));
		// Returning false passes the touch on to the bar after this listener, so each seek uses
		// the bar's position from before the current touch event.
		seek_bar.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				seekChange(v);
				return false;
			}
		});

		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// When looping, the player restarts by itself and the UI stays in its playing
				// state; otherwise the icon and flag are reset, so the next tap starts playback
				// again.
				if (!isLoop) {
					isPlayed = false;
					btn_play_pause
							.setBackgroundResource(R.drawable.img_btn_play);
					mp.pause();
				}
			}
		});

		seekUpdation();
		phoneStateListener = new PhoneStateListener() {
			public void onCallStateChanged(int state, String incomingNumber) {
				// Only ringing and off-hook pause playback; nothing happens when the phone returns
				// to idle, so the user must tap play to resume.
				if (state == TelephonyManager.CALL_STATE_RINGING) {
					// incoming call
					mp.pause();
					isPlayed = false;
					btn_play_pause
							.setBackgroundResource(R.drawable.img_btn_play);
					isIncomingCall = true;
				} else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
					// call in progress
					mp.pause();
					isPlayed = false;
					btn_play_pause
							.setBackgroundResource(R.drawable.img_btn_play);
					isIncomingCall = true;
				}
				super.onCallStateChanged(state, incomingNumber);
			}
		};
		TelephonyManager telephonyManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (telephonyManager != null)
			telephonyManager.listen(phoneStateListener,
					PhoneStateListener.LISTEN_CALL_STATE);
	}

	private void initControl(ArrayList<String> arr_user,
			ArrayList<String> arr_speak) {
		txv_user1 = (TextView) findViewById(R.id.txv_user1);
		txv_user2 = (TextView) findViewById(R.id.txv_user2);
		txv_user3 = (TextView) findViewById(R.id.txv_user3);
		txv_user4 = (TextView) findViewById(R.id.txv_user4);
		txv_user5 = (TextView) findViewById(R.id.txv_user5);
		txv_user6 = (TextView) findViewById(R.id.txv_user6);
		txv_user7 = (TextView) findViewById(R.id.txv_user7);
		txv_user8 = (TextView) findViewById(R.id.txv_user8);
		txv_user9 = (TextView) findViewById(R.id.txv_user9);
		txv_user10 = (TextView) findViewById(R.id.txv_user10);
		txv_user11 = (TextView) findViewById(R.id.txv_user11);
		txv_user12 = (TextView) findViewById(R.id.txv_user12);
		txv_user13 = (TextView) findViewById(R.id.txv_user13);
		txv_user14 = (TextView) findViewById(R.id.txv_user14);
		txv_user15 = (TextView) findViewById(R.id.txv_user15);
		txv1 = (TextView) findViewById(R.id.txv_1);
		txv2 = (TextView) findViewById(R.id.txv_2);
		txv3 = (TextView) findViewById(R.id.txv_3);
		txv4 = (TextView) findViewById(R.id.txv_4);
		txv5 = (TextView) findViewById(R.id.txv_5);
		txv6 = (TextView) findViewById(R.id.txv_6);
		txv7 = (TextView) findViewById(R.id.txv_7);
		txv8 = (TextView) findViewById(R.id.txv_8);
		txv9 = (TextView) findViewById(R.id.txv_9);
		txv10 = (TextView) findViewById(R.id.txv_10);
		txv11 = (TextView) findViewById(R.id.txv_11);
		txv12 = (TextView) findViewById(R.id.txv_12);
		txv13 = (TextView) findViewById(R.id.txv_13);
		txv14 = (TextView) findViewById(R.id.txv_14);
		txv15 = (TextView) findViewById(R.id.txv_15);
		txv_speak1 = (TextView) findViewById(R.id.txv_speak1);
		txv_speak2 = (TextView) findViewById(R.id.txv_speak2);
		txv_speak3 = (TextView) findViewById(R.id.txv_speak3);
		txv_speak4 = (TextView) findViewById(R.id.txv_speak4);
		txv_speak5 = (TextView) findViewById(R.id.txv_speak5);
		txv_speak6 = (TextView) findViewById(R.id.txv_speak6);
		txv_speak7 = (TextView) findViewById(R.id.txv_speak7);
		txv_speak8 = (TextView) findViewById(R.id.txv_speak8);
		txv_speak9 = (TextView) findViewById(R.id.txv_speak9);
		txv_speak10 = (TextView) findViewById(R.id.txv_speak10);
		txv_speak11 = (TextView) findViewById(R.id.txv_speak11);
		txv_speak12 = (TextView) findViewById(R.id.txv_speak12);
		txv_speak13 = (TextView) findViewById(R.id.txv_speak13);
		txv_speak14 = (TextView) findViewById(R.id.txv_speak14);
		txv_speak15 = (TextView) findViewById(R.id.txv_speak15);
		TextView[] txv_user = { txv_user1, txv_user2, txv_user3, txv_user4,
				txv_user5, txv_user6, txv_user7, txv_user8, txv_user9,
				txv_user10, txv_user11, txv_user12, txv_user13, txv_user14,
				txv_user15 };
		TextView[] txv = { txv1, txv2, txv3, txv4, txv5, txv6, txv7, txv8,
				txv9, txv10, txv11, txv12, txv13, txv14, txv15 };
		TextView[] txv_speak = { txv_speak1, txv_speak2, txv_speak3,
				txv_speak4, txv_speak5, txv_speak6, txv_speak7, txv_speak8,
				txv_speak9, txv_speak10, txv_speak11, txv_speak12, txv_speak13,
				txv_speak14, txv_speak15 };
		// The lists fill rows in order; with 4 lines, rows 0 to 3 get trimmed text.
		for (int i = 0; i < arr_user.size(); i++) {
			txv_user[i].setText(arr_user.get(i).trim());
			txv_speak[i].setText(arr_speak.get(i).trim());
		}

		// The rows left unused are hidden: with 4 lines, rows 4 to 14 lose all three of their
		// views.
		for (int i = arr_user.size(); i < txv_user.length; i++) {
			txv_user[i].setVisibility(View.GONE);
			txv_speak[i].setVisibility(View.GONE);
			txv[i].setVisibility(View.GONE);
		}
	}

	public void seekUpdation() {
		// onCreate calls this once, then run calls it again after every delay, so the refresh
		// keeps going until onDestroy removes run.
		seek_bar.setProgress(mp.getCurrentPosition());
		seekHandler.postDelayed(run, 1000);
	}

	Runnable run = new Runnable() {

		@Override
		public void run() {
			seekUpdation();
		}
	};

	private void seekChange(View v) {
		// Seeks only while playing; a touch while paused moves the bar but not the player, and the
		// next refresh sets the bar back to the player's position.
		if (mp.isPlaying()) {
			SeekBar sb = (SeekBar) v;
			mp.seekTo(sb.getProgress());
		}
	}

	/**
	 * Reads the current row before advancing, so it relies on the cursor from db.getKaiwa1 already
	 * being on its first row. It closes the cursor before returning.
	 */
	public ArrayList<String> getKaiwa1(int numRead, int column) {
		ArrayList<String> arr_list = new ArrayList<String>();
		curKaiwa = db.getKaiwa1(numRead);
		for (int i = 0; i < curKaiwa.getCount(); i++) {
			String val = curKaiwa.getString(column);
			arr_list.add(val);
			curKaiwa.moveToNext();
		}
		curKaiwa.close();
		return arr_list;
	}

	/**
	 * Assigned in onCreate before its listener or the mute button can use it.
	 */
	SeekBar volumeSeekbar = null;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_play_pause:
			// isPlayed tracks what the button shows; completion, the call listener and onPause
			// clear it, so the next tap starts playback.
			if (!isPlayed) {
				mp.start();
				btn_play_pause.setBackgroundResource(R.drawable.img_btn_pause);
				isPlayed = true;
			} else {
				mp.pause();
				btn_play_pause.setBackgroundResource(R.drawable.img_btn_play);
				isPlayed = false;
			}
			break;
		case R.id.btn_repeat:
			if (!isLoop) {
				mp.setLooping(true);
				btn_repeat.setBackgroundResource(R.drawable.img_btn_repeat_pressed);
				isLoop = true;
			} else {
				mp.setLooping(false);
				btn_repeat.setBackgroundResource(R.drawable.img_btn_repeat);
				isLoop = false;
			}
			break;
		case R.id.btn_volume_kaiwa:
			// Muting saves the bar's level and unmuting restores it: progress 9 goes to 0, then
			// back to 9.
			if (!isStopVolume) {
				isStopVolume = true;
				volumeBeforeMute = volumeSeekbar.getProgress();
				btn_volume
						.setBackgroundResource(R.drawable.img_btn_volume_stop);
			} else {
				isStopVolume = false;
				btn_volume.setBackgroundResource(R.drawable.img_btn_volume);
			}
			// setProgress fires the volume bar's listener, which already sets the stream volume
			// and the icon; the explicit call below sets the same value again.
			volumeSeekbar.setProgress(isStopVolume ? 0 : volumeBeforeMute);
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeSeekbar.getProgress(), 0);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only a playing player may be paused; a prepared or stopped one would turn to error.
		if (mp.isPlaying()) mp.pause();
		// Clearing the flag and icon means that when the user returns, the first tap starts
		// playback rather than pausing it.
		isPlayed = false;
		btn_play_pause.setBackgroundResource(R.drawable.img_btn_play);
	}

	/**
	 * Ends the seek bar's refresh, stops listening for calls and releases the player.
	 */
	@Override
	protected void onDestroy() {
		// The refresh is removed before release because run reads the player's position.
		seekHandler.removeCallbacks(run);
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if (telephonyManager != null)
			telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		mp.release();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The superclass sees every key, but only Back is consumed here; all other keys return
		// false.
		super.onKeyDown(keyCode, event);
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Stopping before finish means the later onPause finds the player not playing and
			// skips its pause.
			mp.stop();
			KaiwaLesson.this.finish();
			return true;

		}
		return false;
	}

}
