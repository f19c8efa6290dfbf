/*
 * Models one user record with 29 fields, each bound by @SerializedName to a Gson key equal to its
 * field name. The fields cover identity and tokens, profile values such as name and avatar, int
 * balances such as coin, ticket and goldenTicket, contact and bank Strings, four det slots, and
 * the trailing now and h Strings. Instances come from Gson, from the empty constructor plus
 * setters, from the 29-argument constructor, or from the 28-argument one that omits id. Every
 * accessor reads or replaces one field with no validation or conversion, so whatever the caller or
 * the input supplies is kept as is.
 */
package elsavia.brain.game.com.quizcraft.model_match;

import com.google.gson.annotations.SerializedName;

public class Client2Model {
    @SerializedName("id")
    private int id;
    @SerializedName("token")
    private String token;
    @SerializedName("authToken")
    private String authToken;
    @SerializedName("username")
    private String username;
    /**
     * Gson reads this key into an int, unlike the String username, so the incoming value has to be
     * numeric and within int range.
     */
    @SerializedName("password")
    private int password;
    @SerializedName("name")
    private String name;
    @SerializedName("avatar")
    private int avatar;
    @SerializedName("card")
    private int card;
    /**
     * active, lvl, vip and isBaba are plain ints, not booleans, so any int value is accepted and
     * no range is enforced in this class.
     */
    @SerializedName("active")
    private int active;
    @SerializedName("lvl")
    private int lvl;
    @SerializedName("coin")
    private int coin;
    @SerializedName("newChance")
    private int newChance;
    @SerializedName("ticket")
    private int ticket;
    @SerializedName("goldenTicket")
    private int goldenTicket;
    @SerializedName("vip")
    private int vip;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    /**
     * totalEarn, coin and userPoint are each set on their own. No method keeps any sum or relation
     * between them.
     */
    @SerializedName("totalEarn")
    private int totalEarn;
    /**
     * sheba, bankName and shebaOwnerName are three independent Strings, none checked for format,
     * length or null.
     */
    @SerializedName("sheba")
    private String sheba;
    @SerializedName("bankName")
    private String bankName;
    @SerializedName("shebaOwnerName")
    private String shebaOwnerName;
    @SerializedName("userPoint")
    private int userPoint;
    @SerializedName("det1")
    private String det1;
    @SerializedName("det2")
    private String det2;
    @SerializedName("det3")
    private String det3;
    @SerializedName("det4")
    private String det4;
    @SerializedName("isBaba")
    private int isBaba;
    /**
     * now is a String stored as received, and no parsing or time arithmetic happens in this class.
     */
    @SerializedName("now")
    private String now;
    @SerializedName("h")
    private String h;

    /**
     * Leaves all ints at 0 and all Strings null. A key absent from Gson input keeps those same
     * values when Gson builds through this constructor.
     */
    public Client2Model() {
    }

    /**
     * Arguments follow field order exactly. Long runs share a type, such as the nine ints from
     * avatar through vip, so swapping two of them compiles without error but fills the wrong
     * fields.
     */
    public Client2Model(int id, String token, String authToken, String username, int password, String name, int avatar, int card, int active, int lvl, int coin, int newChance, int ticket, int goldenTicket, int vip, String email, String phone, int totalEarn, String sheba, String bankName, String shebaOwnerName, int userPoint, String det1, String det2, String det3, String det4, int isBaba, String now, String h) {
        this.id = id;
        this.token = token;
        this.authToken = authToken;
        this.username = username;
        this.password = password;
        this.name = name;
        this.avatar = avatar;
        this.card = card;
        this.active = active;
        this.lvl = lvl;
        this.coin = coin;
        this.newChance = newChance;
        this.ticket = ticket;
        this.goldenTicket = goldenTicket;
        this.vip = vip;
        this.email = email;
        this.phone = phone;
        this.totalEarn = totalEarn;
        this.sheba = sheba;
        this.bankName = bankName;
        this.shebaOwnerName = shebaOwnerName;
        this.userPoint = userPoint;
        this.det1 = det1;
        this.det2 = det2;
        this.det3 = det3;
        this.det4 = det4;
        this.isBaba = isBaba;
        this.now = now;
        this.h = h;
    }

    /**
     * Same order as the full constructor minus the leading id, so id stays 0 until setId is
     * called, and a Gson write of the object then carries 0 under the id key.
     */
    public Client2Model(String token, String authToken, String username, int password, String name, int avatar, int card, int active, int lvl, int coin, int newChance, int ticket, int goldenTicket, int vip, String email, String phone, int totalEarn, String sheba, String bankName, String shebaOwnerName, int userPoint, String det1, String det2, String det3, String det4, int isBaba, String now, String h) {
        this.token = token;
        this.authToken = authToken;
        this.username = username;
        this.password = password;
        this.name = name;
        this.avatar = avatar;
        this.card = card;
        this.active = active;
        this.lvl = lvl;
        this.coin = coin;
        this.newChance = newChance;
        this.ticket = ticket;
        this.goldenTicket = goldenTicket;
        this.vip = vip;
        this.email = email;
        this.phone = phone;
        this.totalEarn = totalEarn;
        this.sheba = sheba;
        this.bankName = bankName;
        this.shebaOwnerName = shebaOwnerName;
        this.userPoint = userPoint;
        this.det1 = det1;
        this.det2 = det2;
        this.det3 = det3;
        this.det4 = det4;
        this.isBaba = isBaba;
        this.now = now;
        this.h = h;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAvatar() {
        return avatar;
    }

    public void setAvatar(int avatar) {
        this.avatar = avatar;
    }

    public int getCard() {
        return card;
    }

    public void setCard(int card) {
        this.card = card;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getLvl() {
        return lvl;
    }

    public void setLvl(int lvl) {
        this.lvl = lvl;
    }

    public int getCoin() {
        return coin;
    }

    /**
     * Replaces the coin count outright rather than adding to it. Raising a balance means reading
     * it with getCoin and writing the sum back, and no overflow check guards that sum.
     */
    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getNewChance() {
        return newChance;
    }

    public void setNewChance(int newChance) {
        this.newChance = newChance;
    }

    public int getTicket() {
        return ticket;
    }

    /**
     * Like coin, ticket is overwritten rather than incremented, and goldenTicket is tracked
     * separately with no link between the two.
     */
    public void setTicket(int ticket) {
        this.ticket = ticket;
    }

    public int getGoldenTicket() {
        return goldenTicket;
    }

    public void setGoldenTicket(int goldenTicket) {
        this.goldenTicket = goldenTicket;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getTotalEarn() {
        return totalEarn;
    }

    public void setTotalEarn(int totalEarn) {
        this.totalEarn = totalEarn;
    }

    public String getSheba() {
        return sheba;
    }

    public void setSheba(String sheba) {
        this.sheba = sheba;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getShebaOwnerName() {
        return shebaOwnerName;
    }

    public void setShebaOwnerName(String shebaOwnerName) {
        this.shebaOwnerName = shebaOwnerName;
    }

    public int getUserPoint() {
        return userPoint;
    }

    public void setUserPoint(int userPoint) {
        this.userPoint = userPoint;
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

    public int getIsBaba() {
        return isBaba;
    }

    public void setIsBaba(int isBaba) {
        this.isBaba = isBaba;
    }

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }
}
