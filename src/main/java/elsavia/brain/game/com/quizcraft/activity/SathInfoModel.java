/*
 * Plain mutable holder for twelve values, ten ints and two strings, with no logic of its own. It
 * is filled either all at once through the long constructor, or field by field through setters on
 * an empty instance.
 */
package elsavia.brain.game.com.quizcraft.activity;

public class SathInfoModel
{
    /**
     * Stored as an int rather than a boolean, so any value, not only 0 and 1, is kept and read
     * back unchanged.
     */
    private int isActiveSath;
    private int level;
    private int subLevel;
    private int totalPrize;
    private int totalDiamond;
    private int pointPerLevel;
    private int coinPerLevel;
    private int subject;
    private int det1;
    private int det2;
    private String det3;
    private String det4;


    /**
     * Leaves every int at 0 and det3 and det4 at null until their setters are called.
     */
    public SathInfoModel()
    {
    }


    /**
     * Arguments are taken by position in field order. Because the ten ints share one type, a
     * swapped pair still compiles and stores values in the wrong fields.
     */
    public SathInfoModel(int isActiveSath, int level, int subLevel, int totalPrize, int totalDiamond, int pointPerLevel,
                         int coinPerLevel, int subject, int det1, int det2, String det3, String det4)
    {
        this.isActiveSath = isActiveSath;
        this.level = level;
        this.subLevel = subLevel;
        this.totalPrize = totalPrize;
        this.totalDiamond = totalDiamond;
        this.pointPerLevel = pointPerLevel;
        this.coinPerLevel = coinPerLevel;
        this.subject = subject;
        this.det1 = det1;
        this.det2 = det2;
        this.det3 = det3;
        this.det4 = det4;
    }

    public int getIsActiveSath()
    {
        return isActiveSath;
    }

    public void setIsActiveSath(int isActiveSath)
    {
        this.isActiveSath = isActiveSath;
    }

    public int getLevel()
    {
        return level;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public int getSubLevel()
    {
        return subLevel;
    }

    public void setSubLevel(int subLevel)
    {
        this.subLevel = subLevel;
    }

    /**
     * Values are plain ints with no range check, so negative or overflowed numbers pass through
     * unchanged.
     */
    public int getTotalPrize()
    {
        return totalPrize;
    }

    public void setTotalPrize(int totalPrize)
    {
        this.totalPrize = totalPrize;
    }

    public int getTotalDiamond()
    {
        return totalDiamond;
    }

    public void setTotalDiamond(int totalDiamond)
    {
        this.totalDiamond = totalDiamond;
    }

    public int getPointPerLevel()
    {
        return pointPerLevel;
    }

    public void setPointPerLevel(int pointPerLevel)
    {
        this.pointPerLevel = pointPerLevel;
    }

    public int getCoinPerLevel()
    {
        return coinPerLevel;
    }

    public void setCoinPerLevel(int coinPerLevel)
    {
        this.coinPerLevel = coinPerLevel;
    }

    public int getSubject()
    {
        return subject;
    }

    public void setSubject(int subject)
    {
        this.subject = subject;
    }

    public int getDet1()
    {
        return det1;
    }

    public void setDet1(int det1)
    {
        this.det1 = det1;
    }

    public int getDet2()
    {
        return det2;
    }

    public void setDet2(int det2)
    {
        this.det2 = det2;
    }

    /**
     * Returns the stored string reference. It is null on an instance made by the empty constructor
     * until setDet3 runs, and det4 behaves the same way.
     */
    public String getDet3()
    {
        return det3;
    }

    public void setDet3(String det3)
    {
        this.det3 = det3;
    }

    public String getDet4()
    {
        return det4;
    }

    public void setDet4(String det4)
    {
        this.det4 = det4;
    }
}
