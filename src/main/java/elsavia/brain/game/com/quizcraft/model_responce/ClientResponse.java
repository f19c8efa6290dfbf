/*
 * Maps a reply with a status String and a data array of ClientModel items, which Gson builds using
 * the list's declared element type.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.model.ClientModel;

public class ClientResponse {
    @SerializedName("status")
    private String status;

    /**
     * If the reply has no data key, Gson leaves this list null rather than empty.
     */
    @SerializedName("data")
    private ArrayList<ClientModel> clients;

    public ClientResponse() {
    }

    public ClientResponse(ArrayList<ClientModel> clients, String status) {
        this.clients = clients;
        this.status = status;
    }

    public ArrayList<ClientModel> getClients() {
        return clients;
    }

    public void setClients(ArrayList<ClientModel> clients) {
        this.clients = clients;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
