package app.elmebex.vn.jpbenkiyo.model;

import java.io.Serializable;

/**
 * A question of a past exam as the server stores it; radioId is the answer the user ticked (1..4,
 * 0 for none), kept while the exam is on screen.
 */
public class QuizKyu implements Serializable {
    private String id;
    private String question;
    private String answer;
    private String answerTrue;
    private String questionType;
    private int radioId;

    public QuizKyu() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getAnswerTrue() {
        return answerTrue;
    }

    public void setAnswerTrue(String answerTrue) {
        this.answerTrue = answerTrue;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public int getRadioId() {
        return radioId;
    }

    public void setRadioId(int radioId) {
        this.radioId = radioId;
    }
}
