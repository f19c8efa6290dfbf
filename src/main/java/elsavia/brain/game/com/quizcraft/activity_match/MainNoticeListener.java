/*
 * Gives Notice_Dialog a PublicNoticeListener whose No, OK and Yes handlers are all empty, so every
 * choice is a no-op; the constructor only keeps its owner.
 */
package elsavia.brain.game.com.quizcraft.activity_match;

import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;

class MainNoticeListener implements Notice_Dialog.PublicNoticeListener {

    final Main$6$1$1$1$1$1$1$1 owner;

    MainNoticeListener(Main$6$1$1$1$1$1$1$1 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onNoClicked() {

    }

    @Override
    public void onOkClicked() {

    }

    @Override
    public void onYesClicked() {

    }
}
