/*
 * Gson model for a birth-date record: a name, the date as separate year, month and day ints, a
 * token, an int payment and three free text fields. The constructors route each value through the
 * setters, while Gson writes the fields directly, so any logic later added to a setter would not
 * run for parsed objects.
 */
package elsavia.brain.game.com.quizcraft.model;

import com.google.gson.annotations.SerializedName;

public class BirthModel {
    @SerializedName("id")
    private int id;

    @SerializedName("token")
    private String token;

    @SerializedName("fullName")
    private String fullName;

    /**
     * Year, month and day are stored as given with no range check, so month 13 or day 0 passes
     * through unchanged.
     */
    @SerializedName("year")
    private int year;

    @SerializedName("month")
    private int month;

    @SerializedName("day")
    private int day;

    /**
     * Plain int; 0 is both the default for a missing key and a possible real value.
     */
    @SerializedName("payment")
    private int payment;

    @SerializedName("det1")
    private String det1;

    @SerializedName("det2")
    private String det2;

    @SerializedName("det3")
    private String det3;

    public BirthModel() {
    }

    /**
     * Sets only name and date; id and payment stay 0, and token and the det fields stay null.
     */
    public BirthModel(String fullName, int year, int month, int day) {
        setFullName(fullName);
        setYear(year);
        setMonth(month);
        setDay(day);
    }

    /**
     * Sets every field, id included.
     */
    public BirthModel(int id,String token, String fullName, int year, int month, int day, int payment, String det1, String det2, String det3) {
        setId(id);
        setToken(token);
        setFullName(fullName);
        setYear(year);
        setMonth(month);
        setDay(day);
        setPayment(payment);
        setDet1(det1);
        setDet2(det2);
        setDet3(det3);
    }

    /**
     * Same as the ten-argument form without id, which stays 0 until setId or parsing sets it.
     */
    public BirthModel(String token, String fullName, int year, int month, int day, int payment, String det1, String det2, String det3) {
        setToken(token);
        setFullName(fullName);
        setYear(year);
        setMonth(month);
        setDay(day);
        setPayment(payment);
        setDet1(det1);
        setDet2(det2);
        setDet3(det3);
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

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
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
}
