/*
 * Wraps one list of QuestionDailyGameModel; the constructor goes through setqGroup, and the list
 * is kept and returned by reference, not copied.
 */
package elsavia.brain.game.com.quizcraft.model;

import java.util.ArrayList;

public class QuestionGroupModel {
	private ArrayList<QuestionDailyGameModel> qGroup;

	public QuestionGroupModel(ArrayList<QuestionDailyGameModel> qGroup) {
		setqGroup(qGroup);
	}

	public ArrayList<QuestionDailyGameModel> getqGroup() {
		return qGroup;
	}

	public void setqGroup(ArrayList<QuestionDailyGameModel> qGroup) {
		this.qGroup = qGroup;
	}
}
