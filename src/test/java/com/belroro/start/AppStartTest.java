/*
 * Checks that launching the app under Robolectric ends on MainActivity with a splash screen:
 * StubServer is started once for the class, then Screen launches the launcher activity, follows
 * any activities it starts, and the last entry of the root navigation stack is checked.
 */
package com.belroro.start;

import android.app.Activity;

import com.belroro.compose.main.MainActivity;
import com.belroro.compose.splash.SplashScreen;
import com.github.terrakok.modo.Screen;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The start: the real Application, Hilt's component and the launcher lead to MainActivity and its splash. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void launcherOpensMainActivityOnTheSplash() throws Exception {
        // A null extra makes Screen build the launcher intent itself; each hop settles for 500 ms.
        Activity activity = com.belroro.start.Screen.launch(null, Duration.ofMillis(500));
        assertEquals(MainActivity.class, activity.getClass());
        List<Screen> stack = ((MainActivity) activity).rootNavStack.getNavigationState().getStack();
        // The last stack entry is the newest screen pushed.
        assertEquals(SplashScreen.class, stack.get(stack.size() - 1).getClass());
    }
}
