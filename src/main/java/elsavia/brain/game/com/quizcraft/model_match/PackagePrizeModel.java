/*
 * Carries one prize-package record: an id, a date string and four families of counters (newChance,
 * ticket, goldenTicket, coin), each with eleven int slots numbered 0 through 10. Gson fills it
 * through @SerializedName keys that match the field names one for one, starting from the all-zero
 * object the no-arg constructor makes; the 46-argument constructor instead sets every field at
 * once. Each field has one getter and one setter, and no method takes an index, so code that walks
 * the slots must name each accessor explicitly.
 */
package elsavia.brain.game.com.quizcraft.model_match;

import com.google.gson.annotations.SerializedName;

public class PackagePrizeModel {

    /**
     * The id and date sit outside the four families; date is kept as raw text and never parsed
     * here.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("date")
    private String date;
    /**
     * First of the eleven newChance slots. The explicit 0 matches the int default, so an object
     * from the no-arg constructor, or parsed from JSON that omits this key, reports 0 for the
     * slot.
     */
    @SerializedName("newChance0")
    private int newChance0 = 0;
    @SerializedName("newChance1")
    private int newChance1 = 0;
    @SerializedName("newChance2")
    private int newChance2 = 0;
    @SerializedName("newChance3")
    private int newChance3 = 0;
    @SerializedName("newChance4")
    private int newChance4 = 0;
    @SerializedName("newChance5")
    private int newChance5 = 0;
    @SerializedName("newChance6")
    private int newChance6 = 0;
    @SerializedName("newChance7")
    private int newChance7 = 0;
    @SerializedName("newChance8")
    private int newChance8 = 0;
    @SerializedName("newChance9")
    private int newChance9 = 0;
    @SerializedName("newChance10")
    private int newChance10 = 0;
    /**
     * Ticket slots share the 0 to 10 numbering of newChance, but slots with the same index are
     * linked by the suffix only; nothing in the class ties ticket3 to newChance3.
     */
    @SerializedName("ticket0")
    private int ticket0 = 0;
    @SerializedName("ticket1")
    private int ticket1 = 0;
    @SerializedName("ticket2")
    private int ticket2 = 0;
    @SerializedName("ticket3")
    private int ticket3 = 0;
    @SerializedName("ticket4")
    private int ticket4 = 0;
    @SerializedName("ticket5")
    private int ticket5 = 0;
    @SerializedName("ticket6")
    private int ticket6 = 0;
    @SerializedName("ticket7")
    private int ticket7 = 0;
    @SerializedName("ticket8")
    private int ticket8 = 0;
    @SerializedName("ticket9")
    private int ticket9 = 0;
    @SerializedName("ticket10")
    private int ticket10 = 0;
    /**
     * goldenTicket is a separate family with its own keys, so the JSON key goldenTicket4 fills
     * goldenTicket4 and never touches ticket4.
     */
    @SerializedName("goldenTicket0")
    private int goldenTicket0 = 0;
    @SerializedName("goldenTicket1")
    private int goldenTicket1 = 0;
    @SerializedName("goldenTicket2")
    private int goldenTicket2 = 0;
    @SerializedName("goldenTicket3")
    private int goldenTicket3 = 0;
    @SerializedName("goldenTicket4")
    private int goldenTicket4 = 0;
    @SerializedName("goldenTicket5")
    private int goldenTicket5 = 0;
    @SerializedName("goldenTicket6")
    private int goldenTicket6 = 0;
    @SerializedName("goldenTicket7")
    private int goldenTicket7 = 0;
    @SerializedName("goldenTicket8")
    private int goldenTicket8 = 0;
    @SerializedName("goldenTicket9")
    private int goldenTicket9 = 0;
    @SerializedName("goldenTicket10")
    private int goldenTicket10 = 0;
    /**
     * The coin family closes the field list; like the others it is plain int, so any int value,
     * negatives included, passes through unchanged.
     */
    @SerializedName("coin0")
    private int coin0 = 0;
    @SerializedName("coin1")
    private int coin1 = 0;
    @SerializedName("coin2")
    private int coin2 = 0;
    @SerializedName("coin3")
    private int coin3 = 0;
    @SerializedName("coin4")
    private int coin4 = 0;
    @SerializedName("coin5")
    private int coin5 = 0;
    @SerializedName("coin6")
    private int coin6 = 0;
    @SerializedName("coin7")
    private int coin7 = 0;
    @SerializedName("coin8")
    private int coin8 = 0;
    @SerializedName("coin9")
    private int coin9 = 0;
    @SerializedName("coin10")
    private int coin10 = 0;

