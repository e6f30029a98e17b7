/*
 * Shows one lesson's dialogue as a list of speaker and line rows, and plays that lesson's audio
 * asset with play/pause, repeat, mute and volume controls. initView reads the title and content
 * from DBHelper through getKaiwa1 and splits each content line at the full-width colon into two
 * parallel lists for the adapter. It then prepares a MediaPlayer from the asset named after the
 * lesson number and starts a once-per-second seek bar refresh through seekHandler and run. The
 * fragment listens on EventBus only between onResume and onPause; a ChangeLessonNumber event
 * releases the player and runs initView again on the existing view. Playback is paused on a
 * ringing or answered call, when the fragment stops being visible to the user, and in onPause.
 */
package app.elmebex.vn.jpbenkiyo.lesson;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.ChangeLessonNumber;
import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.dbadapter.ItemKaiwaAdapter;
import app.elmebex.vn.jpbenkiyo.dbhelper.DBHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KaiwaFragment extends Fragment implements View.OnClickListener {

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them.
     */
    private static final String ARG_TYPE_LESSON = "param1";
    private static final String ARG_NUMBER_LESSON = "param2";

    /**
     * A value of 1 shows the N3 notice in initView; any other value hides it.
     */
    private int mTypeLesson;
    private RecyclerView mRecyclerListKaiwa;
    private TextView mTextViewNotifyN3;

    private DBHelper db;

    /**
     * arr_user and arr_speak are filled in step, so index i of both describes the same list row; a
     * blank dialogue line adds an empty string to both.
     */
    ArrayList<String> arr_kaiwa_title;
    ArrayList<String> arr_kaiwa_content;
    ArrayList<String> arr_user;
    ArrayList<String> arr_speak;

    Scanner scanner;

    /**
     * Each getKaiwa1 call replaces this cursor and closes it before returning.
     */
    Cursor curKaiwa;
    private int num_lesson;

    SeekBar seek_bar;
    SeekBar volumeSeekbar;
    TextView txt_title;
    TextView txt_content;
    Button btn_play_pause;
    ImageButton btn_repeat;
    ImageButton btn_volume;

    int counter = 1;

    /**
     * Created and prepared in initView; stopPlaying releases it and sets it to null, and during a
     * lesson change initView builds a new one straight after.
     */
    MediaPlayer mp;

    private AudioManager audioManager = null;

    /**
     * Posts run on the thread that created the fragment, so the seek bar is updated on that
     * thread.
     */
    Handler seekHandler = new Handler();

    /**
     * Kept in step with the play/pause button image; when false, the next press calls start.
     */
    boolean isPlayed = false;
    boolean isLoop = false;
    boolean isStopVolume = false;
    boolean isIncomingCall = false;
    // The volume that the mute button's second press brings back.
    int volumeBeforeMute;

    /**
     * Keeps the lesson type and number in the arguments Bundle, which the framework restores when
     * it re-creates the fragment.
     */
    public static KaiwaFragment newInstance(int type_lesson, int num_lesson_in) {
        KaiwaFragment fragment = new KaiwaFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE_LESSON, type_lesson);
        args.putInt(ARG_NUMBER_LESSON, num_lesson_in);
        fragment.setArguments(args);
        return  fragment;
    }

    /**
     * The framework re-creates fragments through this public no-argument constructor.
     */
    public KaiwaFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay 0, so the audio asset opened later is "0.mp3".
        if (getArguments() != null) {
            mTypeLesson = getArguments().getInt(ARG_TYPE_LESSON);
            num_lesson = getArguments().getInt(ARG_NUMBER_LESSON);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_kaiwalesson1, container, false);
        initView(view);
        return view;
    }

    /**
     * Runs from onCreateView and again from doThis on each lesson change, each time rebuilding the
     * lists, the database helper, the adapter and the player.
     */
    private void initView(View view) {
        arr_kaiwa_title = new ArrayList<>();
        arr_kaiwa_content = new ArrayList<>();
        arr_user = new ArrayList<>();
        arr_speak = new ArrayList<>();

        try {
            db = new DBHelper(getActivity());
            // An IOException is only printed, and the queries below still go through db.
            db.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Two separate queries: column 0 holds the titles and column 1 the dialogue text, where
        // one row may hold several lines.
        arr_kaiwa_title = getKaiwa1(num_lesson, 0);
        arr_kaiwa_content = getKaiwa1(num_lesson, 1);

        String character_name = "";
        String character_content = "";
        int indexName = 0;

        // Each dialogue line has the form "speaker：text"; blank lines become empty rows
        for (int i = 0; i < arr_kaiwa_content.size(); i++) {
            scanner = new Scanner(arr_kaiwa_content.get(i));
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine();
                if(line.trim().equals("")) {
                    arr_user.add("");
                    arr_speak.add("");
                } else {
                    // For "A：こんにちは" indexName is 1, the name is "A" and the text is "こんにちは". A
                    // non-blank line without the colon gives -1 here, and substring(0, -1) throws.
                    indexName = line.indexOf("：");
                    character_name = line.substring(0, indexName);
                    character_content = line.substring(indexName + 1, line.length());

                    arr_user.add(character_name);
                    arr_speak.add(character_content);
                }
            }
        }

        ItemKaiwaAdapter itemKaiwaAdapter = new ItemKaiwaAdapter(getActivity(),
                arr_user, arr_speak);
        mRecyclerListKaiwa = (RecyclerView) view.findViewById(R.id.recyclerViewListKaiwa);
        mRecyclerListKaiwa.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerListKaiwa.setLayoutManager(layoutManager);
        mRecyclerListKaiwa.setAdapter(itemKaiwaAdapter);
        mTextViewNotifyN3 = (TextView) view.findViewById(R.id.textViewNotifyKaiwaN3);
        // Type 1 shows the N3 notice; every other type hides it.
        if (mTypeLesson == 1) {
            mTextViewNotifyN3.setVisibility(View.VISIBLE);
        } else {
            mTextViewNotifyN3.setVisibility(View.GONE);
        }

        volumeSeekbar = (SeekBar) view.findViewById(R.id.seekbar_volume);
        seek_bar = (SeekBar) view.findViewById(R.id.seekbar_kaiwa);
        txt_title = (TextView) view.findViewById(R.id.txt_kaiwa_title);
        txt_content = (TextView) view.findViewById(R.id.txt_kaiwa_content);
        btn_play_pause = (Button) view.findViewById(R.id.btn_play_pause);
        btn_repeat = (ImageButton) view.findViewById(R.id.btn_repeat);
        btn_volume = (ImageButton) view.findViewById(R.id.btn_volume_kaiwa);

        btn_play_pause.setOnClickListener(this);
        btn_repeat.setOnClickListener(this);
        btn_volume.setOnClickListener(this);

        //audio
        mp = new MediaPlayer();
        // A lesson changed with repeat on keeps repeating.
        mp.setLooping(isLoop);
        try {
            AssetFileDescriptor descriptor;
            // Lesson 5 opens the asset "5.mp3"; if opening or preparing fails the error is only
            // printed.
            String audiofile = num_lesson + ".mp3";
            descriptor = getActivity().getAssets().openFd(audiofile);
            mp.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // A synchronous prepare, so getDuration below already has the length.
            mp.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }

        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // The bar's range matches STREAM_MUSIC, so each progress step is one stream volume index.
        volumeSeekbar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeSeekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        volumeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also runs when the mute button calls setProgress, so the icon and stream volume
                // follow both the drag and the button.
                if (progress > 0) {
                    btn_volume.setBackgroundResource(R.drawable.img_btn_volume);
                } else {
                    btn_volume.setBackgroundResource(R.drawable.img_btn_volume_stop);
                }
                // Flag 0 changes the volume without showing the system volume panel.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress,
                        0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // With the maximum set to the duration and the refresh writing getCurrentPosition, the
        // bar's units are milliseconds.
        seek_bar.setMax(mp.getDuration());

        // If the query returns no rows the list is empty and get(0) throws.
        txt_title.setText(arr_kaiwa_title.get(0));

        // Returning false lets the SeekBar still handle the touch and move its thumb. The listener
        // runs before that handling, so each event seeks to the progress left by the event before
        // it.
        seek_bar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                seekChange(v);
                return false;
            }
        });

        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // With looping on, playback keeps going, so the play state and button are left
                // unchanged. Otherwise the next Play starts from the beginning.
                if (!isLoop) {
                    isPlayed = false;
                    btn_play_pause.setBackgroundResource(R.drawable.img_btn_play);
                    mp.seekTo(0);
                }
            }
        });
        // The refresh of the player before a lesson change ends, so one refresh runs at a time.
        seekHandler.removeCallbacks(run);
        seekUpdation();

        // Pause playback when a call rings or is answered
        PhoneStateListener phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                // A ringing call and an answered call are handled the same way: pause, reset the
                // button, and record the call.
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    mp.pause();
                    isPlayed = false;
                    btn_play_pause.setBackgroundResource(R.drawable.img_btn_play);
                    isIncomingCall = true;
                } else if(state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    mp.pause();
                    isPlayed = false;
                    btn_play_pause.setBackgroundResource(R.drawable.img_btn_play);
                    isIncomingCall = true;
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };
        TelephonyManager mgr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // getSystemService may return null, and then no call listener is registered.
        if(mgr != null) {
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    private void initControl(View view, ArrayList<String> arrayListTitle, ArrayList<String> arrayListContent) {
    }

    /**
     * A released player cannot be used again, so mp is set to null and the caller must create a
     * new one.
     */
    private void stopPlaying() {
        if(mp != null) {
            isPlayed = false;
            btn_play_pause.setBackgroundResource(R.drawable.img_btn_play);
            mp.stop();
            mp.release();
            mp = null;
        }
    }
    Runnable run = new Runnable() {
        @Override
        public void run() {
            seekUpdation();
        }
    };
    /**
     * Reads mp on every tick, so it relies on the player set by initView and on the refresh being
     * removed before the view goes away.
     */
    public void seekUpdation() {
        seek_bar.setProgress(mp.getCurrentPosition());
        // Each run posts itself again 1000 ms later, so one call starts a repeating refresh. initView
        // ends the one before it, and onDestroyView ends it.
        seekHandler.postDelayed(run, 1000);
    }

    /**
     * Seeks only while playing. While paused, a drag moves the thumb, but the next refresh within
     * a second puts it back at the player's position.
     */
    private void seekChange(View v) {
        if (mp.isPlaying()) {
            SeekBar sb = (SeekBar) v;
            mp.seekTo(sb.getProgress());
        }
    }

    /**
     * Each call runs a fresh query and returns that column's values in cursor row order.
     */
    public ArrayList<String> getKaiwa1(int numLesson, int column) {
        ArrayList<String> arr = new ArrayList<String>();
        curKaiwa = db.getKaiwa1(numLesson);
        // getString is called before moveToNext, so the cursor returned by db.getKaiwa1 must
        // already be on its first row. The result has one entry per cursor row, taken from the
        // given column.
        for (int i = 0; i < curKaiwa.getCount(); i++) {
            arr.add(curKaiwa.getString(column));
            curKaiwa.moveToNext();
        }
        curKaiwa.close();
        return arr;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_play_pause:
                // onCompletion, the call listener, onPause and setUserVisibleHint also reset
                // isPlayed to false, so after any of them this press starts playback.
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
                // Looping is changed on the live player, and onCompletion checks isLoop to decide
                // whether to reset the play state.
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
                // With the volume at 7, the first press stores 7 and sets the bar to 0; the second
                // press puts the bar back to 7. setProgress fires onProgressChanged, which also
                // updates the icon and stream volume.
                if (!isStopVolume) {
                    isStopVolume = true;
                    volumeBeforeMute = volumeSeekbar.getProgress();
                    btn_volume.setBackgroundResource(R.drawable.img_btn_volume_stop);
                } else {
                    isStopVolume = false;
                    btn_volume.setBackgroundResource(R.drawable.img_btn_volume);
                }
                volumeSeekbar.setProgress(isStopVolume ? 0 : volumeBeforeMute);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeSeekbar.getProgress(),
                        0);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser && mp != null) {
            if (mp.isPlaying()) {
                mp.pause();
                btn_play_pause.setBackgroundResource(R.drawable.img_btn_play);
                isPlayed = false;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a playing player may be paused; a prepared one would turn to error.
        if (mp.isPlaying()) {
            mp.pause();
        }
        btn_play_pause.setBackgroundResource(R.drawable.img_btn_play);
        isPlayed = false;
        // Matches the registration in onResume, so lesson-change events arrive only while the
        // fragment is resumed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // After stop the player must be prepared again before start can work, so the next Play
        // press still plays.
        mp.stop();
        try {
            mp.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Subscribing to Object delivers every posted event on the main thread; only
     * ChangeLessonNumber is acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doThis(Object event) {
        if (event instanceof ChangeLessonNumber) {
            ChangeLessonNumber change = (ChangeLessonNumber) event;
            num_lesson = change.getmNumLesson();
            mTypeLesson = change.getmTypeLesson();
            // The old player is released before initView builds a new one. getView returns the
            // existing view, so the same widgets get fresh listeners.
            stopPlaying();
            initView(getView());
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the refresh so run no longer writes to a seek bar whose view is gone.
        seekHandler.removeCallbacks(run);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
}
