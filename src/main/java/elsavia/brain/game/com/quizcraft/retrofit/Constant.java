/*
 * Holds one string key constant for the user token, visible only within this retrofit package.
 */
package elsavia.brain.game.com.quizcraft.retrofit;

class Constant {


    //user
    public static final String PRE_USER_TOKEN = "pre_user_token";

}
