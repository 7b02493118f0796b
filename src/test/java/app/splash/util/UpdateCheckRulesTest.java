package app.splash.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The version rules the start-up update check rests on (current, forced, optional). */
public class UpdateCheckRulesTest {

    @Test
    public void appIsCurrentUnlessTheLatestIsAheadNumerically() {
        assertTrue(CommonUtils.isVersionCurrent("2.27.1", "2.27.1"));
        assertTrue(CommonUtils.isVersionCurrent("2.27.1", "2.26.9"));
        assertFalse(CommonUtils.isVersionCurrent("2.27.1", "2.28.0"));
        // components compare as numbers, not text
        assertFalse(CommonUtils.isVersionCurrent("2.9.0", "2.10.0"));
    }

    @Test
    public void appIsForcedToUpdateOnlyBelowTheMinimum() {
        assertTrue(CommonUtils.isOlderThan("2.27.1", "2.30.0"));
        assertFalse(CommonUtils.isOlderThan("2.27.1", "2.27.1"));
        assertFalse(CommonUtils.isOlderThan("2.27.1", "2.5.0"));
    }
}
