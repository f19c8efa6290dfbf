/*
 * Holds one multiple-choice question for Gson: the question text, four answer Strings in separate
 * fields, an int rightAnswer and a String det, each bound to the JSON key in its annotation.
 */
package elsavia.brain.game.com.quizcraft.model_match;

import com.google.gson.annotations.SerializedName;

public class QuestionModel {
    @SerializedName("id")
    private int id;
    @SerializedName("question")
    private String question;
    /**
     * The four answers are separate fields rather than a list, so the JSON must carry them as keys
     * answer1 to answer4; a missing one stays null.
     */
    @SerializedName("answer1")
    private String answer1;
    @SerializedName("answer2")
    private String answer2;
    @SerializedName("answer3")
    private String answer3;
    @SerializedName("answer4")
    private String answer4;
    /**
     * Stored as given with no range check, so nothing here ties its value to one of the four
     * answer fields; a missing key reads as 0.
     */
    @SerializedName("rightAnswer")
    private int rightAnswer;
    @SerializedName("det")
    private String det;

    public QuestionModel() {
    }

    /**
     * Assigns all eight fields in declaration order; the four answer Strings are adjacent, so
     * swapping two of them compiles silently.
     */
    public QuestionModel(int id, String question, String answer1, String answer2, String answer3, String answer4, int rightAnswer, String det) {
        this.id = id;
        this.question = question;
        this.answer1 = answer1;
        this.answer2 = answer2;
        this.answer3 = answer3;
        this.answer4 = answer4;
        this.rightAnswer = rightAnswer;
        this.det = det;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer1() {
        return answer1;
    }

    public void setAnswer1(String answer1) {
        this.answer1 = answer1;
    }

    public String getAnswer2() {
        return answer2;
    }

    public void setAnswer2(String answer2) {
        this.answer2 = answer2;
    }

    public String getAnswer3() {
        return answer3;
    }

    public void setAnswer3(String answer3) {
        this.answer3 = answer3;
    }

    public String getAnswer4() {
        return answer4;
    }

    public void setAnswer4(String answer4) {
        this.answer4 = answer4;
    }

    public int getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(int rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public String getDet() {
        return det;
    }

    public void setDet(String det) {
        this.det = det;
    }
}
