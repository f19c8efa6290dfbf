/*
 * Maps a reply holding a "status" string and a "data" array of MessageModel items, with getters
 * and setters that read and replace each field directly.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.model_match.MessageModel;

public class MessageResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private ArrayList<MessageModel> messageModelArray;

    public MessageResponse() {
    }

    /**
     * Stores the caller's list reference as is, with the list argument ahead of the status
     * argument.
     */
    public MessageResponse(ArrayList<MessageModel> messageModelArray, String status) {

        this.messageModelArray = messageModelArray;
        this.status = status;
    }

    public ArrayList<MessageModel> getMessageModelArray() {
        return messageModelArray;
    }

    public void setMessageModelArray(ArrayList<MessageModel> messageModelArray) {
        this.messageModelArray = messageModelArray;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
