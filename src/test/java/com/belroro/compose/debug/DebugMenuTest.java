/*
 * Robolectric test that the signed-out Settings tab's unlabeled button opens the debug menu.
 * openDebugMenu is public so other test classes can start from the open menu.
 */
package com.belroro.compose.debug;

import android.app.Activity;

import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertTrue;

/** Job 66: the debug button of the signed-out Settings tab opens the debug menu. */
@RunWith(RobolectricTestRunner.class)
public class DebugMenuTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** Starts the app, skips the onboarding and taps the debug button of the signed-out Settings tab. */
    public static Activity openDebugMenu() throws Exception {
        // A null intent launches the app's normal start.
        Activity activity = Screen.launch(null, Duration.ofSeconds(1));
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Skip", Duration.ofSeconds(40)));
        Screen.click(activity, "Skip");
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Settings", Duration.ofSeconds(20)));
        Screen.click(activity, "Settings");
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Sign in or sign up", Duration.ofSeconds(20)));
        // The test relies on the unlabeled clickable on this screen being the debug button.
        Screen.clickUnlabeled(activity);
        // A debug-menu button label is the sign that the menu opened.
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Rooted device screen", Duration.ofSeconds(20)));
        return activity;
    }

    @Test
    public void settingsDebugButtonOpensDebugMenu() throws Exception {
        Activity activity = openDebugMenu();
        String screen = Screen.dump(activity);
        // All three texts must appear in the one dump of the open menu.
        assertTrue(screen, screen.contains("Stage") && screen.contains("Extra territory") && screen.contains("stg1."));
    }
}
