/*
 * Holds quiz progress in Hawk key-value storage behind one lazily created shared instance. Most
 * getters read their key with a default (-1 for most ints, 0 for the daily counter, true for the
 * Ss flags), copy the value into a field and return it. Storage is therefore the real state and
 * the fields are only caches. Setters and add methods write storage, and the add methods do a
 * read-then-write increment. resetDailyGame chains private reset helpers that store starting
 * values, and several of those differ from the read defaults.
 */
package elsavia.brain.game.com.quizcraft.model;

import com.orhanobut.hawk.Hawk;

public class GameState {

    /**
     * The single shared instance, created on first request and never replaced afterwards.
     */
    private static GameState gameState;
    private int curLevel;
    private int curSubLevel;
    private int month;
    private int day;
    private int curSubject;
    /**
     * Fifteen separate state slots, each stored under its own "SubLevelStatesN" key; there is no
     * array or loop over them, so adding a slot means a new field, getter, setter and a line in
     * resetSubLevelStates.
     */
    private int subLevelStates1, subLevelStates2, subLevelStates3, subLevelStates4, subLevelStates5,
            subLevelStates6, subLevelStates7, subLevelStates8, subLevelStates9, subLevelStates10, subLevelStates11,
            subLevelStates12, subLevelStates13, subLevelStates14, subLevelStates15;
    private int nuOfSubjctSelected;
    /**
     * Eight fixed entries that nothing in this class writes; they are not persisted and are the
     * same for every run.
     */
    private int[] levelStart = {0, 3, 12, 15, 6, 9, 18, 21};
    private int subLevelResult0;
    private int subLevelResult1;
    private int subLevelResult2;
    private int levelResult0;
    private int levelResult1;
    private int levelResult2;
    /**
     * Field initializers of true match the read default and the reset value, so a fresh instance
     * and a fresh install agree before any getter runs.
     */
    private boolean ss1 = true, ss2 = true, ss3 = true, ss4 = true, ss5 = true, ss6 = true, ss7 = true, ss8 = true;
    private int subject1 = -1, subject2 = -1, subject3 = -1, subject4 = -1, subject5 = -1;
    /**
     * Defaults to 0 here and in its getter, but addDailyGameResultCounter reads with a default of
     * -1.
     */
    private int dailyGameResultCounter=0;
    private int star;
    /**
     * Mirrors the literals returned by getLevelPoint1 to getLevelPoint5 at indexes 1 to 5; no
     * method shown here reads the array.
     */
    private int[] levelPoint={0,9,12,18,24,30};

    /**
     * Calls every getter once so each cached field starts equal to what Hawk holds. The first
     * getSingletonGameState call therefore performs all these storage reads, and Hawk must be
     * usable at that moment.
     */
    private GameState() {
        getCurLevel();
        getCurSubLevel();
        getMonth();
        getDay();
        getCurSubject();
        getSubject1();
        getSubject2();
        getSubject3();
        getSubject4();
        getSubject5();
        getNuOfSubjctSelected();
        getSubLevelStates1();
        getSubLevelStates2();
        getSubLevelStates3();
        getSubLevelStates4();
        getSubLevelStates5();
        getSubLevelStates6();
        getSubLevelStates7();
        getSubLevelStates8();
        getSubLevelStates9();
        getSubLevelStates10();
        getSubLevelStates11();
        getSubLevelStates12();
        getSubLevelStates13();
        getSubLevelStates14();
        getSubLevelStates15();
        getNuOfSubjctSelected();
        getSubLevelResult0();
        getSubLevelResult1();
        getSubLevelResult2();
        getLevelResult0();
        getLevelResult1();
        getLevelResult2();
        isSs1();
        isSs2();
        isSs3();
        isSs4();
        isSs5();
        isSs6();
        isSs7();
        isSs8();
        getDailyGameResultCounter();
        getStar();
    }

    /**
     * Lazy check-then-create: the first call builds the instance and every later call returns that
     * same object.
     */
    public static GameState getSingletonGameState() {
        if (gameState == null) {
            gameState = new GameState();
        }
        return gameState;
    }

