/*
 * Gson model for an extended app record: the AppModel fields plus extra ints, four updateStore
 * strings, an ipUrl with an int needCheckIpUrl, two more strings, and created_at and updated_at
 * kept as raw text. Beyond plain getters and setters it has no logic, and each field maps to the
 * JSON key named in its annotation.
 */
package elsavia.brain.game.com.quizcraft.model;

import com.google.gson.annotations.SerializedName;

public class AppModel2 {
    @SerializedName("id")
    private int id;

    /**
     * Int fields such as this one read 0 both when the key is missing and when it is really 0, so
     * the two cases cannot be told apart.
     */
    @SerializedName("comB")
    private int comB;

    @SerializedName("comM")
    private int comM;

    /**
     * Text, not a number: compare only after parsing, since as strings "10" sorts before "9".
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
     * Four separate fields rather than a list, so each key must appear under its exact name and a
     * fifth would need a new field.
     */
    @SerializedName("updateStore1")
    private String updateStore1;

    @SerializedName("updateStore2")
    private String updateStore2;

    @SerializedName("updateStore3")
    private String updateStore3;

    @SerializedName("updateStore4")
    private String updateStore4;

    /**
     * Key matching is case-sensitive, so the JSON must spell "p" here and "PRobo", "QRobo" and
     * "FRobo" below exactly so.
     */
    @SerializedName("p")
    private int p;

    @SerializedName("PRobo")
    private int PRobo;

    @SerializedName("QRobo")
    private int QRobo;

    @SerializedName("FRobo")
    private int FRobo;

    /**
     * An int, not a boolean: any whole number parses, while a JSON true or false fails parsing.
     */
    @SerializedName("needCheckIpUrl")
    private int needCheckIpUrl;

    @SerializedName("ipUrl")
    private String ipUrl;

    @SerializedName("bazar")
    private String bazar;

    @SerializedName("myket")
    private String myket;

    /**
     * Both timestamps stay as strings with no date parsing, so their format is whatever the server
     * sends.
     */
    @SerializedName("created_at")
    private String created_at;

    @SerializedName("updated_at")
    private String updated_at;

    /**
     * Gson creates instances through this constructor and writes fields by reflection, bypassing
     * the setters.
     */
    public AppModel2() {
    }

    /**
     * Takes all 23 fields in declaration order. Many neighbours share a type, so swapping two
     * strings or two ints still compiles but puts values in the wrong fields.
     */
    public AppModel2(int id, int comB, int comM, String versionCode, String versionName, String det1, String det2, String det3, String det4, String updateStore1, String updateStore2, String updateStore3, String updateStore4, int p, int PRobo, int QRobo, int FRobo, int needCheckIpUrl, String ipUrl, String bazar, String myket, String created_at, String updated_at) {
        this.id = id;
        this.comB = comB;
        this.comM = comM;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.det1 = det1;
        this.det2 = det2;
        this.det3 = det3;
        this.det4 = det4;
        this.updateStore1 = updateStore1;
        this.updateStore2 = updateStore2;
        this.updateStore3 = updateStore3;
        this.updateStore4 = updateStore4;
        this.p = p;
        this.PRobo = PRobo;
        this.QRobo = QRobo;
        this.FRobo = FRobo;
        this.needCheckIpUrl = needCheckIpUrl;
        this.ipUrl = ipUrl;
        this.bazar = bazar;
        this.myket = myket;
        this.created_at = created_at;
        this.updated_at = updated_at;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getComB() {
        return comB;
    }

    public void setComB(int comB) {
        this.comB = comB;
    }

    public int getComM() {
        return comM;
    }

    public void setComM(int comM) {
        this.comM = comM;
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

    public String getUpdateStore1() {
        return updateStore1;
    }

    public void setUpdateStore1(String updateStore1) {
        this.updateStore1 = updateStore1;
    }

    public String getUpdateStore2() {
        return updateStore2;
    }

    public void setUpdateStore2(String updateStore2) {
        this.updateStore2 = updateStore2;
    }

    public String getUpdateStore3() {
        return updateStore3;
    }

    public void setUpdateStore3(String updateStore3) {
        this.updateStore3 = updateStore3;
    }

    public String getUpdateStore4() {
        return updateStore4;
    }

    public void setUpdateStore4(String updateStore4) {
        this.updateStore4 = updateStore4;
    }

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public int getPRobo() {
        return PRobo;
    }

    public void setPRobo(int PRobo) {
        this.PRobo = PRobo;
    }

    public int getQRobo() {
        return QRobo;
    }

    public void setQRobo(int QRobo) {
        this.QRobo = QRobo;
    }

    public int getFRobo() {
        return FRobo;
    }

    public void setFRobo(int FRobo) {
        this.FRobo = FRobo;
    }

    public int getNeedCheckIpUrl() {
        return needCheckIpUrl;
    }

    public void setNeedCheckIpUrl(int needCheckIpUrl) {
        this.needCheckIpUrl = needCheckIpUrl;
    }

    public String getIpUrl() {
        return ipUrl;
    }

    public void setIpUrl(String ipUrl) {
        this.ipUrl = ipUrl;
    }

    public String getBazar() {
        return bazar;
    }

    public void setBazar(String bazar) {
        this.bazar = bazar;
    }

    public String getMyket() {
        return myket;
    }

    public void setMyket(String myket) {
        this.myket = myket;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
