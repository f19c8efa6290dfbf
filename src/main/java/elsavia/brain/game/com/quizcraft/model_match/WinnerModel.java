/*
 * Lets callers build a WinnerModelForGift from eighteen values without supplying the superclass's
 * last two arguments.
 */
package elsavia.brain.game.com.quizcraft.model_match;

public class WinnerModel extends WinnerModelForGift {

    public WinnerModel() {
    }

    public WinnerModel(String userToken, String leagueId, int rank, String name, int card, int prize, String currecncy, int nuOfPlay, int nuOfCup, String sentence, int avatar, String avatarDet, int power, int point, int danger, int activity, int resource, int soul) {
        // Forwards all eighteen arguments in order and passes null and 0 for the two trailing
        // parameters.
        super(userToken, leagueId, rank, name, card, prize, currecncy, nuOfPlay, nuOfCup, sentence, avatar, avatarDet, power, point, danger, activity, resource, soul, null, 0);
    }
}
