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
}
