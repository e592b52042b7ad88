package com.belroro.compose.general;

import android.app.Activity;

import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeShowcaseTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** Launches the app and skips the first-run onboarding; ends on the Home tab with its first line. */
    public static Activity home() throws Exception {
        Activity activity = Screen.launch(null, Duration.ofSeconds(1));
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Skip", Duration.ofSeconds(20)));
        Screen.click(activity, "Skip");
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Новинки", Duration.ofSeconds(10)));
        return activity;
    }

    /** Job 22: after "Skip" the Home tab shows the showcase lines: "Новинки" with its three poster cards, "Жанры". */
    @Test
    public void homeShowsShowcaseLines() throws Exception {
        Activity activity = home();
        assertTrue(Screen.dump(activity), Screen.waitForImages(activity, 3, Duration.ofSeconds(8)));
        assertTrue(Screen.dump(activity), Screen.showing(activity, "Жанры"));
    }
}
