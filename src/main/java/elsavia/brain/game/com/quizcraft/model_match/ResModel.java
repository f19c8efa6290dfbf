/*
 * Carries five values read by Gson from the JSON keys goldenTicket, newChance, ticket, vip and h,
 * or set through the five-argument constructor, and exposes each through a getter and setter with
 * no checks or conversion.
 */
package elsavia.brain.game.com.quizcraft.model_match;

import com.google.gson.annotations.SerializedName;

public class ResModel {
    @SerializedName("goldenTicket")
    private int goldenTicket;
    @SerializedName("newChance")
    private int newChance;
    @SerializedName("ticket")
    private int ticket;
    @SerializedName("vip")
    private int vip;
    @SerializedName("h")
    private String h;

    public ResModel() {
    }

    /**
     * The first four arguments are all int and positional, so swapping goldenTicket and ticket
     * compiles silently and stores each count in the other field.
     */
    public ResModel(int goldenTicket, int newChance, int ticket, int vip, String h) {
        this.goldenTicket = goldenTicket;
        this.newChance = newChance;
        this.ticket = ticket;
        this.vip = vip;
        this.h = h;
    }

    public int getGoldenTicket() {
        return goldenTicket;
    }

    public void setGoldenTicket(int goldenTicket) {
        this.goldenTicket = goldenTicket;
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

    public void setTicket(int ticket) {
        this.ticket = ticket;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }
}
