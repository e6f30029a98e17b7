/*
 * Holds one vocabulary entry with an ID, a lesson ID, romaji, kanji, a meaning and a sample, every
 * field a string. Unlike NewWord, it keeps the lesson ID as a string and adds the ID and sample
 * fields.
 */
package app.elmebex.vn.jpbenkiyo.model;

public class NewWordN2 {
    private String newword_id, lesson_id, newword_romaji, newword_kanji, newword_mean, newword_sample;

    public NewWordN2(){

    }

    /**
     * Assigns through the setters in parameter order; the short names romaji, kanji, mean and
     * sample map to the matching newword_ fields.
     */
    public NewWordN2(String newword_id, String lesson_id, String romaji, String kanji, String mean, String sample){
        setNewword_id(newword_id);
        setLesson_id(lesson_id);
        setNewword_romaji(romaji);
        setNewword_kanji(kanji);
        setNewword_mean(mean);
        setNewword_sample(sample);
    }

    public String getNewword_id() {
        return newword_id;
    }

    public void setNewword_id(String newword_id) {
        this.newword_id = newword_id;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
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
     * Unlike NewWord, this setter has no null check, so a null kanji stays null and callers that
     * read it must handle null.
     */
    public void setNewword_kanji(String newword_kanji) {
        this.newword_kanji = newword_kanji;
    }

    public String getNewword_mean() {
        return newword_mean;
    }

    public void setNewword_mean(String newword_mean) {
        this.newword_mean = newword_mean;
    }

    public String getNewword_sample() {
        return newword_sample;
    }

    public void setNewword_sample(String newword_sample) {
        this.newword_sample = newword_sample;
    }
}
