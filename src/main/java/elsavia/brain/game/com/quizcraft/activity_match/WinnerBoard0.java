/*
 * Holds seventeen process-wide static flags, stop and stop1 to stop16, all false when the class
 * loads; any code can set or read them, and nothing here resets them.
 */
package elsavia.brain.game.com.quizcraft.activity_match;

public class WinnerBoard0 {
    public static boolean stop = false;
    public static boolean stop1 = false;
    public static boolean stop2 = false;
    public static boolean stop3 = false;
    public static boolean stop4 = false;
    public static boolean stop5 = false;
    public static boolean stop6 = false;
    public static boolean stop7 = false;
    public static boolean stop8 = false;
    public static boolean stop9 = false;
    public static boolean stop10 = false;
    public static boolean stop11 = false;
    public static boolean stop12 = false;
    public static boolean stop13 = false;
    public static boolean stop14 = false;
    public static boolean stop15 = false;
    public static boolean stop16 = false;
}
