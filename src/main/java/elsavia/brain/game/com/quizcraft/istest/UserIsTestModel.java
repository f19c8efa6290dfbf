/*
 * Holds one user record that Gson maps to and from JSON by the annotated keys: an int id, name,
 * phone, token and email strings, and the ints avatar, card and clever. Gson fills it through the
 * empty constructor; the two value constructors are for code, and the accessors only copy values
 * with no checks.
 */
package elsavia.brain.game.com.quizcraft.istest;

import com.google.gson.annotations.SerializedName;

public class UserIsTestModel {
    /**
     * A key missing from incoming JSON leaves its int field at 0 or its String field at null.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("token")
    private String token;
    @SerializedName("email")
    private String email;
    @SerializedName("avatar")
    private int avatar;
    @SerializedName("card")
    private int card;
    @SerializedName("clever")
    private int clever;

    public UserIsTestModel() {
    }

    /**
     * Phone, token and email are adjacent Strings, so swapping two of them compiles and sends each
     * under the wrong key.
     */
    public UserIsTestModel(int id, String name, String phone, String token, String email, int avatar, int card, int clever) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.token = token;
        this.email = email;
        this.avatar = avatar;
        this.card = card;
        this.clever = clever;
    }

    /**
     * Leaves id at 0, which Gson still writes out as "id":0 because int fields are never omitted.
     */
    public UserIsTestModel(String name, String phone, String token, String email, int avatar, int card, int clever) {
        this.name = name;
        this.phone = phone;
        this.token = token;
        this.email = email;
        this.avatar = avatar;
        this.card = card;
        this.clever = clever;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public int getClever() {
        return clever;
    }

    public void setClever(int clever) {
        this.clever = clever;
    }
}
