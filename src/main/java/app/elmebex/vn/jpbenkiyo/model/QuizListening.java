/*
 * Holds one listening question: its category, question and answer text, correct value, lyric,
 * audio URL and key ID, plus a flag for whether the lyric is shown. Because it is Serializable,
 * every field must stay serializable; today all of them are strings or a boolean.
 */
package app.elmebex.vn.jpbenkiyo.model;

import java.io.Serializable;

public class QuizListening implements Serializable {

    private String category;
    private String correct;
    private String question;
    private String answer;
    private String lyric;
    private String urlMp3;
    private String keyId;
    /**
     * This is display state that neither constructor sets, so it starts false until setShowLyric
     * changes it.
     */
    private boolean isShowLyric;

    public QuizListening() {
    }

    /**
     * Takes the seven content fields in this order and leaves the lyric flag at false.
     */
    public QuizListening(String category, String correct, String question, String answer, String lyric, String urlMp3, String keyId) {
        this.category = category;
        this.correct = correct;
        this.question = question;
        this.answer = answer;
        this.lyric = lyric;
        this.urlMp3 = urlMp3;
        this.keyId = keyId;

    }

    public String getLyric() {
        return lyric;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public String getUrlMp3() {
        return urlMp3;
    }

    public void setUrlMp3(String urlMp3) {
        this.urlMp3 = urlMp3;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCorrect() {
        return correct;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * The getter isShowLyric and the setter setShowLyric follow bean naming for a boolean property
     * called showLyric.
     */
    public boolean isShowLyric() {
        return isShowLyric;
    }

    public void setShowLyric(boolean showLyric) {
        isShowLyric = showLyric;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }
}
