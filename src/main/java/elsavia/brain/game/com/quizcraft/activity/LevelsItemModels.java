/*
 * Holds one Gson-mapped record made of an id and twenty-five LevelsItemModel rows; each JSON key
 * row1 to row25 fills the field of the same name. Gson builds the object by reflection and writes
 * the fields directly. Code can instead use either constructor and then read or replace rows
 * through the numbered getters and setters. Rows are stored and returned as the same object
 * references, so changing a returned row changes the one held here.
 */
package elsavia.brain.game.com.quizcraft.activity;

import com.google.gson.annotations.SerializedName;

/**
 * No no-argument constructor is declared, so Gson creates instances without running either
 * constructor. Any row whose key is missing from the JSON is left null.
 */
public class LevelsItemModels
{
    /**
     * The annotations fix the JSON keys, so renaming a Java field here does not change which key
     * fills it. id is set only by the first constructor or by Gson.
     */
    @SerializedName("id")
    private int id;
    /**
     * Each row slot holds a LevelsItemModel object whose contents this class never inspects or
     * checks.
     */
    @SerializedName("row1")
    private LevelsItemModel row1;
    @SerializedName("row2")
    private LevelsItemModel row2;
    @SerializedName("row3")
    private LevelsItemModel row3;
    @SerializedName("row4")
    private LevelsItemModel row4;
    @SerializedName("row5")
    private LevelsItemModel row5;
    @SerializedName("row6")
    private LevelsItemModel row6;
    @SerializedName("row7")
    private LevelsItemModel row7;
    @SerializedName("row8")
    private LevelsItemModel row8;
    @SerializedName("row9")
    private LevelsItemModel row9;
    @SerializedName("row10")
    private LevelsItemModel row10;
    @SerializedName("row11")
    private LevelsItemModel row11;
    @SerializedName("row12")
    private LevelsItemModel row12;
    @SerializedName("row13")
    private LevelsItemModel row13;
    @SerializedName("row14")
    private LevelsItemModel row14;
    @SerializedName("row15")
    private LevelsItemModel row15;
    @SerializedName("row16")
    private LevelsItemModel row16;
    @SerializedName("row17")
    private LevelsItemModel row17;
    @SerializedName("row18")
    private LevelsItemModel row18;
    @SerializedName("row19")
    private LevelsItemModel row19;
    @SerializedName("row20")
    private LevelsItemModel row20;
    @SerializedName("row21")
    private LevelsItemModel row21;
    @SerializedName("row22")
    private LevelsItemModel row22;
    @SerializedName("row23")
    private LevelsItemModel row23;
    @SerializedName("row24")
    private LevelsItemModel row24;
    @SerializedName("row25")
    private LevelsItemModel row25;

    /**
     * Arguments go to row1 through row25 strictly by position. Because all twenty-five share one
     * type, swapping two of them still compiles and stores the rows in the wrong slots.
     */
    public LevelsItemModels(int id, LevelsItemModel row1, LevelsItemModel row2, LevelsItemModel row3, LevelsItemModel row4, LevelsItemModel row5, LevelsItemModel row6, LevelsItemModel row7, LevelsItemModel row8, LevelsItemModel row9, LevelsItemModel row10, LevelsItemModel row11, LevelsItemModel row12, LevelsItemModel row13, LevelsItemModel row14, LevelsItemModel row15, LevelsItemModel row16, LevelsItemModel row17, LevelsItemModel row18, LevelsItemModel row19, LevelsItemModel row20, LevelsItemModel row21, LevelsItemModel row22, LevelsItemModel row23, LevelsItemModel row24, LevelsItemModel row25) {
        this.id = id;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;
        this.row9 = row9;
        this.row10 = row10;
        this.row11 = row11;
        this.row12 = row12;
        this.row13 = row13;
        this.row14 = row14;
        this.row15 = row15;
        this.row16 = row16;
        this.row17 = row17;
        this.row18 = row18;
        this.row19 = row19;
        this.row20 = row20;
        this.row21 = row21;
        this.row22 = row22;
        this.row23 = row23;
        this.row24 = row24;
        this.row25 = row25;
    }

    /**
     * Works like the constructor above but takes no id, so id keeps the int default of 0. Nothing
     * else in this class sets it afterwards.
     */
    public LevelsItemModels(LevelsItemModel row1, LevelsItemModel row2, LevelsItemModel row3, LevelsItemModel row4, LevelsItemModel row5, LevelsItemModel row6, LevelsItemModel row7, LevelsItemModel row8, LevelsItemModel row9, LevelsItemModel row10, LevelsItemModel row11, LevelsItemModel row12, LevelsItemModel row13, LevelsItemModel row14, LevelsItemModel row15, LevelsItemModel row16, LevelsItemModel row17, LevelsItemModel row18, LevelsItemModel row19, LevelsItemModel row20, LevelsItemModel row21, LevelsItemModel row22, LevelsItemModel row23, LevelsItemModel row24, LevelsItemModel row25) {
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;
        this.row9 = row9;
        this.row10 = row10;
        this.row11 = row11;
        this.row12 = row12;
        this.row13 = row13;
        this.row14 = row14;
        this.row15 = row15;
        this.row16 = row16;
        this.row17 = row17;
        this.row18 = row18;
        this.row19 = row19;
        this.row20 = row20;
        this.row21 = row21;
        this.row22 = row22;
        this.row23 = row23;
        this.row24 = row24;
        this.row25 = row25;
    }

