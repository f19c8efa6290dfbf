/*
 * Carries three ints, id, np and ra, under Gson keys of the same names, with an empty constructor,
 * a full one, and one that leaves id at 0.
 */
package elsavia.brain.game.com.quizcraft.model;

import com.google.gson.annotations.SerializedName;

public class RoboJumpModel {

    @SerializedName("np")
    private int np;

    @SerializedName("ra")
    private int ra;

    @SerializedName("id")
    private int id;

    public RoboJumpModel() {
    }

    /**
     * Parameters come in the order id, np, ra, unlike the field order, and all are int, so a
     * mix-up compiles silently.
     */
    public RoboJumpModel(int id, int np, int ra) {
        this.id = id;
        this.np = np;
        this.ra = ra;
    }

    public RoboJumpModel(int np, int ra) {
        this.np = np;
        this.ra = ra;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNp() {
        return np;
    }

    public void setNp(int np) {
        this.np = np;
    }

    public int getRa() {
        return ra;
    }

    public void setRa(int ra) {
        this.ra = ra;
    }
}
