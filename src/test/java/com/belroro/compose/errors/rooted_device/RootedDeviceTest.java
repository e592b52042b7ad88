package com.belroro.compose.errors.rooted_device;

import android.app.Activity;

import com.belroro.compose.debug.DebugMenuTest;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertTrue;

/**
 * Rooted-device block (job 4). The splash asks RootedDeviceHelper and goes on whatever it says;
 * the block screen is reached from the debug menu's "Rooted device screen" button.
 */
@RunWith(RobolectricTestRunner.class)
public class RootedDeviceTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void debugMenuOpensRootedDeviceScreen() throws Exception {
        Activity activity = DebugMenuTest.openDebugMenu();
        Screen.click(activity, "Rooted device screen");
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Device not supported", Duration.ofSeconds(20)));
        assertTrue(Screen.dump(activity),
                Screen.showing(activity, "For content protection, the app does not run on devices with root access."));
    }
}
