package com.belroro.compose.settings.account;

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

/**
 * Jobs 15 and 16, signed in through the app's own sign-in screen: the account settings show the
 * server's account data; account control signs out or deletes the account.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static Activity accountControl(String email) throws Exception {
        Activity a = Accounts.signedIn(email, "secret123");
        Screen.click(a, "Account");
        Accounts.await(a, email, Duration.ofSeconds(10));
        Screen.click(a, "Account control");
        Accounts.await(a, "Sign out", Duration.ofSeconds(10));
        return a;
    }

    /** Job 15: the account screen shows the e-mail from auth/account/ and Yandex ID not linked. */
    @Test
    public void accountSettingsShowTheAccountData() throws Exception {
        String email = Accounts.newEmail();
        Activity a = Accounts.signedIn(email, "secret123");
        Screen.click(a, "Account");
        Accounts.await(a, email, Duration.ofSeconds(10));
        String screen = Screen.dump(a);
        assertTrue(screen, Screen.showing(a, email));
        assertTrue(screen, Screen.showing(a, "Not connected"));
        assertTrue(screen, Screen.showing(a, "Account control"));
    }

    /** Job 16: signing out clears the session, and the Settings tab shows the placeholder again. */
    @Test
    public void signOutReturnsSettingsToThePlaceholder() throws Exception {
        Activity a = accountControl(Accounts.newEmail());
        Screen.click(a, "Sign out");
        Screen.pump(Duration.ofSeconds(3));
        Screen.click(a, "Settings");
        assertTrue(Screen.dump(a), Accounts.await(a, "Sign in to watch", Duration.ofSeconds(10)));
        assertFalse(Screen.showing(a, "Account control"));
    }

    /** Job 16: deleting, once confirmed, removes the account on the server. */
    @Test
    public void deleteAccountRemovesItOnTheServer() throws Exception {
        String email = Accounts.newEmail();
        Activity a = accountControl(email);
        Screen.click(a, "Delete account");
        String dialog = Accounts.await(a, "Delete", Duration.ofSeconds(10)) ? "" : Screen.dump(a) + Screen.dialogs();
        Accounts.clickInDialog("Delete");
        Screen.pump(Duration.ofSeconds(4));
        assertFalse(dialog, Accounts.exists(email));
    }
}
