/*
 * Wraps a single String bound to the JSON key sentence; Gson uses the no-argument constructor,
 * leaving the field null when the key is absent.
 */
package elsavia.brain.game.com.quizcraft.model_match;

import com.google.gson.annotations.SerializedName;

public class SentenceModel {
    @SerializedName("sentence")
    private String sentence;

    public SentenceModel() {
    }

    public SentenceModel(String sentence) {
        this.sentence = sentence;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }
}
