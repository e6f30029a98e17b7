/*
 * Holds one vocabulary word for a lesson: romaji, kanji and meaning text under an int lesson ID.
 * The four-argument constructor goes through the setters, so its kanji handling matches a direct
 * setter call.
 */
package app.elmebex.vn.jpbenkiyo.model;

public class NewWord {
    private int lesson_id;
    private String newword_romaji, newword_kanji, newword_mean;

    public NewWord(){

    }

    public NewWord(int lesson_id, String romaji, String kanji, String mean){
        setLesson_id(lesson_id);
        setNewword_romaji(romaji);
        setNewword_kanji(kanji);
        setNewword_mean(mean);
    }

    public int getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(int lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getNewword_romaji() {
        return newword_romaji;
    }

    public void setNewword_romaji(String newword_romaji) {
        this.newword_romaji = newword_romaji;
    }

    public String getNewword_kanji() {
        return newword_kanji;
    }

    /**
     * A null kanji is stored as an empty string, so getNewword_kanji does not return null once
     * this setter has run; the other string fields keep nulls as given.
     */
    public void setNewword_kanji(String newword_kanji) {
        if (newword_kanji == null)
            this.newword_kanji = "";
        else
            this.newword_kanji = newword_kanji;
    }

    public String getNewword_mean() {
        return newword_mean;
    }

    public void setNewword_mean(String newword_mean) {
        this.newword_mean = newword_mean;
    }

}
