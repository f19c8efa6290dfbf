package elsavia.brain.game.com.quizcraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The nickname rules that GetName_Dialog and Accont_DF apply through StaticUtils.isOKName. */
@RunWith(RobolectricTestRunner.class)
public class NicknameRulesTest {

    @Test
    public void goodNamesPass() {
        assertEquals("OK", StaticUtils.isOKName("Player One"));
        assertEquals("OK", StaticUtils.isOKName("  Sara_12  "));
    }

    @Test
    public void eachMistakeIsRefusedWithItsOwnMessage() {
        String[] bad = {
                "",                  // empty
                "ab",                // too short
                "abcdefghijklmnopqrstu", // too long
                "12345",             // digits only
                "guest77",           // forbidden word
                "ab123c",            // three digits in a row
                "1abc",              // starts with a digit
                "abbbc",             // a letter three times
                "ab  cd",            // two spaces
                "ab;cd",             // a sign that is no letter or digit
        };
        Set<String> messages = new HashSet<>();
        for (String name : bad) {
            String answer = StaticUtils.isOKName(name);
            assertNotEquals(name, "OK", answer);
            messages.add(answer);
        }
        assertEquals(bad.length, messages.size());
    }

    @Test
    public void wordListIsCaseInsensitiveExceptWhereWrittenAsIs() {
        assertTrue(!StaticUtils.isCorrectName("MyEMAIL"));
        assertTrue(StaticUtils.isCorrectName("Combat"));   // "com" is matched as written
        assertTrue(!StaticUtils.isCorrectName("aaaa"));     // all characters the same
    }
}
