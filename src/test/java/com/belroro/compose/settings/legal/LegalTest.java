package com.belroro.compose.settings.legal;

import android.app.Activity;

import com.belroro.compose.auth.Accounts;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertTrue;

/** Job 60: Settings → Support → Legal → a document, with the text the server keeps. */
@RunWith(RobolectricTestRunner.class)
public class LegalTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** The terms of service open from the legal list and show the server's title and text. */
    @Test
    public void termsShowServerText() throws Exception {
        Activity activity = Accounts.signedIn(Accounts.newEmail(), "secret123");
        Screen.click(activity, "Support");
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Legal", Duration.ofSeconds(10)));
        Screen.click(activity, "Legal");
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Terms of service", Duration.ofSeconds(10)));
        Screen.click(activity, "Terms of service");
        boolean shown = Accounts.await(activity, "Пользовательское соглашение", Duration.ofSeconds(10));
        assertTrue(Screen.dump(activity), shown && Screen.dump(activity).contains("Тестовый текст."));
    }
}
