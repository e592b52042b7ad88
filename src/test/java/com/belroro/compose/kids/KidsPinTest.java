/*
 * Signs up a new account, sets its parental-control PIN through the API, then signs in through the
 * app and goes to the kids slot of the Settings profile row. Sign-in asks for that PIN first, so
 * the right code is entered before Settings can be reached. Starting a kids profile then asks for
 * it again: a wrong code must bring the error text, the right one the profile form.
 */
package com.belroro.compose.kids;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belroro.compose.auth.Accounts;
import com.belroro.compose.settings.parentcontrol.Pin;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 21, kids step: with a PIN set, creating a kids profile asks for it; a wrong PIN is refused, the right one opens the profile form. */
@RunWith(RobolectricTestRunner.class)
public class KidsPinTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void creatingAKidsProfileAsksForThePin() throws Exception {
        String email = Accounts.newEmail();
        String token = Accounts.signUp(email, "secret123");
        // Setting the PIN on the server before sign-in means the app finds parental control
        // already on.
        Accounts.api("POST", "auth/accounts/any/parental-control/pin-code/set/", "{\"code\":\"1357\"}", token);
        Activity a = Accounts.openSignIn();
        Accounts.signIn(a, email, "secret123");
        assertTrue(Screen.dump(a), Pin.waitFor(a, "Enter PIN code", Duration.ofSeconds(15)));
        Pin.enter(a, "1357");
        Screen.click(a, "Settings");
        assertTrue(Screen.dump(a), Accounts.await(a, "Kid", Duration.ofSeconds(10)));
        Screen.clickUnlabeledAt(a, 1);
        assertTrue(Screen.dump(a), Accounts.await(a, "Kids profile create first part PIN on", Duration.ofSeconds(10)));
        Screen.click(a, "Kids profile create positive button");

        // 2468 is not the stored 1357, so the form must stay closed and the PIN screen stay open
        // for the next try.
        Pin.enter(a, "2468");
        assertTrue("a wrong PIN was not refused:\n" + Screen.dump(a), Pin.waitFor(a, "Wrong PIN code. Try again.", Duration.ofSeconds(5)));
        Pin.enter(a, "1357");
        assertTrue("the right PIN did not open the profile form:\n" + Screen.dump(a), Accounts.await(a, "New profile", Duration.ofSeconds(10)));
    }
}
