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

/** Job 9: sign up and sign in with e-mail and password, from the Settings tab, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class UnitedAuthTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** A new e-mail leads to sign-up; with the consent ticked the account is made and the app signed in. */
    @Test
    public void signUpWithEmailCreatesAccountAndSignsIn() throws Exception {
        String email = Accounts.newEmail();
        Activity a = Accounts.openSignIn();
        Screen.type(a, 0, email);
        Screen.pump(Duration.ofSeconds(1));
        Screen.click(a, "Next");
        Screen.pump(Duration.ofSeconds(3));
        Screen.type(a, 0, "secret123");
        Screen.clickRole(a, "Checkbox", 0);
        Screen.click(a, "Sign up");
        Screen.pump(Duration.ofSeconds(5));
        Screen.click(a, "Settings");
        String screen = Screen.waitFor(a, "Account", Duration.ofSeconds(10)) ? "" : Screen.dump(a);
        assertTrue(email, Accounts.exists(email));
        assertTrue(screen, Screen.showing(a, "Account"));
        assertFalse(screen, Screen.showing(a, "Sign in or sign up"));
    }

    /** A wrong password shows the server's message and a too short one the length rule; neither signs in. */
    @Test
    public void wrongOrShortPasswordShowsItsMessage() throws Exception {
        String email = Accounts.newEmail();
        Accounts.signUp(email, "secret123");
        Activity a = Accounts.openSignIn();
        Accounts.signIn(a, email, "wrong123");
        String screen = Screen.waitFor(a, "Wrong password", Duration.ofSeconds(10)) ? "" : Screen.dump(a);
        assertTrue(screen, Screen.showing(a, "Wrong password"));
        Screen.type(a, 0, "abc");
        Screen.pump(Duration.ofSeconds(1));
        Screen.click(a, "Sign in");
        screen = Screen.waitFor(a, "The password must be 6 to 255 characters long", Duration.ofSeconds(10)) ? "" : Screen.dump(a);
        assertTrue(screen, Screen.showing(a, "The password must be 6 to 255 characters long"));
    }
}
