package com.belroro.compose.settings.help.support;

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

/** Job 59: Settings → Support → the ticket form, sent to the help desk beside the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SupportTicketTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** Opens the ticket form, picks a subject and types the message. */
    private static Activity form(String message) throws Exception {
        Activity activity = Accounts.signedIn(Accounts.newEmail(), "secret123");
        Screen.click(activity, "Support");
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Help to support", Duration.ofSeconds(10)));
        Screen.click(activity, "Help to support");
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Help subject buttons other", Duration.ofSeconds(10)));
        Screen.clickUnlabeledNear(activity, "Help subject buttons other");
        Screen.type(activity, 0, message);
        assertTrue(Screen.dump(activity), Screen.waitEnabled(activity, "Help support send", Duration.ofSeconds(10)));
        Screen.click(activity, "Help support send");
        return activity;
    }

    /** A ticket with a message is taken: the form says it was sent. */
    @Test
    public void ticketIsSent() throws Exception {
        Activity activity = form("Не запускается видео");
        boolean shown = Accounts.await(activity, "Help success sent button", Duration.ofSeconds(10));
        assertTrue(Screen.dump(activity) + Screen.dialogs(), shown);
    }

    /** A ticket whose message is only blanks is refused by the desk, and the form says it was not sent. */
    @Test
    public void blankTicketIsRefused() throws Exception {
        Activity activity = form("   ");
        boolean shown = Accounts.await(activity, "Help error sent button", Duration.ofSeconds(10));
        assertTrue(Screen.dump(activity) + Screen.dialogs(), shown);
    }
}
