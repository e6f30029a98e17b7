/*
 * Holds a character entry's type together with its Japanese and Vietnamese names as plain strings,
 * with an empty constructor and accessors so it can be built field by field.
 */
package app.elmebex.vn.jpbenkiyo.model;

public class WordCharacter {
    private String type;
    private String name_japanese;
    private String name_vietnamese;

    public WordCharacter() {
    }

    /**
     * The arguments are type, Japanese name and Vietnamese name in that order; all three are
     * stored as given, nulls included.
     */
    public WordCharacter(String type, String name_japanese, String name_vietnamese) {
        this.type = type;
        this.name_japanese = name_japanese;
        this.name_vietnamese = name_vietnamese;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName_japanese() {
        return name_japanese;
    }

    public void setName_japanese(String name_japanese) {
        this.name_japanese = name_japanese;
    }

    public String getName_vietnamese() {
        return name_vietnamese;
    }

    public void setName_vietnamese(String name_vietnamese) {
        this.name_vietnamese = name_vietnamese;
    }
}
