package com.belroro.compose.settings.purchases;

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

/** Job 53: my purchases in Settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPurchasesTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** A title bought for ever (the test's own grant: billing itself answers unpaid) has its page, which offers the title. */
    @Test
    public void foreverPurchaseOpensItsTitles() throws Exception {
        String email = Accounts.newEmail();
        String token = Accounts.signUp(email, "secret123");
        SignIn.call("POST", "stub/grant/21", token, null);
        Activity activity = Accounts.openSignIn();
        Accounts.signIn(activity, email, "secret123");
        Screen.click(activity, "Settings");
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Purchases", Duration.ofSeconds(10)));
        Screen.click(activity, "Purchases");
        // The offered subscription and the purchase for ever, each under its type.
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Order statuses 3829", Duration.ofSeconds(20)));
        Screen.click(activity, "Order statuses 3829");
        // Its page found the bought title on the server and offers to watch it.
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Watch profile", Duration.ofSeconds(20)));
        assertTrue(Screen.dump(activity), Screen.showing(activity, "Tariff purchases"));
    }
}