    /**
     * Returns the stored row reference itself. The result is null if the row was never set or was
     * missing from the JSON.
     */
    public LevelsItemModel getRow1() {
        return row1;
    }

    /**
     * Replaces the row reference without any check, so passing null is accepted and empties the
     * slot.
     */
    public void setRow1(LevelsItemModel row1) {
        this.row1 = row1;
    }

    public LevelsItemModel getRow2() {
        return row2;
    }

    public void setRow2(LevelsItemModel row2) {
        this.row2 = row2;
    }

    public LevelsItemModel getRow3() {
        return row3;
    }

    public void setRow3(LevelsItemModel row3) {
        this.row3 = row3;
    }

    public LevelsItemModel getRow4() {
        return row4;
    }

    public void setRow4(LevelsItemModel row4) {
        this.row4 = row4;
    }

    public LevelsItemModel getRow5() {
        return row5;
    }

    public void setRow5(LevelsItemModel row5) {
        this.row5 = row5;
    }

    public LevelsItemModel getRow6() {
        return row6;
    }

    public void setRow6(LevelsItemModel row6) {
        this.row6 = row6;
    }

    public LevelsItemModel getRow7() {
        return row7;
    }

    public void setRow7(LevelsItemModel row7) {
        this.row7 = row7;
    }

    public LevelsItemModel getRow8() {
        return row8;
    }

    public void setRow8(LevelsItemModel row8) {
        this.row8 = row8;
    }

    public LevelsItemModel getRow9() {
        return row9;
    }

    public void setRow9(LevelsItemModel row9) {
        this.row9 = row9;
    }

    /**
     * The getters and setters for slots 2 to 25 behave exactly like those for row1, each touching
     * only its own field.
     */
    public LevelsItemModel getRow10() {
        return row10;
    }

    public void setRow10(LevelsItemModel row10) {
        this.row10 = row10;
    }

    public LevelsItemModel getRow11() {
        return row11;
    }

    public void setRow11(LevelsItemModel row11) {
        this.row11 = row11;
    }

    public LevelsItemModel getRow12() {
        return row12;
    }

    public void setRow12(LevelsItemModel row12) {
        this.row12 = row12;
    }

    public LevelsItemModel getRow13() {
        return row13;
    }

    public void setRow13(LevelsItemModel row13) {
        this.row13 = row13;
    }

    public LevelsItemModel getRow14() {
        return row14;
    }

    public void setRow14(LevelsItemModel row14) {
        this.row14 = row14;
    }

    public LevelsItemModel getRow15() {
        return row15;
    }

    public void setRow15(LevelsItemModel row15) {
        this.row15 = row15;
    }

    public LevelsItemModel getRow16() {
        return row16;
    }

    public void setRow16(LevelsItemModel row16) {
        this.row16 = row16;
    }

    public LevelsItemModel getRow17() {
        return row17;
    }

    public void setRow17(LevelsItemModel row17) {
        this.row17 = row17;
    }

    public LevelsItemModel getRow18() {
        return row18;
    }

    public void setRow18(LevelsItemModel row18) {
        this.row18 = row18;
    }

    public LevelsItemModel getRow19() {
        return row19;
    }

    public void setRow19(LevelsItemModel row19) {
        this.row19 = row19;
    }

    public LevelsItemModel getRow20() {
        return row20;
    }

    public void setRow20(LevelsItemModel row20) {
        this.row20 = row20;
    }

    public LevelsItemModel getRow21() {
        return row21;
    }

    public void setRow21(LevelsItemModel row21) {
        this.row21 = row21;
    }

    public LevelsItemModel getRow22() {
        return row22;
    }

    public void setRow22(LevelsItemModel row22) {
        this.row22 = row22;
    }

    public LevelsItemModel getRow23() {
        return row23;
    }

    public void setRow23(LevelsItemModel row23) {
        this.row23 = row23;
    }

    public LevelsItemModel getRow24() {
        return row24;
    }

    public void setRow24(LevelsItemModel row24) {
        this.row24 = row24;
    }

    /**
     * This is the last of the twenty-five slots. There is no indexed access, so code that walks
     * all rows has to call each getter by name.
     */
    public LevelsItemModel getRow25() {
        return row25;
    }

    /**
     * Like the other setters, it only swaps the reference. Gson does not call setters when filling
     * the object; it writes the fields directly.
     */
    public void setRow25(LevelsItemModel row25) {
        this.row25 = row25;
    }
}
