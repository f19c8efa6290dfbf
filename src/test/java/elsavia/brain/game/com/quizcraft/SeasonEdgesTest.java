/*
 * Checks StaticUtils' level-to-season, level-to-card and season-to-book mappings on both sides of
 * each band edge and outside the range. It also checks that seasons rise by at most one per level
 * from level 1 to 563.
 */
package elsavia.brain.game.com.quizcraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Season, card and book of a player's level (StaticUtils) at the edges of their bands, up to the
 * game's last level 563 (season 30, book 6: MainActivity's endLevel and endBook).
 */
@RunWith(RobolectricTestRunner.class)
public class SeasonEdgesTest {

    @Test
    public void seasonsByLevel() {
        // These are level and season pairs. The bands are 1-5, 6-13, 14-23, 24-43 and 44-63, then
        // 20 levels each from 64, so 544 opens season 30; levels 0 and 564 give season 1.
        int[][] edges = {{1, 1}, {5, 1}, {6, 2}, {13, 2}, {14, 3}, {23, 3}, {24, 4}, {43, 4}, {44, 5}, {63, 5},
                {64, 6}, {83, 6}, {84, 7}, {544, 30}, {563, 30}, {564, 1}, {0, 1}};
        for (int[] e : edges) {
            assertEquals("level " + e[0], e[1], StaticUtils.getSeasonByLvl(e[0]));
        }
    }

    @Test
    public void cardsByLevel() {
        // Cards change every 100 levels from 64, so 64-163 is card 1 and 464-563 is card 5.
        int[][] edges = {{63, 0}, {64, 1}, {163, 1}, {164, 2}, {463, 4}, {464, 5}, {563, 5}};
        for (int[] e : edges) {
            assertEquals("level " + e[0], e[1], StaticUtils.getCardByLevel(e[0]));
        }
    }

    @Test
    public void booksBySeason() {
        // Each book holds five seasons, so 26-30 is book 6; seasons 0 and 56 give book 1.
        int[][] edges = {{1, 1}, {5, 1}, {6, 2}, {10, 2}, {11, 3}, {26, 6}, {30, 6}, {31, 7}, {55, 11}, {56, 1}, {0, 1}};
        for (int[] e : edges) {
            assertEquals("season " + e[0], e[1], StaticUtils.getBookBySeason(e[0]));
        }
    }

    @Test
    public void seasonsRiseOneAtATimeUpToTheLastBook() {
        assertEquals(6, StaticUtils.getBookBySeason(StaticUtils.getSeasonByLvl(563)));
        for (int level = 2; level <= 563; level++) {
            int step = StaticUtils.getSeasonByLvl(level) - StaticUtils.getSeasonByLvl(level - 1);
            assertTrue("level " + level, step == 0 || step == 1);
        }
    }
}
