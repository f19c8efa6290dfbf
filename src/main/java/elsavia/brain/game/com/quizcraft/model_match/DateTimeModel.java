/*
 * Groups date and time pieces: an int array, a String array, a monthDays String, a week int and
 * two timezone ints, all set through the single six-argument constructor. It carries no
 * @SerializedName annotations. Both arrays are stored and returned by reference, so a caller that
 * edits the array from getDate or getTime changes this object's state too.
 */
package elsavia.brain.game.com.quizcraft.model_match;

public class DateTimeModel {

    /**
     * Nothing here fixes the array's length or what each index holds. Readers and builders of the
     * object must agree on that layout themselves.
     */
    private int[] date;

    private String[] time;

    private String monthDays;

    private int week;

    private int timezone1;

    private int timezone2;

    public DateTimeModel(int[] date, String[] time, String monthDays, int week, int timezone1, int timezone2) {
        this.date = date;
        this.time = time;
        this.monthDays = monthDays;
        this.week = week;
        this.timezone1 = timezone1;
        this.timezone2 = timezone2;
    }

    public int[] getDate() {
        return date;
    }

    public void setDate(int[] date) {
        this.date = date;
    }

    public String[] getTime() {
        return time;
    }

    public void setTime(String[] time) {
        this.time = time;
    }

    public String getMonthDays() {
        return monthDays;
    }

    public void setMonthDays(String monthDays) {
        this.monthDays = monthDays;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getTimezone1() {
        return timezone1;
    }

    public void setTimezone1(int timezone1) {
        this.timezone1 = timezone1;
    }

    public int getTimezone2() {
        return timezone2;
    }

    public void setTimezone2(int timezone2) {
        this.timezone2 = timezone2;
    }
}
