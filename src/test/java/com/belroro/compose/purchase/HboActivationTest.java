/*
 * Drives the paywall for the partner's item with the stub server's pay switch on. It records the
 * server's activation-request marker, opens a title link, skips onboarding, taps the play label,
 * picks the item and submits the card form through PurchaseTest's helpers. It then expects the
 * watch button and a changed marker, and checks that tapping the button starts a VIEW intent at
 * the stub host's activation path. The pay switch is server state shared across tests, so the
 * finally block turns it off again.
 */
package com.belroro.compose.purchase;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.belroro.compose.settings.SignIn;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 54: the HBO item on the paywall, paid (the test's own switch), asks the partner's activation and opens its link. */
@RunWith(RobolectricTestRunner.class)
public class HboActivationTest {

    /**
     * Base URL from StubServer.start(); the expected activation link is built by appending the
     * path to it.
     */
    private static String host;

    @BeforeClass
    public static void server() throws Exception {
        host = StubServer.start();
    }

    @Test
    public void paidHboItemOpensActivationLink() throws Exception {
        // Snapshot taken before paying; the later assertNotEquals needs only the body to change,
        // not any particular value.
        String asked = SignIn.call("GET", "stub/hbo-asked/", null, null);
        SignIn.call("POST", "stub/pay/on", null, null);
        try {
            Activity main = Screen.launch(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://streaming.example/movies/104-era-of-dragons")), Duration.ofSeconds(2));
            assertTrue(Screen.dump(main), Screen.waitFor(main, "Skip", Duration.ofSeconds(30)));
            Screen.click(main, "Skip");
            assertTrue(Screen.dump(main), Screen.waitFor(main, "Смотреть", Duration.ofSeconds(20)));
            Screen.click(main, "Смотреть");
            // The title's own product and the general subscription: the paywall lists both as items.
            assertTrue(Screen.dialogs() + Screen.dump(main), PurchaseTest.until(main, "HBO Max", 20));
            Screen.click(main, "HBO Max");
            WebView web = PurchaseTest.cardForm(main);
            PurchaseTest.payOnPage(web);
            assertTrue(Screen.dump(main), PurchaseTest.until(main, "Watch on HBO Max", 20));
            assertNotEquals(asked, SignIn.call("GET", "stub/hbo-asked/", null, null));
            // Empties the queue of activity starts recorded so far, with a deliberately empty
            // body, so that getNextStartedActivity after the tap returns the start the button
            // made.
            while (shadowOf(main).getNextStartedActivity() != null) {
                // only the link opened by the tap counts
            }
            Screen.click(main, "Watch on HBO Max");
            Screen.pump(Duration.ofMillis(500));
            Intent link = shadowOf(main).getNextStartedActivity();
            assertTrue(String.valueOf(link), link != null && Intent.ACTION_VIEW.equals(link.getAction()));
            assertEquals(host + "wbd/activate/", String.valueOf(link.getData()));
        } finally {
            // Runs even when an assertion fails, so later tests meet the server with paying off
            // again.
            SignIn.call("POST", "stub/pay/off", null, null);
        }
    }
}
