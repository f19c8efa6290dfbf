/*
 * Gson model for an app record: an id, a version code and a version name (both kept as strings),
 * and four free text fields det1 to det4.
 */
package elsavia.brain.game.com.quizcraft.model;

import com.google.gson.annotations.SerializedName;

public class AppModel {
    @SerializedName("id")
    private int id;

    /**
     * Stored as text, so compare it numerically only after parsing, since as strings "10" sorts
     * before "9".
     */
    @SerializedName("versionCode")
    private String versionCode;

    @SerializedName("versionName")
    private String versionName;

    @SerializedName("det1")
    private String det1;

    @SerializedName("det2")
    private String det2;

    @SerializedName("det3")
    private String det3;

    @SerializedName("det4")
    private String det4;

    /**
     * Gson builds through this constructor and fills fields by reflection, so keys missing from
     * the JSON keep their defaults: null for strings and 0 for id.
     */
    public AppModel() {
    }

    /**
     * Leaves id at 0 and the det fields null.
     */
    public AppModel(String versionCode, String versionName) {
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    /**
     * id is not a parameter, so it stays 0 until setId or parsing sets it.
     */
    public AppModel(String versionCode, String versionName, String det1, String det2, String det3, String det4) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.det1 = det1;
        this.det2 = det2;
        this.det3 = det3;
        this.det4 = det4;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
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
