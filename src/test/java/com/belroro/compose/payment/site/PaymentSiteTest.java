/*
 * Switches the stub server's pay-on-web feature on through its admin endpoint, opens a paid title
 * by its web link, and goes from the Play button through the paywall to the payment-site button.
 * It then checks that the intent the app starts points at the payment site's host, and that back
 * in the app the purchase screen still offers the purchase. The feature is switched off again in a
 * finally block, so later tests see it off whatever the outcome.
 */
package com.belroro.compose.payment.site;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.belroro.compose.purchase.PurchaseTest;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 52: with paying on the web switched on, the paywall's purchase sends the user to the payment site. */
@RunWith(RobolectricTestRunner.class)
public class PaymentSiteTest {

    /**
     * Base URL returned by StubServer.start; the admin toggle path is appended to it.
     */
    private static String host;

    @BeforeClass
    public static void server() throws Exception {
        host = StubServer.start();
    }

    /**
     * Sends a POST to the toggle endpoint with the state as the last path segment, "on" or "off";
     * any status but 200 fails the test, so a toggle that did not take is caught before the flow
     * runs.
     */
    private static void payOnWeb(String state) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(host + "api/admin/features/android-enable-banner-pay-on-web/toggle/"
                + state).openConnection();
        post.setRequestMethod("POST");
        assertEquals(200, post.getResponseCode());
    }

    /** The site page's button opens the payment site in the browser; back in the app nothing counts as paid. */
    @Test
    public void purchaseOpensThePaymentSite() throws Exception {
        payOnWeb("on");
        try {
            Activity main = Screen.launch(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://streaming.example/movies/103-orbit")), Duration.ofSeconds(2));
            assertTrue(Screen.dump(main), Screen.waitFor(main, "Skip", Duration.ofSeconds(30)));
            Screen.click(main, "Skip");
            assertTrue(Screen.dump(main), Screen.waitFor(main, "Смотреть", Duration.ofSeconds(20)));
            Screen.click(main, "Смотреть");
            assertTrue(Screen.dialogs() + Screen.dump(main), Screen.waitFor(main, "Purchase button", Duration.ofSeconds(20)));
            Screen.click(main, "Purchase button");
            assertTrue(Screen.dump(main), PurchaseTest.until(main, "Billing payment site button", 10));
            Screen.click(main, "Billing payment site button");
            Screen.pump(Duration.ofSeconds(1));
            // getNextStartedActivity takes the intent off Robolectric's record of started
            // activities without launching it, so no browser really opens and the app stays in
            // front.
            Intent browser = shadowOf(main).getNextStartedActivity();
            assertNotNull(Screen.dump(main), browser);
            assertEquals("www.paysite.example", Uri.parse(browser.getDataString()).getHost());
            // Nothing is paid yet: the purchase screen is back on its offer, not on the congratulations.
            assertTrue(Screen.dump(main), PurchaseTest.until(main, "Purchase button", 10));
            assertFalse(Screen.dump(main), Screen.showing(main, "Suitable product congrats"));
        } finally {
            payOnWeb("off");
        }
    }
}
