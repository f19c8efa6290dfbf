/*
 * Holds ten values that Gson reads and writes under the keys named in each @SerializedName: two
 * Strings for market and packageName, two int counters, two boolean flags and four String slots,
 * det1 to det4. There is no no-argument constructor, so code that builds one by hand must pass
 * every value through the single constructor. Gson fills the fields by their annotated keys
 * instead. The getters and setters each read or replace one field with no checks.
 */
package elsavia.brain.game.com.quizcraft.model;

import com.google.gson.annotations.SerializedName;

public class GetTokenModel {

    /**
     * Each annotation string is the key used on the wire. Renaming the Java field keeps the
     * format, while editing the string changes which key is read or written.
     */
    @SerializedName("market")
    private String market;
    @SerializedName("packageName")
    private String packageName;
    /**
     * count0 and count are separate ints with no rule linking them in this class, and neither is
     * range-checked, so negative values pass through unchanged.
     */
    @SerializedName("count0")
    private int count0;
    @SerializedName("count")
    private int count;
    @SerializedName("notGetForThisGame")
    private boolean notGetForThisGame;
    /**
     * With no field initializers, a key absent from the input leaves this flag at the Java
     * default, false.
     */
    @SerializedName("haveNotRevBefore")
    private boolean haveNotRevBefore;

    @SerializedName("det1")
    private String det1;
    @SerializedName("det2")
    private String det2;
    @SerializedName("det3")
    private String det3;
    @SerializedName("det4")
    private String det4;

    /**
     * Arguments are positional and several share a type, so swapping count0 and count, or any two
     * det strings, still compiles but stores each value in the wrong field.
     */
    public GetTokenModel(String market, String packageName, int count0, int count, boolean notGetForThisGame, boolean haveNotRevBefore, String det1, String det2, String det3, String det4) {
        this.market = market;
        this.packageName = packageName;
        this.count0 = count0;
        this.count = count;
        this.notGetForThisGame = notGetForThisGame;
        this.haveNotRevBefore = haveNotRevBefore;
        this.det1 = det1;
        this.det2 = det2;
        this.det3 = det3;
        this.det4 = det4;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getCount0() {
        return count0;
    }

    public void setCount0(int count0) {
        this.count0 = count0;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isNotGetForThisGame() {
        return notGetForThisGame;
    }

    public void setNotGetForThisGame(boolean notGetForThisGame) {
        this.notGetForThisGame = notGetForThisGame;
    }

    public boolean isHaveNotRevBefore() {
        return haveNotRevBefore;
    }

    public void setHaveNotRevBefore(boolean haveNotRevBefore) {
        this.haveNotRevBefore = haveNotRevBefore;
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
