/*
 * Pairs a flag String with a leagueId String, both mapped to Gson keys of the same names, with an
 * empty constructor for Gson or setters and a two-argument one.
 */
package elsavia.brain.game.com.quizcraft.model_match;

import com.google.gson.annotations.SerializedName;

public class FlagModel {

    @SerializedName("flag")
    private String flag;

    /**
     * leagueId is a String, so comparing two values needs equals, not ==.
     */
    @SerializedName("leagueId")
    private String leagueId;

    public FlagModel() {
    }

    public FlagModel(String flag, String leagueId) {
        this.flag = flag;
        this.leagueId = leagueId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }
}
