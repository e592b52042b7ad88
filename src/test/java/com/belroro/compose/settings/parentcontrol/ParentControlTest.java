/*
 * Signs up a fresh account and keeps its token, signs in through the app, walks Settings → Account
 * → Parental control → PIN code, and enters a PIN on the pad. It then asks the server directly
 * with that token whether parental control is on and whether the entered PIN is accepted. The
 * app's screens are awaited with Pin.waitFor, and the server is queried with Accounts.api.
 */
package com.belroro.compose.settings.parentcontrol;

import android.app.Activity;

import com.belroro.compose.auth.Accounts;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 20: Settings → Account → Parental control, turning the PIN on sets the entered PIN on the server. */
@RunWith(RobolectricTestRunner.class)
public class ParentControlTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void turningThePinOnSetsItForTheAccount() throws Exception {
        String email = Accounts.newEmail();
        // The token from sign-up drives the direct server checks at the end, so they do not depend
        // on the app's screens.
        String token = Accounts.signUp(email, "secret123");
        Activity activity = Accounts.openSignIn();
        Accounts.signIn(activity, email, "secret123");
        Screen.click(activity, "Settings");
        // Each row is awaited before it is clicked, because it only appears once the previous
        // screen has been laid out.
        assertTrue(Screen.dump(activity), Pin.waitFor(activity, "Account", Duration.ofSeconds(10)));
        Screen.click(activity, "Account");
        assertTrue("no parental control row:\n" + Screen.dump(activity), Pin.waitFor(activity, "Parental control", Duration.ofSeconds(10)));
        Screen.click(activity, "Parental control");
        assertTrue(Screen.dump(activity), Pin.waitFor(activity, "PIN code", Duration.ofSeconds(10)));
        Screen.click(activity, "PIN code");

        Pin.enter(activity, "2580");
        String pc = "auth/accounts/any/parental-control/";
        // The GET is made twice: once for the failure message and once for the check, which only
        // needs "enabled" somewhere in the body.
        assertTrue(Accounts.api("GET", pc, null, token), Accounts.api("GET", pc, null, token).contains("enabled"));
        // An exact "204 " for code 2580 shows that the server stored the digits typed on the pad.
        assertEquals("204 ", Accounts.api("POST", pc + "pin-code/check/", "{\"code\":\"2580\"}", token));
    }
}
