package com.belroro.compose.auth.restore;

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

/** Job 12: "Forgot password?" on the sign-in step sends a code; the code and a new password reset it. */
@RunWith(RobolectricTestRunner.class)
public class RestorePasswordTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** Signs in with a new phone account's number, taps "Forgot password?" and types the code and a new password. */
    private static Activity reset(String phone, boolean rightCode) throws Exception {
        Accounts.signUpPhone(phone, "secret123");
        Activity a = Accounts.openSignIn();
        Accounts.submitPhone(a, phone);
        Screen.click(a, "Forgot password?");
        String sent = "We have sent a code to +" + phone;
        assertTrue(Screen.dump(a), Accounts.await(a, sent, Duration.ofSeconds(10)));
        String code = Accounts.lastCode("+" + phone);
        Screen.type(a, 0, rightCode ? code : code.equals("0000") ? "1111" : "0000");
        Screen.type(a, 1, "newpass123");
        Screen.pump(Duration.ofSeconds(1));
        Screen.click(a, "Reset password");
        Screen.pump(Duration.ofSeconds(4));
        return a;
    }

    private static String signIn(String phone, String password) throws Exception {
        return Accounts.api("POST", "auth/phone/sign_in/", "{\"phone\":\"+" + phone + "\",\"pass\":\"" + password + "\"}", null);
    }

    @Test
    public void codeFromSmsSetsNewPassword() throws Exception {
        String phone = Accounts.newPhone();
        Activity a = reset(phone, true);
        String answer = signIn(phone, "newpass123");
        assertTrue(answer + "\n" + Screen.dump(a), answer.startsWith("200"));
    }

    /** A wrong code is refused: the error shows under the code cells and the password stays. */
    @Test
    public void wrongCodeKeepsOldPassword() throws Exception {
        String phone = Accounts.newPhone();
        Activity a = reset(phone, false);
        assertTrue(Screen.dump(a), Accounts.await(a, "Error", Duration.ofSeconds(5)));
        assertFalse(signIn(phone, "newpass123").startsWith("200"));
        assertTrue(signIn(phone, "secret123").startsWith("200"));
    }
}