    /**
     * Returns -1 when nothing is stored; that value is distinct from the 1 that resetCurLevel
     * writes.
     */
    public int getCurLevel() {
        curLevel = Hawk.get("CurLevel", -1);
        return curLevel;
    }

    /**
     * Writes storage only and leaves the curLevel field stale until the next getCurLevel or
     * addCurLevel call.
     */
    public void setCurLevel(int curLevel) {
        Hawk.put("CurLevel", curLevel);
    }

    /**
     * Increments the stored value rather than the field. With nothing stored, -1 + 1 gives 0;
     * after resetDailyGame has stored 1, it gives 2.
     */
    public void addCurLevel() {
        curLevel = (Hawk.get("CurLevel", -1)) + 1;
        Hawk.put("CurLevel", curLevel);
    }

    /**
     * Starts the level count at 1, not at the -1 read default.
     */
    private void resetCurLevel() {
        curLevel = 1;
        Hawk.put("CurLevel", 1);
    }

    public int getCurSubLevel() {
        curSubLevel = Hawk.get("CurSubLevel", -1);
        return curSubLevel;
    }

    /**
     * With nothing stored, or after resetCurSubLevel, the result is -1 + 1 = 0, so the first
     * increment lands on index 0.
     */
    public void addCurSubLevel() {
        curSubLevel = (Hawk.get("CurSubLevel", -1)) + 1;
        Hawk.put("CurSubLevel", curSubLevel);
    }

    /**
     * Public, unlike most reset helpers, so callers can restart sub-levels without clearing the
     * rest of the daily state.
     */
    public void resetCurSubLevel() {
        Hawk.put("CurSubLevel", -1);
        curSubLevel = -1;
    }


    /**
     * Month and Day are not touched by resetDailyGame, so they persist across daily resets until a
     * setter overwrites them.
     */
    public int getMonth() {
        month = Hawk.get("Month", -1);
        return month;
    }

    public void setMonth(int month) {
        Hawk.put("Month", month);
        this.month = month;
    }

    public int getDay() {
        day = Hawk.get("Day", -1);
        return day;
    }

    public void setDay(int day) {
        Hawk.put("Day", day);
        this.day = day;
    }

    /**
     * Reads -1 both before any write and after resetCurSubject.
     */
    public int getCurSubject() {
        curSubject = Hawk.get("CurSubject", -1);
        return curSubject;
    }

    public void setCurSubject(int curSubject) {
        Hawk.put("CurSubject", curSubject);
        this.curSubject = curSubject;
    }

    private void resetCurSubject() {
        Hawk.put("CurSubject", -1);
        curSubject = -1;
    }

    /**
     * Subject1 to Subject5 read -1 when unset, and resetSubjects stores that same -1, so "never
     * chosen" and "cleared" look the same.
     */
    public int getSubject1() {
        subject1 = Hawk.get("Subject1", -1);
        return subject1;
    }

    public void setSubject1(int Subject1) {
        Hawk.put("Subject1", Subject1);
        this.subject1 = Subject1;
    }

    public int getSubject2() {
        subject2 = Hawk.get("Subject2", -1);
        return subject2;
    }

    public void setSubject2(int subject2) {
        Hawk.put("Subject2", subject2);
        this.subject2 = subject2;
    }

    public int getSubject3() {
        subject3 = Hawk.get("Subject3", -1);
        return subject3;
    }

    public void setSubject3(int subject3) {
        Hawk.put("Subject3", subject3);
        this.subject3 = subject3;
    }

    public int getSubject4() {
        subject4 = Hawk.get("Subject4", -1);
        return subject4;
    }

    public void setSubject4(int subject4) {
        Hawk.put("Subject4", subject4);
        this.subject4 = subject4;
    }

    public int getSubject5() {
        subject5 = Hawk.get("Subject5", -1);
        return subject5;
    }

    public void setSubject5(int subject5) {
        Hawk.put("Subject5", subject5);
        this.subject5 = subject5;
    }

