package com.belroro.compose.auth.united;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belroro.compose.auth.Accounts;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 10: sign in with a phone number, from the sign-in screen of the Settings tab. */
@RunWith(RobolectricTestRunner.class)
public class PhoneAuthTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** A known number moves on to its password, and signing in opens the account in Settings. */
    @Test
    public void signInWithPhoneNumber() throws Exception {
        String phone = Accounts.newPhone();
        Accounts.signUpPhone(phone, "secret123");
        Activity a = Accounts.openSignIn();
        Accounts.submitPhone(a, phone);
        Screen.type(a, 0, "secret123");
        Screen.pump(Duration.ofSeconds(1));
        Screen.click(a, "Sign in");
        Screen.pump(Duration.ofSeconds(4));
        Screen.click(a, "Settings");
        String screen = Screen.waitFor(a, "Account", Duration.ofSeconds(10)) ? "" : Screen.dump(a);
        assertTrue(screen, Screen.showing(a, "Account"));
        assertFalse(screen, Screen.showing(a, "Sign in or sign up"));
    }

    /** A number with no account is not offered a password: the screen names the error. */
    @Test
    public void unknownNumberShowsMessage() throws Exception {
        Activity a = Accounts.openSignIn();
        Accounts.submitPhone(a, Accounts.newPhone());
        String screen = Screen.dump(a);
        assertTrue(screen, Screen.showing(a, "Wrong code. Check the SMS and try again."));
        assertFalse(screen, Screen.showing(a, "Forgot password?"));
    }
}
