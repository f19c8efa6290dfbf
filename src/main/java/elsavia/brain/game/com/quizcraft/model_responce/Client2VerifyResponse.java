/*
 * Has the same shape as Client2Response0: a "status" string plus one Client2Model object under
 * "data", both read through plain getters.
 */
package elsavia.brain.game.com.quizcraft.model_responce;

import com.google.gson.annotations.SerializedName;

import elsavia.brain.game.com.quizcraft.model_match.Client2Model;

public class Client2VerifyResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private Client2Model clients2;

    public Client2VerifyResponse() {
    }

    /**
     * Argument order is object first, status second; neither is checked for null before being
     * stored.
     */
    public Client2VerifyResponse(Client2Model clients2, String status) {

        this.clients2 = clients2;
        this.status = status;
    }

    public Client2Model getClients2() {
        return clients2;
    }

    public void setClients2(Client2Model clients2) {
        this.clients2 = clients2;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