    /**
     * With this constructor present, Gson starts from an object whose 44 counters and id are 0 and
     * whose date is null, then overwrites only the keys found in the JSON.
     */
    public PackagePrizeModel() {
    }

    /**
     * Arguments are purely positional: id is 1st, date 2nd, newChance K is at 3+K, ticket K at
     * 14+K, goldenTicket K at 25+K and coin K at 36+K, so coin10 is the 46th. Since 45 of them are
     * int, swapping two compiles without warning and stores values in the wrong slots; a coin
     * amount passed 14th lands in ticket0.
     */
    public PackagePrizeModel(int id, String date, int newChance0, int newChance1, int newChance2, int newChance3, int newChance4, int newChance5, int newChance6, int newChance7, int newChance8, int newChance9, int newChance10, int ticket0, int ticket1, int ticket2, int ticket3, int ticket4, int ticket5, int ticket6, int ticket7, int ticket8, int ticket9, int ticket10, int goldenTicket0, int goldenTicket1, int goldenTicket2, int goldenTicket3, int goldenTicket4, int goldenTicket5, int goldenTicket6, int goldenTicket7, int goldenTicket8, int goldenTicket9, int goldenTicket10, int coin0, int coin1, int coin2, int coin3, int coin4, int coin5, int coin6, int coin7, int coin8, int coin9, int coin10) {
        this.id = id;
        this.date = date;
        this.newChance0 = newChance0;
        this.newChance1 = newChance1;
        this.newChance2 = newChance2;
        this.newChance3 = newChance3;
        this.newChance4 = newChance4;
        this.newChance5 = newChance5;
        this.newChance6 = newChance6;
        this.newChance7 = newChance7;
        this.newChance8 = newChance8;
        this.newChance9 = newChance9;
        this.newChance10 = newChance10;
        this.ticket0 = ticket0;
        this.ticket1 = ticket1;
        this.ticket2 = ticket2;
        this.ticket3 = ticket3;
        this.ticket4 = ticket4;
        this.ticket5 = ticket5;
        this.ticket6 = ticket6;
        this.ticket7 = ticket7;
        this.ticket8 = ticket8;
        this.ticket9 = ticket9;
        this.ticket10 = ticket10;
        this.goldenTicket0 = goldenTicket0;
        this.goldenTicket1 = goldenTicket1;
        this.goldenTicket2 = goldenTicket2;
        this.goldenTicket3 = goldenTicket3;
        this.goldenTicket4 = goldenTicket4;
        this.goldenTicket5 = goldenTicket5;
        this.goldenTicket6 = goldenTicket6;
        this.goldenTicket7 = goldenTicket7;
        this.goldenTicket8 = goldenTicket8;
        this.goldenTicket9 = goldenTicket9;
        this.goldenTicket10 = goldenTicket10;
        this.coin0 = coin0;
        this.coin1 = coin1;
        this.coin2 = coin2;
        this.coin3 = coin3;
        this.coin4 = coin4;
        this.coin5 = coin5;
        this.coin6 = coin6;
        this.coin7 = coin7;
        this.coin8 = coin8;
        this.coin9 = coin9;
        this.coin10 = coin10;
    }