    /**
     * Writes storage first and then the cached fields, so a getter called afterwards reads -1
     * either way.
     */
    private void resetSubjects() {
        Hawk.put("Subject1", -1);
        Hawk.put("Subject2", -1);
        Hawk.put("Subject3", -1);
        Hawk.put("Subject4", -1);
        Hawk.put("Subject5", -1);
        subject1 = -1;
        subject2 = -1;
        subject3 = -1;
        subject4 = -1;
        subject5 = -1;
    }


    /**
     * Each getter returns -1 both for a key never written and for one cleared by
     * resetSubLevelStates.
     */
    public int getSubLevelStates1() {
        subLevelStates1 = Hawk.get("SubLevelStates1", -1);
        return subLevelStates1;
    }

    /**
     * Stores any int with no range check; the other fourteen setters follow the same pattern with
     * their own key.
     */
    public void setSubLevelStates1(int SubLevelStates) {
        Hawk.put("SubLevelStates1", SubLevelStates);
        this.subLevelStates1 = SubLevelStates;
    }

    public int getSubLevelStates2() {
        subLevelStates2 = Hawk.get("SubLevelStates2", -1);
        return subLevelStates2;
    }

    public void setSubLevelStates2(int SubLevelStates) {
        Hawk.put("SubLevelStates2", SubLevelStates);
        this.subLevelStates2 = SubLevelStates;
    }

    public int getSubLevelStates3() {
        subLevelStates3 = Hawk.get("SubLevelStates3", -1);
        return subLevelStates3;
    }

    public void setSubLevelStates3(int SubLevelStates) {
        Hawk.put("SubLevelStates3", SubLevelStates);
        this.subLevelStates3 = SubLevelStates;
    }

    public int getSubLevelStates4() {
        subLevelStates4 = Hawk.get("SubLevelStates4", -1);
        return subLevelStates4;
    }

    public void setSubLevelStates4(int SubLevelStates) {
        Hawk.put("SubLevelStates4", SubLevelStates);
        this.subLevelStates4 = SubLevelStates;
    }

    public int getSubLevelStates5() {
        subLevelStates5 = Hawk.get("SubLevelStates5", -1);
        return subLevelStates5;
    }

    public void setSubLevelStates5(int SubLevelStates) {
        Hawk.put("SubLevelStates5", SubLevelStates);
        this.subLevelStates5 = SubLevelStates;
    }

    public int getSubLevelStates6() {
        subLevelStates6 = Hawk.get("SubLevelStates6", -1);
        return subLevelStates6;
    }

    public void setSubLevelStates6(int SubLevelStates) {
        Hawk.put("SubLevelStates6", SubLevelStates);
        this.subLevelStates6 = SubLevelStates;
    }

    public int getSubLevelStates7() {
        subLevelStates7 = Hawk.get("SubLevelStates7", -1);
        return subLevelStates7;
    }

    public void setSubLevelStates7(int SubLevelStates) {
        Hawk.put("SubLevelStates7", SubLevelStates);
        this.subLevelStates7 = SubLevelStates;

    }

    public int getSubLevelStates8() {
        subLevelStates8 = Hawk.get("SubLevelStates8", -1);
        return subLevelStates8;
    }

    public void setSubLevelStates8(int SubLevelStates) {
        Hawk.put("SubLevelStates8", SubLevelStates);
        this.subLevelStates8 = SubLevelStates;
    }

    public int getSubLevelStates9() {
        subLevelStates9 = Hawk.get("SubLevelStates9", -1);
        return subLevelStates9;
    }

    public void setSubLevelStates9(int SubLevelStates) {
        Hawk.put("SubLevelStates9", SubLevelStates);
        this.subLevelStates9 = SubLevelStates;
    }

    public int getSubLevelStates10() {
        subLevelStates10 = Hawk.get("SubLevelStates10", -1);
        return subLevelStates10;
    }

    public void setSubLevelStates10(int SubLevelStates) {
        Hawk.put("SubLevelStates10", SubLevelStates);
        this.subLevelStates10 = SubLevelStates;
    }

    public int getSubLevelStates11() {
        subLevelStates11 = Hawk.get("SubLevelStates11", -1);
        return subLevelStates11;
    }

