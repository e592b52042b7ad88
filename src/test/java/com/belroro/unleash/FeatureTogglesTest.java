/*
 * Checks that feature toggles switched on the stub API server's admin endpoint show up in the
 * app's Unleash client. StubServer.start runs once per class and sets the belroro.host property.
 * toggle() posts an on or off state for a toggle, and started() launches the app and waits for the
 * onboarding. The tests then ask the DefaultUnleash held by the AppDelegate. The @After hook
 * switches the banner toggle back off, so one test's on state does not carry over to the next test
 * on the same server.
 */
package com.belroro.unleash;

import android.app.Activity;

import com.belroro.AppDelegate;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import io.getunleash.android.DefaultUnleash;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 64: toggles switched on the stub server's toggle host reach the running app's Unleash client. */
@RunWith(RobolectricTestRunner.class)
public class FeatureTogglesTest {

    private static final String PAY_ON_WEB = "android-enable-banner-pay-on-web";
    private static String host;

    @BeforeClass
    public static void server() throws Exception {
        host = StubServer.start();
    }

    private static void toggle(String name, String state) throws IOException {
        // The wanted state is part of the path and the POST has no body; any code but 200 fails
        // the test here, before the app is even started.
        HttpURLConnection post = (HttpURLConnection) new URL(host + "api/admin/features/" + name + "/toggle/" + state).openConnection();
        post.setRequestMethod("POST");
        assertEquals(200, post.getResponseCode());
        post.disconnect();
    }

    private static DefaultUnleash unleash() {
        // Reached through the AppDelegate's unleash field and that object's own unleash field; the
        // cast fails if the Robolectric application is not an AppDelegate.
        return ((AppDelegate) RuntimeEnvironment.getApplication()).unleash.unleash;
    }

    /** Starts the app; the splash moves on to the onboarding once it has fetched the toggles. */
    private static void started() throws Exception {
        Activity activity = Screen.launch(null, Duration.ofSeconds(1));
        // The dump is the failure message, so a 40-second timeout shows the screen the app stopped
        // on.
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Skip", Duration.ofSeconds(40)));
    }

    @After
    public void off() throws IOException {
        toggle(PAY_ON_WEB, "off");
    }

    @Test
    public void toggleOnServerIsOnInApp() throws Exception {
        toggle(PAY_ON_WEB, "on");
        started();
        assertTrue(unleash().isEnabled(PAY_ON_WEB, false));
        assertFalse(unleash().isEnabled("android-enable-inpay-on-gms", false));
    }

    @Test
    public void toggleSwitchedOffIsOffAfterRefresh() throws Exception {
        toggle(PAY_ON_WEB, "on");
        started();
        toggle(PAY_ON_WEB, "off");
        // Forces a fetch instead of waiting for the client's own polling, so the off state can be
        // checked straight away.
        unleash().refreshTogglesNow();
        assertFalse(unleash().isEnabled(PAY_ON_WEB, false));
    }
}