    /**
     * Accessors come in getter/setter pairs in the same order as the fields: id, date, then each
     * family from index 0 to 10.
     */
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

    /**
     * Setters store the value as given with no bounds or sum checks, so setNewChance0(-5) leaves
     * newChance0 at -5 for every later reader.
     */
    public int getNewChance0() {
        return newChance0;
    }

    public void setNewChance0(int newChance0) {
        this.newChance0 = newChance0;
    }

    public int getNewChance1() {
        return newChance1;
    }

    public void setNewChance1(int newChance1) {
        this.newChance1 = newChance1;
    }

    public int getNewChance2() {
        return newChance2;
    }

    public void setNewChance2(int newChance2) {
        this.newChance2 = newChance2;
    }

    public int getNewChance3() {
        return newChance3;
    }

    public void setNewChance3(int newChance3) {
        this.newChance3 = newChance3;
    }

    public int getNewChance4() {
        return newChance4;
    }

    public void setNewChance4(int newChance4) {
        this.newChance4 = newChance4;
    }

    public int getNewChance5() {
        return newChance5;
    }

    public void setNewChance5(int newChance5) {
        this.newChance5 = newChance5;
    }

    public int getNewChance6() {
        return newChance6;
    }

    public void setNewChance6(int newChance6) {
        this.newChance6 = newChance6;
    }

    public int getNewChance7() {
        return newChance7;
    }

    public void setNewChance7(int newChance7) {
        this.newChance7 = newChance7;
    }

    public int getNewChance8() {
        return newChance8;
    }

    public void setNewChance8(int newChance8) {
        this.newChance8 = newChance8;
    }

    public int getNewChance9() {
        return newChance9;
    }

    public void setNewChance9(int newChance9) {
        this.newChance9 = newChance9;
    }

    public int getNewChance10() {
        return newChance10;
    }

    public void setNewChance10(int newChance10) {
        this.newChance10 = newChance10;
    }

    /**
     * To read a slot chosen at run time, such as ticket for index n, a caller must map n to
     * getTicket0 through getTicket10 itself; an index above 10 has no accessor.
     */
    public int getTicket0() {
        return ticket0;
    }

    public void setTicket0(int ticket0) {
        this.ticket0 = ticket0;
    }

    public int getTicket1() {
        return ticket1;
    }

    public void setTicket1(int ticket1) {
        this.ticket1 = ticket1;
    }

    public int getTicket2() {
        return ticket2;
    }

    public void setTicket2(int ticket2) {
        this.ticket2 = ticket2;
    }

    public int getTicket3() {
        return ticket3;
    }

    public void setTicket3(int ticket3) {
        this.ticket3 = ticket3;
    }

    public int getTicket4() {
        return ticket4;
    }

    public void setTicket4(int ticket4) {
        this.ticket4 = ticket4;
    }

    public int getTicket5() {
        return ticket5;
    }

    public void setTicket5(int ticket5) {
        this.ticket5 = ticket5;
    }

    public int getTicket6() {
        return ticket6;
    }

    public void setTicket6(int ticket6) {
        this.ticket6 = ticket6;
    }

    public int getTicket7() {
        return ticket7;
    }

    public void setTicket7(int ticket7) {
        this.ticket7 = ticket7;
    }

    public int getTicket8() {
        return ticket8;
    }

    public void setTicket8(int ticket8) {
        this.ticket8 = ticket8;
    }

    public int getTicket9() {
        return ticket9;
    }

    public void setTicket9(int ticket9) {
        this.ticket9 = ticket9;
    }

    public int getTicket10() {
        return ticket10;
    }

    public void setTicket10(int ticket10) {
        this.ticket10 = ticket10;
    }

    /**
     * The golden getters return only the golden family; getGoldenTicket3 and getTicket3 read
     * separate fields that are set independently.
     */
    public int getGoldenTicket0() {
        return goldenTicket0;
    }

