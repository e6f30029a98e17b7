package app.elmebex.vn.jpbenkiyo.model;

import java.io.Serializable;

/**
 * One contest question as the server stores it: the answers joined by "※", the index of the right
 * one as text, the question, and its type ("1" marks a question under a section title).
 */
public class QuizObj implements Serializable {
    private String answer;
    private String answerTrue;
    private String question;
    private String type;

    public QuizObj() {
    }

    public QuizObj(String answer, String answerTrue, String question, String type) {
        this.answer = answer;
        this.answerTrue = answerTrue;
        this.question = question;
        this.type = type;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerTrue() {
        return answerTrue;
    }

    public void setAnswerTrue(String answerTrue) {
        this.answerTrue = answerTrue;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
