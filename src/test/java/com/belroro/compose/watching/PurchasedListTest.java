package com.belroro.compose.watching;

import android.app.Activity;

import com.belroro.compose.auth.Accounts;
import com.belroro.compose.settings.SignIn;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertTrue;

/** Job 41: the Watching tab's purchases list, from the account's purchases on the server. */
@RunWith(RobolectricTestRunner.class)
public class PurchasedListTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** A title bought for ever (the test's own grant: billing itself answers unpaid) shows on the Purchases tab. */
    @Test
    public void purchasesListsBoughtTitle() throws Exception {
        String email = Accounts.newEmail();
        String token = Accounts.signUp(email, "secret123");
        SignIn.call("POST", "stub/grant/21", token, null);
        Activity activity = Accounts.openSignIn();
        Accounts.signIn(activity, email, "secret123");
        Screen.click(activity, "Watching");
        Screen.pump(Duration.ofSeconds(2));
        Screen.click(activity, "Watching tab purchases");
        assertTrue(Screen.dump(activity), Watch.until(activity, "Последний трамвай", 10));
    }
}
