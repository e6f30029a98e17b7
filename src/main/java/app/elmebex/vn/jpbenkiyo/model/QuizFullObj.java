package app.elmebex.vn.jpbenkiyo.model;

/**
 * A question of a full trial test: a contest question with its number, as text, in the test.
 */
public class QuizFullObj extends QuizObj {
    private String id;

    public QuizFullObj() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
