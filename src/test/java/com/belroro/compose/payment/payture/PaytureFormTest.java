package com.belroro.compose.payment.payture;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.belroro.compose.purchase.PurchaseTest;
import com.belroro.compose.settings.SignIn;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 51: the card form checks the tariff out and shows the order's card page from the payment server. */
@RunWith(RobolectricTestRunner.class)
public class PaytureFormTest {

    private static String host;

    @BeforeClass
    public static void server() throws Exception {
        host = StubServer.start();
    }

    /** The form loads the card page of a new open order; closing it at 3-D Secure leaves the order unpaid and returns to the paywall. */
    @Test
    public void cardFormShowsOrderPageAndCloseLeavesItUnpaid() throws Exception {
        Activity main = PurchaseTest.paywall();
        Screen.click(main, "Purchase button");
        WebView web = PurchaseTest.cardForm(main);
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith(host + "payture/pay/"));
        String order = "gateway/v1/billing/orders/" + Uri.parse(page).getLastPathSegment() + "/";
        assertTrue(SignIn.call("GET", order, null, null), SignIn.call("GET", order, null, null).contains("\"status\": \"open\""));
        // The card needs 3-D Secure: the page says so, and the form shows its header with Close.
        PurchaseTest.post(web, "{\"type\": \"CHALLENGE_FLOW\"}");
        assertTrue(Screen.dump(main), PurchaseTest.until(main, "Close", 10));
        Screen.click(main, "Close");
        assertTrue(Screen.dump(main), PurchaseTest.until(main, "Purchase button", 10));
        assertTrue(SignIn.call("GET", order, null, null).contains("\"status\": \"open\""));
    }
}
