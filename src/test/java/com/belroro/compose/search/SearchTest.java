package com.belroro.compose.search;

import android.app.Activity;

import com.belroro.compose.general.HomeShowcaseTest;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 29: the Search tab, its preset, a query with results and one with none. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** The Search tab with the field empty shows the preset lines. */
    private static Activity searchTab() throws Exception {
        Activity activity = HomeShowcaseTest.home();
        Screen.click(activity, "Search");
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "НОВИНКИ", Duration.ofSeconds(8)));
        // A user's pace: the field takes text once the screen has settled.
        Screen.settle(activity, Duration.ofSeconds(2));
        return activity;
    }

    @Test
    public void queryShowsFoundTitles() throws Exception {
        Activity activity = searchTab();
        Screen.type(activity, 0, "Орби");
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "State contents", Duration.ofSeconds(8)));
        assertFalse(Screen.dump(activity), Screen.showing(activity, "Nothing was found for your request"));
    }

    /** A query typed as soon as the tab shows, within the search's one-second wait, is searched too. */
    @Test
    public void queryTypedAtOnceShowsFoundTitles() throws Exception {
        Activity activity = HomeShowcaseTest.home();
        Screen.click(activity, "Search");
        for (int tries = 0; ; tries++) {
            Screen.settle(activity, Duration.ofMillis(100));
            try {
                Screen.type(activity, 0, "Орби");
                break;
            } catch (AssertionError noFieldYet) {
                if (tries == 30) {
                    throw noFieldYet;
                }
            }
        }
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "State contents", Duration.ofSeconds(8)));
    }

    @Test
    public void queryWithNoMatchSaysNothingFound() throws Exception {
        Activity activity = searchTab();
        Screen.type(activity, 0, "zzzzqq");
        assertTrue(Screen.dump(activity),
                Screen.waitFor(activity, "Nothing was found for your request", Duration.ofSeconds(8)));
    }
}
