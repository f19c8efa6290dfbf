/*
 * Maps a reply carrying a "status" string and a "data" array parsed into a list of Client2Model
 * objects.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.model_match.Client2Model;

public class Client2Response {
    @SerializedName("status")
    private String status;

    /**
     * Null when "data" is absent and an empty list when the server sends an empty array, so
     * callers need both checks.
     */
    @SerializedName("data")
    private ArrayList<Client2Model> clients2;

    public Client2Response() {
    }

    public Client2Response(ArrayList<Client2Model> clients2, String status) {

        this.clients2 = clients2;
        this.status = status;
    }

    public ArrayList<Client2Model> getClients2() {
        return clients2;
    }

    public void setClients2(ArrayList<Client2Model> clients2) {
        this.clients2 = clients2;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
