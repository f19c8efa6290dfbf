/*
 * Declares an empty class; Gson writes an instance as an empty object.
 */
package elsavia.brain.game.com.quizcraft.model_match;

public class RoboModel {
}
