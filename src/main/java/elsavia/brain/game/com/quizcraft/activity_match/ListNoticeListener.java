/*
 * Implements Notice_Dialog.PublicNoticeListener with empty No, OK and Yes handlers, so a button
 * press on the dialog does nothing here; the owner reference is only stored.
 */
package elsavia.brain.game.com.quizcraft.activity_match;

import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;

class ListNoticeListener implements Notice_Dialog.PublicNoticeListener {

    final List$63$1$1$1$1$1$1$1 owner;

    ListNoticeListener(List$63$1$1$1$1$1$1$1 owner) {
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
