/*
 * Holds one kanji entry tied to a lesson ID: an image reference, a meaning and several text
 * fields, with a no-argument constructor plus getters and setters so it can be filled field by
 * field.
 */
package app.elmebex.vn.jpbenkiyo.model;

public class Kanji {

    private int kanjiLessonID;
    private String kanjiMean, kanjiAmkun, kanjiAmon, kanjiImage, kanjiTumoi;

    public Kanji(){

    }

    /**
     * The parameter order differs from the field order: image comes second, and kanjiAmon comes
     * before kanjiAmkun, so callers must match positions. The meaning is stored as given, without
     * uppercasing.
     */
    public Kanji(int kanjiLessonID, String kanjiImage, String mean, String kanjiAmon, String kanjiAmkun, String kanjiTumoi){
        this.kanjiLessonID = kanjiLessonID;
        this.kanjiImage = kanjiImage;
        this.kanjiMean = mean;
        this.kanjiAmkun = kanjiAmkun;
        this.kanjiAmon = kanjiAmon;
        this.kanjiTumoi = kanjiTumoi;
    }

    public String getKanjiImage() { return kanjiImage; }
    public void setKanjiImage(String image) { this.kanjiImage = image; }

    public String getKanjiAmkun() { return kanjiAmkun; }
    public void setKanjiAmkun(String kanjiAmkun) { this.kanjiAmkun = kanjiAmkun; }

    public String getKanjiAmon() { return kanjiAmon; }
    public void setKanjiAmon(String kanjiAmon) { this.kanjiAmon = kanjiAmon; }

    public String getKanjiTumoi() { return kanjiTumoi; }
    public void setKanjiTumoi(String kanjiTumoi) { this.kanjiTumoi = kanjiTumoi; }

    public String getKanjiMean() { return kanjiMean; }
    /**
     * Only this setter uppercases the meaning, so a meaning set here and one set through the
     * constructor can differ in case.
     */
    public void setKanjiMean(String mean) { kanjiMean = mean.toUpperCase();}

    public int getKanjiLessonID() { return kanjiLessonID; }
    public void setKanjiLessonID(int kanjiLessonID) { this.kanjiLessonID = kanjiLessonID; }
}
