package com.belroro.compose.auth.united;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belroro.compose.auth.Accounts;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;
import com.yandex.authsdk.YandexAuthResult;
import com.yandex.authsdk.YandexAuthSdk;
import com.yandex.authsdk.YandexAuthToken;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;

/** Job 11: sign in with Yandex ID (the SDK stand-in answers what the test sets; by default a cancelled sign-in). */
@RunWith(RobolectricTestRunner.class)
public class YandexAuthTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @After
    public void cancelAgain() {
        YandexAuthSdk.setNextResult(YandexAuthResult.Cancelled.INSTANCE);
    }

    /** A first Yandex ID sign-in asks to sign up; signing up sends the Yandex token, the server makes the account, and the app returns to Settings, signed in. */
    @Test
    public void firstYandexSignInSignsUp() throws Exception {
        String token = "ya-" + Accounts.newEmail();
        YandexAuthSdk.setNextResult(new YandexAuthResult.Success(new YandexAuthToken(token, 3600)));
        Activity a = Accounts.openSignIn();
        Screen.click(a, "Sign in with Yandex ID");
        assertTrue(Screen.dump(a), Accounts.await(a, "You are signing in with Yandex ID for the first time", Duration.ofSeconds(10)));
        Screen.click(a, "Sign up");
        assertTrue(Screen.dump(a), Accounts.await(a, "Account", Duration.ofSeconds(10)));
        // The stub server names a Yandex account "ya:" and the start of the token's SHA-1.
        byte[] sha = MessageDigest.getInstance("SHA-1").digest(token.getBytes(StandardCharsets.UTF_8));
        assertTrue(Accounts.exists("ya:" + String.format("%040x", new BigInteger(1, sha)).substring(0, 12)));
    }

    /** A cancelled Yandex ID sign-in goes back to the e-mail step, signed out. */
    @Test
    public void cancelledYandexSignInReturnsToEmailStep() throws Exception {
        Activity a = Accounts.openSignIn();
        Screen.click(a, "Sign in with Yandex ID");
        Screen.pump(Duration.ofSeconds(3));
        String screen = Screen.dump(a);
        assertTrue(screen, Screen.showing(a, "Sign in with your phone number"));
        assertFalse(screen, Screen.showing(a, "Sign up"));
    }
}