    public void setSubLevelStates11(int SubLevelStates) {
        Hawk.put("SubLevelStates11", SubLevelStates);
        this.subLevelStates11 = SubLevelStates;
    }

    public int getSubLevelStates12() {
        subLevelStates12 = Hawk.get("SubLevelStates12", -1);
        return subLevelStates12;
    }

    public void setSubLevelStates12(int SubLevelStates) {
        Hawk.put("SubLevelStates12", SubLevelStates);
        this.subLevelStates12 = SubLevelStates;
    }

    public int getSubLevelStates13() {
        subLevelStates13 = Hawk.get("SubLevelStates13", -1);
        return subLevelStates13;
    }

    public void setSubLevelStates13(int SubLevelStates) {
        Hawk.put("SubLevelStates13", SubLevelStates);
        this.subLevelStates13 = SubLevelStates;
    }

    public int getSubLevelStates14() {
        subLevelStates14 = Hawk.get("SubLevelStates14", -1);
        return subLevelStates14;
    }

    public void setSubLevelStates14(int SubLevelStates) {
        Hawk.put("SubLevelStates14", SubLevelStates);
        this.subLevelStates14 = SubLevelStates;
    }

    public int getSubLevelStates15() {
        subLevelStates15 = Hawk.get("SubLevelStates15", -1);
        return subLevelStates15;
    }

    public void setSubLevelStates15(int SubLevelStates) {
        Hawk.put("SubLevelStates15", SubLevelStates);
        this.subLevelStates15 = SubLevelStates;
    }

    /**
     * Resets all fifteen keys and their cached fields to -1, matching the getters' default.
     */
    private void resetSubLevelStates() {
        Hawk.put("SubLevelStates1", -1);
        Hawk.put("SubLevelStates2", -1);
        Hawk.put("SubLevelStates3", -1);
        Hawk.put("SubLevelStates4", -1);
        Hawk.put("SubLevelStates5", -1);
        Hawk.put("SubLevelStates6", -1);
        Hawk.put("SubLevelStates7", -1);
        Hawk.put("SubLevelStates8", -1);
        Hawk.put("SubLevelStates9", -1);
        Hawk.put("SubLevelStates10", -1);
        Hawk.put("SubLevelStates11", -1);
        Hawk.put("SubLevelStates12", -1);
        Hawk.put("SubLevelStates13", -1);
        Hawk.put("SubLevelStates14", -1);
        Hawk.put("SubLevelStates15", -1);

        subLevelStates1 = -1;
        subLevelStates2 = -1;
        subLevelStates3 = -1;
        subLevelStates4 = -1;
        subLevelStates5 = -1;
        subLevelStates6 = -1;
        subLevelStates7 = -1;
        subLevelStates8 = -1;
        subLevelStates9 = -1;
        subLevelStates10 = -1;
        subLevelStates11 = -1;
        subLevelStates12 = -1;
        subLevelStates13 = -1;
        subLevelStates14 = -1;
        subLevelStates15 = -1;
    }

    /**
     * Reads storage but, unlike the other getters, does not update the nuOfSubjctSelected field.
     */
    public int getNuOfSubjctSelected() {
        return Hawk.get("NuOfSubjctSelected", -1);
    }

    /**
     * After a reset, which stores 0, the first call stores 1; with nothing ever stored, it stores
     * 0.
     */
    public void addNuOfSubjctSelected() {
        nuOfSubjctSelected = (Hawk.get("NuOfSubjctSelected", -1)) + 1;
        Hawk.put("NuOfSubjctSelected", nuOfSubjctSelected);
    }

    /**
     * Stores 0, unlike the -1 read default, so after a daily reset getNuOfSubjctSelected returns
     * 0.
     */
    private void resetNuOfSubjectSelected() {
        Hawk.put("NuOfSubjctSelected", 0);
        nuOfSubjctSelected = 0;
    }

    public void setNuOfSubjectSelected(int nuOfSubjctSelected) {
        Hawk.put("NuOfSubjctSelected", nuOfSubjctSelected);
        this.nuOfSubjctSelected = nuOfSubjctSelected;
    }

