/*
 * Declares an empty public class with no fields or methods.
 */
package elsavia.brain.game.com.quizcraft.review;

public class ReviewModel {
}
