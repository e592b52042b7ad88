package com.belroro.compose.settings.profile;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.belroro.compose.auth.Accounts;
import com.belroro.compose.settings.SignIn;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Job 14: the signed-in app renews its token (AccountManager.syncAccounts, auth/jwt/renew/) and
 * sends it with every call (AuthTokenHandler, AuthInterceptor); a playback refusal for a token
 * without the device hash ends the session and opens the sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenRenewalTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void tokenIsRenewedAndMissingDeviceHashSignsOut() throws Exception {
        String email = Accounts.newEmail();
        String token = Accounts.signUp(email, "secret123");
        Accounts.signedIn(email, "secret123");
        String seen = ProfilesTest.seen(ProfilesTest.claim(token, "accountId"));
        assertTrue(seen, seen.startsWith("[[\"auth/jwt/renew/\"") && seen.contains("[\"auth/users/\""));
        SignIn.call("POST", "stub/playback-policy/JWTMissingDeviceHash?message=hash", null, null);
        try {
            Activity a = Screen.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://streaming.example/movies/101-north-wind")),
                    Duration.ofSeconds(2));
            assertTrue(Screen.dump(a), Screen.waitFor(a, "Смотреть", Duration.ofSeconds(20)));
            Screen.click(a, "Смотреть");
            // Signed out, the app asks to sign in again.
            assertTrue(Screen.dump(a), Accounts.await(a, "Sign in with your phone number", Duration.ofSeconds(10)));
            String after = ProfilesTest.seen(ProfilesTest.claim(token, "accountId"));
            assertTrue(after, after.contains("[\"auth/logout/\""));
        } finally {
            SignIn.call("POST", "stub/playback-policy/off", null, null);
        }
    }
}
