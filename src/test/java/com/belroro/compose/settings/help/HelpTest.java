package com.belroro.compose.settings.help;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;

import com.belroro.compose.auth.Accounts;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertTrue;

/** Job 58: Settings → Support, with the server's support contacts. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** Pumps and lays out until {@code text} shows (Screen.waitFor spins on this screen). */
    private static boolean until(Activity activity, String text, int seconds) {
        long end = System.nanoTime() + seconds * 1_000_000_000L;
        while (!Screen.showing(activity, text)) {
            if (System.nanoTime() > end) {
                return false;
            }
            Screen.pump(Duration.ofMillis(200));
            layout(activity.getWindow().getDecorView());
        }
        return true;
    }

    private static void layout(View view) {
        if (view instanceof RootForTest) {
            ((RootForTest) view).measureAndLayoutForTest();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                layout(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Signed in, Settings → Support shows the e-mail contact the server lists under slug "email";
     * its FAQ shows the server's answer under a tapped question.
     */
    @Test
    public void supportShowsServerContacts() throws Exception {
        Activity activity = Accounts.signedIn(Accounts.newEmail(), "secret123");
        Screen.click(activity, "Support");
        assertTrue(Screen.dump(activity), until(activity, "support@localhost", 10));
        // Its FAQ lists the server's questions; a tapped question shows the server's answer under it.
        Screen.click(activity, "Help FAQ");
        assertTrue(Screen.dump(activity), until(activity, "Как войти?", 10));
        Screen.click(activity, "Как войти?");
        assertTrue(Screen.dump(activity), until(activity, "По почте или по коду из SMS.", 5));
    }
}
