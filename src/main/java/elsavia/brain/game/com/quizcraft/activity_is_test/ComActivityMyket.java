package elsavia.brain.game.com.quizcraft.activity_is_test;

import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.com_responce_bazaar.VerifyResponce;

/**
 * Links the player's phone with Myket: the phone gets a one-time code (loginM), the code is
 * verified (verifyM) and the store tokens are posted to the game server (postTokMModel).
 */
public class ComActivityMyket extends ComActivityBazaar {

    public ComActivityMyket() {
        super("loginM", "verifyM", "postTokMModel", "حساب مایکت با موفقیت ثبت شد");
    }

    @Override
    protected void onVerified(VerifyResponce.VerifyOtpTokenReply reply) {
        postTokens(reply);
    }

    @Override
    protected void setLinked() {
        Main.comM = 1;
    }
}
