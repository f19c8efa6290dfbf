/*
 * Declares an empty class whose instances hold no state.
 */
package elsavia.brain.game.com.quizcraft.model;

public class IpModel {
}