    /**
     * Returns the field's own array, so a caller that writes into it changes the values for every
     * later caller of this shared instance.
     */
    public int[] getLevelStart() {
        return levelStart;
    }


    /**
     * The three SubLevelResult getters default to -1, but resetSubLevelResult stores 0, so after a
     * reset they return 0 rather than -1.
     */
    public int getSubLevelResult0() {
        subLevelResult0 = Hawk.get("SubLevelResult0", -1);
        return subLevelResult0;
    }

    public void setSubLevelResult0(int subLevelResult) {
        Hawk.put("SubLevelResult0", subLevelResult);
        this.subLevelResult0 = subLevelResult;
    }

    public int getSubLevelResult1() {
        subLevelResult1 = Hawk.get("SubLevelResult1", -1);
        return subLevelResult1;
    }

    public void setSubLevelResult1(int subLevelResult) {
        Hawk.put("SubLevelResult1", subLevelResult);
        this.subLevelResult1 = subLevelResult;
    }

    public int getSubLevelResult2() {
        subLevelResult2 = Hawk.get("SubLevelResult2", -1);
        return subLevelResult2;
    }

    public void setSubLevelResult2(int subLevelResult) {
        Hawk.put("SubLevelResult2", subLevelResult);
        this.subLevelResult2 = subLevelResult;
    }

    /**
     * Public and also called from resetDailyGame; stores 0 in all three keys and all three fields.
     */
    public void resetSubLevelResult() {
        Hawk.put("SubLevelResult0", 0);
        Hawk.put("SubLevelResult1", 0);
        Hawk.put("SubLevelResult2", 0);
        subLevelResult0 = 0;
        subLevelResult1 = 0;
        subLevelResult2 = 0;
    }

    /**
     * The LevelResult keys have no reset helper and resetDailyGame does not clear them, so their
     * values outlive a daily reset.
     */
    public int getLevelResult0() {
        levelResult0 = Hawk.get("LevelResult0", -1);
        return levelResult0;
    }

    public void setLevelResult0(int levelResult0) {
        Hawk.put("LevelResult0", levelResult0);
        this.levelResult0 = levelResult0;
    }

    public int getLevelResult1() {
        levelResult1 = Hawk.get("LevelResult1", -1);
        return levelResult1;
    }

    public void setLevelResult1(int levelResult1) {
        Hawk.put("LevelResult1", levelResult1);
        this.levelResult1 = levelResult1;
    }

    public int getLevelResult2() {
        levelResult2 = Hawk.get("LevelResult2", -1);
        return levelResult2;
    }

    public void setLevelResult2(int levelResult2) {
        Hawk.put("LevelResult2", levelResult2);
        this.levelResult2 = levelResult2;
    }


    /**
     * The Ss flags default to true when unset and resetSs also stores true, so only an explicit
     * setSsN(false) makes one return false.
     */
    public boolean isSs1() {
        ss1 = Hawk.get("Ss1",true);
        return ss1;
    }

    public boolean isSs2() {
        ss2 = Hawk.get("Ss2",true);
        return ss2;
    }

    public boolean isSs3() {
        ss3 = Hawk.get("Ss3",true);
        return ss3;
    }

    public boolean isSs4() {
        ss4 = Hawk.get("Ss4",true);
        return ss4;
    }

    public boolean isSs5() {
        ss5 = Hawk.get("Ss5",true);
        return ss5;
    }

    public boolean isSs6() {
        ss6 = Hawk.get("Ss6",true);
        return ss6;
    }

    public boolean isSs7() {
        ss7 = Hawk.get("Ss7",true);
        return ss7;
    }

    public boolean isSs8() {
        ss8 = Hawk.get("Ss8",true);
        return ss8;
    }

    /**
     * Each setter writes its own "SsN" key and the cached field; the eight flags do not affect one
     * another.
     */
    public void setSs1(boolean ss1) {
        Hawk.put("Ss1",ss1);
        this.ss1 = ss1;
    }

    public void setSs2(boolean ss2) {
        Hawk.put("Ss2",ss2);
        this.ss2 = ss2;
    }

