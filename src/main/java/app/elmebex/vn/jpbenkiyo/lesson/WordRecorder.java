/*
 * Serves a word list's sound buttons through RecordInterface. playSoundFileWord speaks the word at
 * a list position with a Japanese text-to-speech engine made on first use. recordSound starts or
 * stops one microphone recording, saved as a new file in the recordings folder. Playback of the
 * newest recording is left to Utilities, which holds the player.
 */
package app.elmebex.vn.jpbenkiyo.lesson;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.model.NewWord;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The sound buttons of a word list: says a word in Japanese, records the user's voice into the
 * recordings folder and plays the newest recording back.
 */
public class WordRecorder implements RecordInterface {
    /**
     * Recording asks for all three permissions at once and starts only when every one is granted.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Context mContext;
    private final ArrayList<NewWord> mWords;
    private TextToSpeech mTextToSpeech;
    private MediaRecorder mRecorder;

    public WordRecorder(Context context, ArrayList<NewWord> words) {
        mContext = context;
        mWords = words;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void playSoundFileWord(int position) {
        if (mTextToSpeech == null) {
            // The engine is built from the application context so it does not hold on to the
            // screen that made it, and later calls reuse it.
            mTextToSpeech = new TextToSpeech(mContext.getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    mTextToSpeech.setLanguage(Locale.JAPAN);
                }
            });
        }
        NewWord word = mWords.get(position);
        // Words with no kanji are spoken from their romaji.
        String japanese = word.getNewword_kanji().isEmpty() ? word.getNewword_romaji() : word.getNewword_kanji();
        mTextToSpeech.speak(japanese, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    public void playSoundFileRecord(boolean start) {
        if (start) {
            Utilities.getInstance().playLatestFileRecorded();
        } else {
            Utilities.getInstance().stopPlayLatestFileRecorded();
        }
    }

    @Override
    public void recordSound(boolean start) {
        // Stopping when nothing is recording does nothing. After stop, the recorder is released
        // and cleared so the next start builds a new one.
        if (!start) {
            if (mRecorder != null) {
                mRecorder.stop();
                mRecorder.release();
                mRecorder = null;
                Toast.makeText(mContext, R.string.finish_record, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (!NewWordFragment.hasPermissions(mContext, PERMISSIONS)) {
            if (mContext instanceof Activity) {
                // Permissions are only requested here, so the user has to press record again once
                // they are granted.
                ActivityCompat.requestPermissions((Activity) mContext, PERMISSIONS, 0);
            }
            return;
        }
        File folder = new File(Environment.getExternalStorageDirectory(), Utilities.RECORDER_FOLDER);
        folder.mkdirs();
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        // Naming the file by the current time gives each recording its own file, and
        // playLatestFileRecorded picks the one modified last.
        mRecorder.setOutputFile(new File(folder, System.currentTimeMillis() + ".mp4").getAbsolutePath());
        try {
            mRecorder.prepare();
            mRecorder.start();
            Toast.makeText(mContext, R.string.recording, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    @Override
    public void stopFilePlaying() {
        Utilities.getInstance().stopPlayLatestFileRecorded();
    }
}
