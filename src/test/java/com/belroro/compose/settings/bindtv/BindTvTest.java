package com.belroro.compose.settings.bindtv;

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

/** Job 56: Settings → TV, binding a TV to the account by the code the TV shows. */
@RunWith(RobolectricTestRunner.class)
public class BindTvTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** Signed in, opens Settings → TV and types {@code code} into the code field. */
    private static Activity typeCode(String code) throws Exception {
        Activity activity = Accounts.signedIn(Accounts.newEmail(), "secret123");
        Screen.click(activity, "TV");
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Bind TV instruction.", Duration.ofSeconds(10)));
        Screen.type(activity, 0, code);
        return activity;
    }

    /** The code a TV shows binds it: once the server's check answers that the TV took it (404), the success screen opens. */
    @Test
    public void codeShownOnTvBindsIt() throws Exception {
        String answer = SignIn.call("POST", "stub/tv-code/", null, null);
        String code = answer.replaceAll("(?s).*\"code\": \"(\\d+)\".*", "$1");
        Activity activity = typeCode(code);
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Bind TV success positive", Duration.ofSeconds(40)));
    }

    /** A code that no TV shows is refused, with the server's message under the field. */
    @Test
    public void wrongCodeShowsServersMessage() throws Exception {
        Activity activity = typeCode("000000");
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Wrong code", Duration.ofSeconds(15)));
    }
}
