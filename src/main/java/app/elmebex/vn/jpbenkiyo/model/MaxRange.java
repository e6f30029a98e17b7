/*
 * Bundles six string values, one each for kanji, listening, reading, structure, vocabulary and
 * game, as a plain bean with an empty constructor and paired accessors.
 */
package app.elmebex.vn.jpbenkiyo.model;

public class MaxRange {
    /**
     * Each field stays null until it is set, because the empty constructor assigns nothing.
     */
    private String kanji, listening, reading, structure, vocabulary, game;

    public MaxRange() {
    }

    /**
     * Routes every argument through its setter, so construction and later updates take the same
     * path; the argument order must be kanji, listening, reading, structure, vocabulary, game.
     */
    public MaxRange(String kanji, String listening, String reading, String structure, String vocabulary, String game) {
        setKanji(kanji);
        setListening(listening);
        setReading(reading);
        setStructure(structure);
        setVocabulary(vocabulary);
        setGame(game);
    }

    public String getKanji() {
        return kanji;
    }

    public void setKanji(String kanji) {
        this.kanji = kanji;
    }

    public String getListening() {
        return listening;
    }

    public void setListening(String listening) {
        this.listening = listening;
    }

    public String getReading() {
        return reading;
    }

    public void setReading(String reading) {
        this.reading = reading;
    }

    public String getStructure() {
        return structure;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public String getVocabulary() {
        return vocabulary;
    }

    public void setVocabulary(String vocabulary) {
        this.vocabulary = vocabulary;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }
}