    public void setGoldenTicket0(int goldenTicket0) {
        this.goldenTicket0 = goldenTicket0;
    }

    public int getGoldenTicket1() {
        return goldenTicket1;
    }

    public void setGoldenTicket1(int goldenTicket1) {
        this.goldenTicket1 = goldenTicket1;
    }

    public int getGoldenTicket2() {
        return goldenTicket2;
    }

    public void setGoldenTicket2(int goldenTicket2) {
        this.goldenTicket2 = goldenTicket2;
    }

    public int getGoldenTicket3() {
        return goldenTicket3;
    }

    public void setGoldenTicket3(int goldenTicket3) {
        this.goldenTicket3 = goldenTicket3;
    }

    public int getGoldenTicket4() {
        return goldenTicket4;
    }

    public void setGoldenTicket4(int goldenTicket4) {
        this.goldenTicket4 = goldenTicket4;
    }

    public int getGoldenTicket5() {
        return goldenTicket5;
    }

    public void setGoldenTicket5(int goldenTicket5) {
        this.goldenTicket5 = goldenTicket5;
    }

    public int getGoldenTicket6() {
        return goldenTicket6;
    }

    public void setGoldenTicket6(int goldenTicket6) {
        this.goldenTicket6 = goldenTicket6;
    }

    public int getGoldenTicket7() {
        return goldenTicket7;
    }

    public void setGoldenTicket7(int goldenTicket7) {
        this.goldenTicket7 = goldenTicket7;
    }

    public int getGoldenTicket8() {
        return goldenTicket8;
    }

    public void setGoldenTicket8(int goldenTicket8) {
        this.goldenTicket8 = goldenTicket8;
    }

    public int getGoldenTicket9() {
        return goldenTicket9;
    }

    public void setGoldenTicket9(int goldenTicket9) {
        this.goldenTicket9 = goldenTicket9;
    }

    public int getGoldenTicket10() {
        return goldenTicket10;
    }

    public void setGoldenTicket10(int goldenTicket10) {
        this.goldenTicket10 = goldenTicket10;
    }

    /**
     * Coin getters follow the same pattern, returning 0 for any slot that neither the JSON nor a
     * constructor or setter has set.
     */
    public int getCoin0() {
        return coin0;
    }

    public void setCoin0(int coin0) {
        this.coin0 = coin0;
    }

    public int getCoin1() {
        return coin1;
    }

    public void setCoin1(int coin1) {
        this.coin1 = coin1;
    }

    public int getCoin2() {
        return coin2;
    }

    public void setCoin2(int coin2) {
        this.coin2 = coin2;
    }

    public int getCoin3() {
        return coin3;
    }

    public void setCoin3(int coin3) {
        this.coin3 = coin3;
    }

    public int getCoin4() {
        return coin4;
    }

    public void setCoin4(int coin4) {
        this.coin4 = coin4;
    }

    public int getCoin5() {
        return coin5;
    }

    public void setCoin5(int coin5) {
        this.coin5 = coin5;
    }

    public int getCoin6() {
        return coin6;
    }

    public void setCoin6(int coin6) {
        this.coin6 = coin6;
    }

    public int getCoin7() {
        return coin7;
    }

    public void setCoin7(int coin7) {
        this.coin7 = coin7;
    }

    public int getCoin8() {
        return coin8;
    }

    public void setCoin8(int coin8) {
        this.coin8 = coin8;
    }

    public int getCoin9() {
        return coin9;
    }

    public void setCoin9(int coin9) {
        this.coin9 = coin9;
    }

    public int getCoin10() {
        return coin10;
    }

    /**
     * Last accessor. Adding a slot 11 to any family means adding the field, its key, a constructor
     * parameter at the right position and a getter/setter pair, since every place is written out
     * by hand.
     */
    public void setCoin10(int coin10) {
        this.coin10 = coin10;
    }
}
