/*
 * Searches the vocabulary list by meaning or by romaji and shows the matches in a list whose rows
 * can record and replay the user's voice. The first accepted search loads every word from the
 * database in a background task and keeps them in arrNewWordAll; later searches filter that cache
 * on the UI thread with the same substring rule. Each result adapter gets mRecordInterface, which
 * starts or stops a MediaRecorder writing a timestamped file under external storage and plays the
 * latest file through Utilities. A raw AudioRecord and AudioTrack pair share one short buffer and
 * are released in onDestroy.
 */
package app.elmebex.vn.jpbenkiyo;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.elmebex.vn.jpbenkiyo.dbadapter.NewWordAdapter;
import app.elmebex.vn.jpbenkiyo.dbhelper.DBNewWordHelper;
import app.elmebex.vn.jpbenkiyo.lesson.NewWordFragment;
import app.elmebex.vn.jpbenkiyo.lesson.RecordInterface;
import app.elmebex.vn.jpbenkiyo.model.NewWord;
import app.elmebex.vn.jpbenkiyo.util.SearchUtil;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity implements View.OnClickListener,Runnable{

    private Button mButtonSearch;
    private EditText mEditTextSearch;
    private ListView mListViewSearch;
    private TextView mTextViewNotify;

    /**
     * The index of its checked child becomes typeSearch, so the order of the radio buttons in the
     * layout decides the search field.
     */
    private RadioGroup mRadioGroupTypeSearch;

    /**
     * Empty until searchTask loads it from the database, then reused unchanged by every later
     * search.
     */
    ArrayList<NewWord> arrNewWordAll = new ArrayList<NewWord>();
    /**
     * Bound to this activity; onCreate calls createDataBase on it before any search can run.
     */
    DBNewWordHelper dbNewword = new DBNewWordHelper(this);

    /**
     * 0 filters on meaning and any other value on romaji; with no button checked the index is -1,
     * which takes the romaji branch.
     */
    public int typeSearch;
    public String nameSearch;
    /**
     * Stays true until searchTask's onPostExecute runs, so it chooses between loading from the
     * database and filtering the cache.
     */
    public boolean firstTime = true;
    /**
     * Built in onCreate and handed to every NewWordAdapter, so each row's record and play buttons
     * come back to this activity.
     */
    private RecordInterface mRecordInterface;


    //variables record
    private static final String JBENKIYO_RECORDER_FOLDER = "JBenkiyo";

    /**
     * Non-null only while a recording runs: startRecording sets it, and stopRecording or a failed
     * start clears it.
     */
    private MediaRecorder recorder = null;

    /**
     * Indexes both output_formats and file_exts, which must stay in the same order; 0 gives MPEG_4
     * with ".mp4".
     */
    private int currentFormat = 0;
    private int[] output_formats = {
            MediaRecorder.OutputFormat.MPEG_4,
            MediaRecorder.OutputFormat.THREE_GPP };
    private String[] file_exts = {
            AUDIO_RECORDER_FILE_EXT_MP4,
            AUDIO_RECORDER_FILE_EXT_3GP };

    private static final String AUDIO_RECORDER_FILE_EXT_3GP = ".3gp";
    private static final String AUDIO_RECORDER_FILE_EXT_MP4 = ".mp4";


    /**
     * Created with the activity on the main thread, so runnables posted to it run on the UI
     * thread.
     */
    final Handler mHandler = new Handler();
    final Runnable mUpdateResults = new Runnable() {
        @Override
        public void run() {
            updateResultsInUi(JBenkiyoMyApp.getInstance().getString(R.string.finish_record));
        }
    };
    //var for record
    private int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
    int frequency = 11025;
    /**
     * Fifty times the smallest playback buffer for 11025 Hz mono 16-bit; a minimum of 1024 would
     * give 51200. The same number sizes the recorder's buffer and counts the shorts in buffer.
     */
    int bufferSize = AudioTrack.getMinBufferSize
            (frequency,AudioFormat.CHANNEL_OUT_MONO,
                    audioEncoding )*50;
    /**
     * Created when the activity is constructed, before any permission check, and read only by
     * record().
     */
    public AudioRecord audioRecord = new AudioRecord
            (MediaRecorder.AudioSource.MIC,frequency,AudioFormat.
                    CHANNEL_IN_MONO,audioEncoding,bufferSize);

    /**
     * Streaming playback with a 4096-byte internal buffer; run() feeds it from buffer.
     */
    public AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
            frequency, AudioFormat.CHANNEL_OUT_MONO,
            audioEncoding, 4096, AudioTrack.MODE_STREAM);

    /**
     * Filled by record() and played back by run().
     */
    short[] buffer = new short[bufferSize];
        /**
         * Event Listener for recording error
         */
    private MediaRecorder.OnErrorListener errorListener = new MediaRecorder.OnErrorListener() {
        @Override
        public void onError(MediaRecorder mediaRecorder, int i, int i2) {
            Toast.makeText(SearchActivity.this, "Error: " + i + ", " + i2, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Event Listener for recording information
     */
    private MediaRecorder.OnInfoListener infoListener = new MediaRecorder.OnInfoListener() {
        @Override
        public void onInfo(MediaRecorder mediaRecorder, int i, int i2) {
            Toast.makeText(SearchActivity.this, "Warning: " + i + ", " + i2 , Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search);
        try {
            dbNewword.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // recordSound(true) starts a new recording and false stops it; playSoundFileRecord toggles
        // playback of the most recent file.
        mRecordInterface = new RecordInterface() {
            @Override
            public void recordSound(boolean isFinish) {
                if (isFinish) {
                    startRecording();
                } else {
                    stopRecording();
                }
            }

            @Override
            public void playSoundFileRecord(boolean isPlay) {
                if (isPlay) {
                    Utilities.getInstance().playLatestFileRecorded();
                } else {
                    Utilities.getInstance().stopPlayLatestFileRecorded();
                }
            }

            // Playing a word's own audio is not handled on this screen, so the method does
            // nothing.
            @Override
            public void playSoundFileWord(int position) {

            }

            @Override
            public void stopFilePlaying() {
                Utilities.getInstance().stopPlayLatestFileRecorded();
            }
        };
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.title_search));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mButtonSearch = (Button)(findViewById(R.id.buttonSearch));
        mEditTextSearch = (EditText)(findViewById(R.id.editTextSearch));
        mListViewSearch = (ListView)(findViewById(R.id.listViewSearch));
        mTextViewNotify = (TextView)(findViewById(R.id.textViewNotify));
        mRadioGroupTypeSearch = (RadioGroup)(findViewById(R.id.radioGroupTypeSearch));

        mButtonSearch.setOnClickListener(this);
        mListViewSearch.setAdapter(null);

    }

    @Override
    public void onClick(View v) {
        // The search button is the only view given this listener.
        if(v.getId() == R.id.buttonSearch) {
            eventOnClickButtonSearch();
        }
    }
    /**
     * Hides the keyboard, then checks the input in order: blank or whitespace-only text shows a
     * notice and clears the list; text that is exactly one apostrophe shows the no-results notice
     * and keeps the list; text that SearchUtil flags shows another notice and clears the list. The
     * apostrophe test uses the untrimmed text, so " ' " passes on to SearchUtil.
     */
    private void eventOnClickButtonSearch(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditTextSearch.getWindowToken(), 0);
        if(mEditTextSearch.getText().toString() == null || mEditTextSearch.getText().toString().trim().equals("")){
            mTextViewNotify.setVisibility(View.VISIBLE);
            mTextViewNotify.setText("Xin h\u00e3y nh\u1eadp t\u1eeb \u0111\u1ec3 t\u00ecm ki\u1ebfm !");
            mListViewSearch.setAdapter(null);
        }else{
            if(mEditTextSearch.getText().toString().equals("'")){
                mTextViewNotify.setVisibility(View.VISIBLE);
                mTextViewNotify.setText("Kh\u00f4ng t\u00ecm \u0111\u01b0\u1ee3c k\u1ebft qu\u1ea3 n\u00e0o");
            }else{
                if(SearchUtil.getInstance().checkSpecialCharacter(mEditTextSearch.getText().toString().trim()) == true){
                    mTextViewNotify.setVisibility(View.VISIBLE);
                    mTextViewNotify.setText("T\u1eeb b\u1ea1n nh\u1eadp c\u00f3 ch\u1ee9a k\u00ed t\u1ef1 \u0111\u1eb7c bi\u1ec7t.Xin nh\u1eadp l\u1ea1i!");
                    mListViewSearch.setAdapter(null);
                }else{
                    // The trimmed text is the search term, so "  ta " searches for "ta".
                    nameSearch = mEditTextSearch.getText().toString().trim();
                    typeSearch = mRadioGroupTypeSearch.indexOfChild(findViewById(mRadioGroupTypeSearch.getCheckedRadioButtonId()));
                    // Only the first search goes to the database; once searchTask has run, the
                    // cache is filtered here on the UI thread.
                    if(firstTime == true){
                        searchTask searchTaskNewWord = new searchTask();
                        searchTaskNewWord.execute();
                    }else{
                        ArrayList<NewWord> arrNewWordNew = new ArrayList<NewWord>();
                        int i = 0;
                        // The match is a case-sensitive substring test: the term "ta" matches the
                        // romaji "watashi" but not "Ta".
                        for(i = 0; i < arrNewWordAll.size();i++){
                            if(typeSearch == 0){//focus vao nghia`
                                if(arrNewWordAll.get(i).getNewword_mean().contains(nameSearch) == true){
                                    arrNewWordNew.add(arrNewWordAll.get(i));
                                }
                            }else{
                                if(arrNewWordAll.get(i).getNewword_romaji().contains(nameSearch) == true){
                                    arrNewWordNew.add(arrNewWordAll.get(i));
                                }
                            }
                        }
                        if(arrNewWordNew.size() == 0){
                            mTextViewNotify.setText("Kh\u00f4ng t\u00ecm \u0111\u01b0\u1ee3c k\u1ebft qu\u1ea3 n\u00e0o");
                        }else{
                            // The match count is shown in bold red through Html.fromHtml.
                            mTextViewNotify.setText(Html.fromHtml("\u0110\u00e3 t\u00ecm th\u1ea5y <font color=\"#FF0000\"><b>"+arrNewWordNew.size()+"</b></font> k\u1ebft qu\u1ea3 ph\u00f9 h\u1ee3p"));
                        }
                        // The list is cleared first, then a new adapter is set on the filtered
                        // words.
                        mListViewSearch.setAdapter(null);
                        mListViewSearch.setAdapter(new NewWordAdapter(this,arrNewWordNew,typeSearch,mRecordInterface,0));

                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        // Only raw playback that is currently playing is paused; a MediaRecorder recording keeps
        // running.
        if(audioTrack != null) {
            if(audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING)
                audioTrack.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the cached list, which is empty until the first search has loaded it; once a
        // search has shown its results, they stay.
        if(firstTime)
            mListViewSearch.setAdapter(new NewWordAdapter(this, arrNewWordAll, typeSearch, mRecordInterface, 0));
    }

    @Override
    public void onDestroy() {
        // A recording still running is stopped and saved first, then both raw audio objects are
        // released and cannot be used again.
        stopRecording();
        audioRecord.release();
        audioTrack.release();
        super.onDestroy();
    }

    //********************************** Below code is handler for Record File **********************************//

    /**
     * Shows the recording notice as a toast
     * @param status unused
     */
    private void updateResultsInUi(String status) {
        Toast.makeText(getBaseContext(),JBenkiyoMyApp.getInstance().getString(R.string.recording),
                Toast.LENGTH_LONG).show();
    }

    /**
     * Start record thread
     */
    private void record_thread() {
        // The recording notice is posted to the UI thread before and after the blocking record()
        // call, so the background thread never touches views.
        Thread myThread = new Thread(new Runnable() {
            public void run() {
                // Runs the result on the UI thread.
                mHandler.post(mUpdateResults);
                record();
                mHandler.post(mUpdateResults);
            }
        });
        myThread.start();
    }

    /**
     * Records audio into the buffer, logging when recording fails
     */
    public void record() {
        // One blocking read of up to bufferSize shorts, then stop; any failure, including a
        // missing microphone permission, is caught and only logged.
        try {
            audioRecord.startRecording();
            audioRecord.read(buffer,0,bufferSize);
            audioRecord.stop();
        } catch (Throwable t) {
            Log.e("AudioExamplesRaw","Recording Failed");
        }
    }

    @Override
    public void run() {
        // Plays buffer on the calling thread, passing one short per write at offset i, so all
        // bufferSize samples are queued in order.
        audioTrack.play();
        for(int i = 0; i < bufferSize;i++)
        {
            audioTrack.write(buffer,i,1);
        }
    }

    private String getFilename(){
        // Builds "<external storage>/JBenkiyo/<current millis><ext>", creating the folder first if
        // needed; the timestamp keeps each recording's name distinct.
        String filepath = Environment.getExternalStorageDirectory().getPath();
        File file = new File(filepath,JBENKIYO_RECORDER_FOLDER);
        if(!file.exists()){
            file.mkdirs();
        }
        return (file.getAbsolutePath() + "/" + System.currentTimeMillis() + file_exts[currentFormat]);
    }

    /**
     * function start record
     */
    private void startRecording(){
        // Without the microphone permission setAudioSource throws, so the user is asked for it.
        if (!NewWordFragment.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            return;
        }
        // A recording still running, as when another word's microphone is tapped, is ended first.
        stopRecording();
        Toast.makeText(getBaseContext(),JBenkiyoMyApp.getInstance().getString(R.string.recording),
                Toast.LENGTH_LONG).show();
        recorder = new MediaRecorder();

        // MediaRecorder needs this order: source, then output format, then encoder and output
        // file, then prepare and start. The encoder is AMR_NB whichever container currentFormat
        // picks.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(output_formats[currentFormat]);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(getFilename());

        recorder.setOnErrorListener(errorListener);
        recorder.setOnInfoListener(infoListener);

        // If prepare or start fails, the recorder is released and cleared, so a later
        // stopRecording skips it.
        try {
            recorder.prepare();
            recorder.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
        } catch (IOException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
        }
    }
    /**
     * Function stop record
     */
    private void stopRecording(){
        // Does nothing if no recording was started or it failed to start; clearing recorder
        // afterwards makes a second stop a no-op.
        if(null != recorder){
            // stop, reset and release follow MediaRecorder's state order; the finish toast appears
            // only when a recording was actually running.
            recorder.stop();
            recorder.reset();
            recorder.release();
            recorder = null;
            Toast.makeText(getBaseContext(), JBenkiyoMyApp.getInstance().getString(R.string.finish_record),
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Loads every word off the UI thread, filters it with the same rule as the cached path, then
     * shows the results on the UI thread.
     */
    public class searchTask extends AsyncTask<Void,Void,ArrayList<NewWord>> {
        private ProgressDialog dialog;
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected ArrayList<NewWord> doInBackground(Void... params) {
            ArrayList<NewWord> arrNewWordNew = new ArrayList<NewWord>();
            int i = 0;
            // Replaces the cache from the background thread; the UI thread reads it again only
            // after firstTime turns false in onPostExecute.
            arrNewWordAll = Utilities.getInstance().getNewWord(0,true, dbNewword);
            for(i = 0; i < arrNewWordAll.size();i++){
                if(typeSearch == 0){//focus vao nghia`
                    // Uses the nameSearch and typeSearch set in eventOnClickButtonSearch before
                    // execute, so the filter matches the search that was clicked.
                    if(arrNewWordAll.get(i).getNewword_mean().contains(nameSearch) == true){
                        arrNewWordNew.add(arrNewWordAll.get(i));
                    }
                }else{
                    if(arrNewWordAll.get(i).getNewword_romaji().contains(nameSearch) == true){
                        arrNewWordNew.add(arrNewWordAll.get(i));
                    }
                }
            }
            return arrNewWordNew;
        }

        @Override
        protected void onPostExecute(ArrayList<NewWord> arr) {
            if(arr.size() == 0){
                mTextViewNotify.setText("Kh\u00f4ng t\u00ecm \u0111\u01b0\u1ee3c k\u1ebft qu\u1ea3 n\u00e0o");
            }else{
                mTextViewNotify.setText(Html.fromHtml("\u0110\u00e3 t\u00ecm th\u1ea5y <font color=\"#FF0000\"><b>"+arr.size()+"</b></font> k\u1ebft qu\u1ea3 ph\u00f9 h\u1ee3p"));
            }
            mListViewSearch.setAdapter(null);
            mListViewSearch.setAdapter(new NewWordAdapter(SearchActivity.this,arr,typeSearch,mRecordInterface,0));
            // From now on searches filter the cache, and onResume no longer swaps the list back to
            // every word.
            firstTime = false;
        }
    }

}