    public void setSs3(boolean ss3) {
        Hawk.put("Ss3",ss3);
        this.ss3 = ss3;
    }

    public void setSs4(boolean ss4) {
        Hawk.put("Ss4",ss4);
        this.ss4 = ss4;
    }

    public void setSs5(boolean ss5) {
        Hawk.put("Ss5",ss5);
        this.ss5 = ss5;
    }

    public void setSs6(boolean ss6) {
        Hawk.put("Ss6",ss6);
        this.ss6 = ss6;
    }

    public void setSs7(boolean ss7) {
        Hawk.put("Ss7",ss7);
        this.ss7 = ss7;
    }

    public void setSs8(boolean ss8) {
        Hawk.put("Ss8",ss8);
        this.ss8 = ss8;
    }

    /**
     * Restores all eight flags to true in storage and in the fields.
     */
    private void resetSs() {
        Hawk.put("Ss1",true);
        Hawk.put("Ss2",true);
        Hawk.put("Ss3",true);
        Hawk.put("Ss4",true);
        Hawk.put("Ss5",true);
        Hawk.put("Ss6",true);
        Hawk.put("Ss7",true);
        Hawk.put("Ss8",true);
        ss1 = true;
        ss2 = true;
        ss3 = true;
        ss4 = true;
        ss5 = true;
        ss6 = true;
        ss7 = true;
        ss8 = true;
    }
    /**
     * Defaults to 0 here, so a fresh install and a reset both read 0.
     */
    public int getDailyGameResultCounter() {
        dailyGameResultCounter = Hawk.get("DailyGameResultCounter",0);
        return dailyGameResultCounter;
    }

    public void setDailyGameResultCounter(int dailyGameResultCounter) {
        Hawk.put("DailyGameResultCounter",dailyGameResultCounter);
        this.dailyGameResultCounter = dailyGameResultCounter;
    }

    private void resetDailyGameResultCounter(){
        Hawk.put("DailyGameResultCounter",0);
        dailyGameResultCounter = 0;
    }

    /**
     * Reads with a default of -1, unlike the getter. With nothing stored, the sum is 0 and the
     * counter stays 0 after the first call; after resetDailyGame has stored 0, the first call
     * gives 1.
     */
    public void addDailyGameResultCounter(){
        dailyGameResultCounter = (Hawk.get("DailyGameResultCounter",-1) )+1;
        Hawk.put("DailyGameResultCounter",dailyGameResultCounter);
    }

    /**
     * Defaults to -1 when unset, while resetStar stores 0.
     */
    public int getStar() {
        star = Hawk.get("Star",-1);
        return star;
    }

    public void setStar(int star) {
        Hawk.put("Star",star);
        this.star = star;
    }

    /**
     * Read-then-write increment: with nothing stored it yields 0, and after resetStar it yields 1,
     * then 2, and so on.
     */
    public void addStar(){
        star = (Hawk.get("Star",-1)) + 1;
        Hawk.put("Star",star);
    }

    private void resetStar() {
        Hawk.put("Star",0);
        this.star = 0;
    }

    /**
     * Clears flags, subjects, current subject, selection count, sub-level, level, sub-level
     * results, daily counter, sub-level states and stars, in that order. Each helper writes only
     * its own keys, so the order does not change the result. Month, Day and the LevelResult keys
     * are left as they were.
     */
    public void resetDailyGame(){
        resetSs();
        resetSubjects();
        resetCurSubject();
        resetNuOfSubjectSelected();
        resetCurSubLevel();
        resetCurLevel();
        resetSubLevelResult();
        resetDailyGameResultCounter();
        resetSubLevelStates();
        resetStar();
    }

    /**
     * Each of these five returns a fixed literal equal to levelPoint[1] through levelPoint[5];
     * editing the array does not change what these methods return.
     */
    public int getLevelPoint1() {
        return 9;
    }

    public int getLevelPoint2() {
        return 12;
    }

    public int getLevelPoint3() {
        return 18;
    }

    public int getLevelPoint4() {
        return 24;
    }

    public int getLevelPoint5() {
        return 30;
    }
}
