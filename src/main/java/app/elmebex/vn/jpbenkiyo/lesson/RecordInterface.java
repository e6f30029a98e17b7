/*
 * Declares four callbacks for playing a word, recording, replaying and stopping sound.
 */
package app.elmebex.vn.jpbenkiyo.lesson;

public interface RecordInterface {
    void playSoundFileWord(int pId);

    void playSoundFileRecord(boolean start);

    void recordSound(boolean start);

    void stopFilePlaying();
}
