/*
 * Holds sign-up data for Gson: a username, an int password, a token and four Strings det1 to det4,
 * each bound to the matching JSON key.
 */
package elsavia.brain.game.com.quizcraft.model_match;

import com.google.gson.annotations.SerializedName;

public class SignupModel {
    @SerializedName("username")
    private String username;
    /**
     * Declared as an int, so it travels as a JSON number that must fit in 32 bits; a missing key
     * leaves it at 0.
     */
    @SerializedName("password")
    private int password;
    @SerializedName("token")
    private String token;
    /**
     * The four det fields are independent keys det1 to det4; Gson fills each one only if its own
     * key is present.
     */
    @SerializedName("det1")
    private String det1;
    @SerializedName("det2")
    private String det2;
    @SerializedName("det3")
    private String det3;
    @SerializedName("det4")
    private String det4;

    public SignupModel() {
    }

    /**
     * Parameters follow field order, and the five Strings after the password sit side by side, so
     * misordered token or det values still compile.
     */
    public SignupModel(String username, int password, String token, String det1, String det2, String det3, String det4) {
        this.username = username;
        this.password = password;
        this.token = token;
        this.det1 = det1;
        this.det2 = det2;
        this.det3 = det3;
        this.det4 = det4;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getPassword() {
        return password;
    }

    public void setPassword(int password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDet1() {
        return det1;
    }

    public void setDet1(String det1) {
        this.det1 = det1;
    }

    public String getDet2() {
        return det2;
    }

    public void setDet2(String det2) {
        this.det2 = det2;
    }

    public String getDet3() {
        return det3;
    }

    public void setDet3(String det3) {
        this.det3 = det3;
    }

    public String getDet4() {
        return det4;
    }

    public void setDet4(String det4) {
        this.det4 = det4;
    }
}
