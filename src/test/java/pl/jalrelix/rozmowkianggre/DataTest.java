/*
 * JUnit 4 tests that check only the static constants of Data, with no shared state, so the tests
 * can run in any order. They check the lesson table's shape, that TIMES has one row per lesson
 * holding pairs of start and duration strings in time order, the exact XML tag names, that the
 * store and social links agree with one another, and the formats of the ad ids.
 */
package pl.jalrelix.rozmowkianggre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/* One test per group of constants, asserting the rules that Data's Javadoc and comments give */
public class DataTest {
    /**
     * Tolerance for comparing parsed decimals, since a sum such as 17.60 + 4.60 need not equal
     * 22.20 exactly in binary floating point.
     */
    private static final double EPSILON = 1e-9;

    @Test
    public void lessonsHaveEighteenRowsOfFourColumns() {
        assertEquals(18, Data.LESSONS.length);
        for (String[] lesson : Data.LESSONS) {
            assertEquals(Arrays.toString(lesson), 4, lesson.length);
            assertTrue(lesson[0], lesson[0].endsWith(".xml"));
            for (String column : lesson) {
                assertFalse(Arrays.toString(lesson), column.trim().isEmpty());
            }
        }
    }

    @Test
    public void timesRunParallelToLessonsWithOrderedPhrases() {
        assertEquals(Data.LESSONS.length, Data.TIMES.length);
        for (int i = 0; i < Data.TIMES.length; i++) {
            String[] row = Data.TIMES[i];
            // Each phrase takes two strings, a start and a duration, so an odd length would leave
            // a start with no duration.
            assertEquals("TIMES[" + i + "] length", 0, row.length % 2);
            // Negative infinity lets the first phrase pass both ordering checks.
            double previousStart = Double.NEGATIVE_INFINITY;
            double previousEnd = Double.NEGATIVE_INFINITY;
            for (int k = 0; k < row.length / 2; k++) {
                // Parsed as numbers: as strings "100.80" would sort before "17.60"
                double start = Double.parseDouble(row[2 * k]);
                String phrase = "TIMES[" + i + "] phrase " + k;
                assertTrue(phrase + " starts after the one before", start > previousStart);
                // End is start plus duration, so phrases may touch but not overlap; in TIMES[0]
                // the first ends at 22.20 and the next starts at 22.40, which passes.
                assertTrue(phrase + " starts after the one before ends", start >= previousEnd - EPSILON);
                previousStart = start;
                previousEnd = start + Double.parseDouble(row[2 * k + 1]);
            }
        }
        // Spot check of the first phrase: start 17.60 with a duration of 4.60 gives 22.20.
        double start = Double.parseDouble(Data.TIMES[0][0]);
        assertEquals(17.60, start, EPSILON);
        assertEquals(22.20, start + Double.parseDouble(Data.TIMES[0][1]), EPSILON);
        assertEquals(22.40, Double.parseDouble(Data.TIMES[0][2]), EPSILON);
        // 34 strings make 17 phrases.
        assertEquals(34, Data.TIMES[5].length);
    }

    @Test
    public void xmlTagNamesAreExactAndTellItemsApart() {
        assertEquals("Rozmowki", Data.XML_ROOT);
        assertEquals("polski", Data.XML_FIRST_ITEM);
        assertEquals("angielski", Data.XML_SECOND_ITEM);
        assertNotEquals(Data.XML_FIRST_ITEM, Data.XML_SECOND_ITEM);
    }

    @Test
    public void linksAgreeWithEachOther() {
        assertTrue(Data.GOOGLE_PLAY.matches("market://details\\?id=[\\w.]+"));
        String twitterApp = "twitter://user?screen_name=";
        assertTrue(Data.TWITTER_APP_URL.startsWith(twitterApp));
        // The screen name is whatever follows the app prefix, and the web link must end with that
        // same name.
        String screenName = Data.TWITTER_APP_URL.substring(twitterApp.length());
        assertTrue(Data.TWITTER_URL.startsWith("https://twitter.com/"));
        assertTrue(Data.TWITTER_URL.endsWith("/" + screenName));
        // The profile id is the text after the last slash, and it must rebuild both links exactly.
        String profileId = Data.FACEBOOK_APP_URL.substring(Data.FACEBOOK_APP_URL.lastIndexOf('/') + 1);
        assertTrue(profileId.matches("\\d+"));
        assertEquals("fb://profile/" + profileId, Data.FACEBOOK_APP_URL);
        assertEquals("https://www.facebook.com/" + profileId, Data.FACEBOOK_URL);
        // EMAIL is stored as a bare address with no scheme.
        assertFalse(Data.EMAIL.startsWith("mailto:"));
        assertTrue(Data.EMAIL.matches("[^@:\\s]+@[^@:\\s]+\\.[^@:\\s]+"));
    }

    @Test
    public void adIdsShareThePublisherAndKeepTheirOwnUnits() {
        // Group 1 is the publisher number, which both ids share, and group 2 is the unit number,
        // which must differ; matches() requires the whole string to fit.
        Pattern admob = Pattern.compile("ca-app-pub-(\\d+)/(\\d+)");
        Matcher banner = admob.matcher(Data.ADMOB_UNIT_ID);
        Matcher interstitial = admob.matcher(Data.ADMOB_INTERSTITIAL);
        assertTrue(Data.ADMOB_UNIT_ID, banner.matches());
        assertTrue(Data.ADMOB_INTERSTITIAL, interstitial.matches());
        assertEquals(banner.group(1), interstitial.group(1));
        assertNotEquals(banner.group(2), interstitial.group(2));
        // A set of size 3 means that none of the three ids repeats.
        assertEquals(3, new HashSet<>(Arrays.asList(
                Data.LEADBOLT_AD_ID, Data.LEADBOLT_AUDIO_AD_ID, Data.LEADBOLT_BANNER_ID)).size());
    }
}
