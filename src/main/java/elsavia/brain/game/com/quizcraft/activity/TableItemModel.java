/*
 * Gson-mapped row of seventeen ints: an id plus four numbered slots each for prize, back, star and
 * level, read from JSON keys of the same names. It holds no logic; each field has a plain getter
 * and setter. Gson builds it through the empty constructor, so any key absent from the JSON leaves
 * its field at 0.
 */
package elsavia.brain.game.com.quizcraft.activity;

import com.google.gson.annotations.SerializedName;

public class TableItemModel {
    @SerializedName("id")
    private int id;
    /**
     * The four prize fields map one to one to the JSON keys prize1 to prize4, as do the back, star
     * and level groups below; being primitive ints, none can tell 0 from an absent key.
     */
    @SerializedName("prize1")
    private int prize1;
    @SerializedName("prize2")
    private int prize2;
    @SerializedName("prize3")
    private int prize3;
    @SerializedName("prize4")
    private int prize4;
    @SerializedName("back1")
    private int back1;
    @SerializedName("back2")
    private int back2;
    @SerializedName("back3")
    private int back3;
    @SerializedName("back4")
    private int back4;
    @SerializedName("star1")
    private int star1;
    @SerializedName("star2")
    private int star2;
    @SerializedName("star3")
    private int star3;
    @SerializedName("star4")
    private int star4;
    @SerializedName("level1")
    private int level1;
    @SerializedName("level2")
    private int level2;
    @SerializedName("level3")
    private int level3;
    @SerializedName("level4")
    private int level4;

    /**
     * Used by Gson, which then sets the fields directly by reflection; no setter runs during
     * parsing.
     */
    public TableItemModel() {
    }

    /**
     * Seventeen int arguments in the order id, prize1 to prize4, back1 to back4, star1 to star4,
     * level1 to level4; since all share one type, a swapped pair still compiles and silently lands
     * in the wrong field.
     */
    public TableItemModel(int id, int prize1, int prize2, int prize3, int prize4, int back1, int back2, int back3, int back4, int star1, int star2, int star3, int star4, int level1, int level2, int level3, int level4) {
        this.id = id;
        this.prize1 = prize1;
        this.prize2 = prize2;
        this.prize3 = prize3;
        this.prize4 = prize4;
        this.back1 = back1;
        this.back2 = back2;
        this.back3 = back3;
        this.back4 = back4;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.level1 = level1;
        this.level2 = level2;
        this.level3 = level3;
        this.level4 = level4;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPrize1() {
        return prize1;
    }

    public void setPrize1(int prize1) {
        this.prize1 = prize1;
    }

    public int getPrize2() {
        return prize2;
    }

    public void setPrize2(int prize2) {
        this.prize2 = prize2;
    }

    public int getPrize3() {
        return prize3;
    }

    public void setPrize3(int prize3) {
        this.prize3 = prize3;
    }

    public int getPrize4() {
        return prize4;
    }

    public void setPrize4(int prize4) {
        this.prize4 = prize4;
    }

    public int getBack1() {
        return back1;
    }

    public void setBack1(int back1) {
        this.back1 = back1;
    }

    public int getBack2() {
        return back2;
    }

    public void setBack2(int back2) {
        this.back2 = back2;
    }

    public int getBack3() {
        return back3;
    }

    public void setBack3(int back3) {
        this.back3 = back3;
    }

    public int getBack4() {
        return back4;
    }

    public void setBack4(int back4) {
        this.back4 = back4;
    }

    public int getStar1() {
        return star1;
    }

    public void setStar1(int star1) {
        this.star1 = star1;
    }

    public int getStar2() {
        return star2;
    }

    public void setStar2(int star2) {
        this.star2 = star2;
    }

    public int getStar3() {
        return star3;
    }

    public void setStar3(int star3) {
        this.star3 = star3;
    }

    public int getStar4() {
        return star4;
    }

    public void setStar4(int star4) {
        this.star4 = star4;
    }

    public int getLevel1() {
        return level1;
    }

    public void setLevel1(int level1) {
        this.level1 = level1;
    }

    public int getLevel2() {
        return level2;
    }

    public void setLevel2(int level2) {
        this.level2 = level2;
    }

    public int getLevel3() {
        return level3;
    }

    public void setLevel3(int level3) {
        this.level3 = level3;
    }

    public int getLevel4() {
        return level4;
    }

    public void setLevel4(int level4) {
        this.level4 = level4;
    }
}
