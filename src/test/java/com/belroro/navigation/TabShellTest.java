/*
 * Launches the app, passes onboarding with Skip, then finds the tab screen by searching the
 * navigation tree below MainActivity's root stack. The test reads the selected tab index after
 * each step. It expects 0 after Skip, 1 after Catalogue, and 0 again after back.
 */
package com.belroro.navigation;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import com.belroro.compose.main.MainActivity;
import com.belroro.navigation.tab.bottom.MultiTabScreen;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;
import com.github.terrakok.modo.ContainerScreen;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The tab shell: onboarding's Skip opens it, a tab is chosen through the bar, back returns home. */
@RunWith(RobolectricTestRunner.class)
public class TabShellTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void skipOpensTabsAndBackReturnsHome() throws Exception {
        Activity activity = Screen.launch(null, Duration.ofSeconds(6));
        Screen.click(activity, "Skip");
        Screen.run(Duration.ofSeconds(3));
        // The tab screen is looked up once, and the same instance is read after the later clicks.
        MultiTabScreen tabs = tabs(((MainActivity) activity).rootNavStack);
        assertNotNull("no tab shell after Skip:\n" + Screen.dump(activity), tabs);
        assertEquals(0, tabs.getNavigationState().getSelected());

        Screen.click(activity, "Catalogue");
        Screen.run(Duration.ofSeconds(3));
        assertEquals(1, tabs.getNavigationState().getSelected());

        ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        Screen.run(Duration.ofSeconds(2));
        assertEquals(0, tabs.getNavigationState().getSelected());
    }

    /** The tab screen anywhere in the navigation tree under {@code screen}, or null. */
    private static MultiTabScreen tabs(Object screen) {
        // Searches depth-first through the child screens of each container and returns the first
        // tab screen found. A screen that is neither a tab screen nor a container ends its branch.
        if (screen instanceof MultiTabScreen) return (MultiTabScreen) screen;
        if (!(screen instanceof ContainerScreen)) return null;
        for (Object child : ((ContainerScreen<?, ?>) screen).getNavigationState().getChildScreens()) {
            MultiTabScreen found = tabs(child);
            if (found != null) return found;
        }
        return null;
    }
}
