/*
 * Holds one counting row: an id, a date kept as a raw String with no parsing, and four int
 * counters under the keys bazar, myket, google and det. Gson can map it both ways through the
 * annotations. Hand-built instances come from the empty constructor plus setters, or from the
 * six-argument constructor, which has no variant without id.
 */
package elsavia.brain.game.com.quizcraft.model;

import com.google.gson.annotations.SerializedName;

public class UserCountModel {

    @SerializedName("id")
    private int id;

    @SerializedName("date")
    private String date;

    @SerializedName("bazar")
    private int bazar;

    @SerializedName("myket")
    private int myket;

    @SerializedName("google")
    private int google;

    @SerializedName("det")
    private int det;

    public UserCountModel() {
    }

    /**
     * After id and date, the four int counters follow in field order, and nothing checks that they
     * are non-negative.
     */
    public UserCountModel(int id, String date, int bazar, int myket, int google, int det) {
        this.id = id;
        this.date = date;
        this.bazar = bazar;
        this.myket = myket;
        this.google = google;
        this.det = det;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getBazar() {
        return bazar;
    }

    public void setBazar(int bazar) {
        this.bazar = bazar;
    }

    public int getMyket() {
        return myket;
    }

    public void setMyket(int myket) {
        this.myket = myket;
    }

    public int getGoogle() {
        return google;
    }

    public void setGoogle(int google) {
        this.google = google;
    }

    public int getDet() {
        return det;
    }

    public void setDet(int det) {
        this.det = det;
    }
}
