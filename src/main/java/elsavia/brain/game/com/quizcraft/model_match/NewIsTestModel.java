/*
 * Holds a user's token, phone, name and email plus two int values, avatar and card, as a Gson data
 * object; each field binds to the JSON key in its annotation, and the accessors read or replace it
 * with no checks.
 */
package elsavia.brain.game.com.quizcraft.model_match;

import com.google.gson.annotations.SerializedName;

public class NewIsTestModel {
    @SerializedName("token")
    private String token;
    @SerializedName("phone")
    private String phone;
    @SerializedName("name")
    private String name;
    @SerializedName("avatar")
    private int avatar;
    @SerializedName("card")
    private int card;
    @SerializedName("email")
    private String email;

    /**
     * Gson calls this no-argument constructor and then sets only the keys present, so absent
     * Strings stay null and absent ints stay 0.
     */
    public NewIsTestModel() {
    }

    /**
     * Arguments are assigned in declaration order; token, phone and name are all Strings, so
     * swapped arguments still compile.
     */
    public NewIsTestModel(String token, String phone, String name, int avatar, int card, String email) {
        this.token = token;
        this.phone = phone;
        this.name = name;
        this.avatar = avatar;
        this.card = card;
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
