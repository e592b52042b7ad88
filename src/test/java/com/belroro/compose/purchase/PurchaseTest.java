package com.belroro.compose.purchase;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belroro.compose.settings.SignIn;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.time.Duration;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 50: buying from the paywall; the order stays unpaid (billing answers unpaid), so the title stays locked. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private static String host;

    @BeforeClass
    public static void server() throws Exception {
        host = StubServer.start();
    }

    /** Opens the subscription title from its link and taps Play: the paywall shows the server's subscription. */
    public static Activity paywall() throws Exception {
        Activity main = Screen.launch(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://streaming.example/movies/103-orbit")), Duration.ofSeconds(2));
        assertTrue(Screen.dump(main), Screen.waitFor(main, "Skip", Duration.ofSeconds(30)));
        Screen.click(main, "Skip");
        assertTrue(Screen.dump(main), Screen.waitFor(main, "Смотреть", Duration.ofSeconds(20)));
        Screen.click(main, "Смотреть");
        assertTrue(Screen.dialogs() + Screen.dump(main), Screen.waitFor(main, "Purchase button", Duration.ofSeconds(20)));
        return main;
    }

    /** The card form's web view, once it shows. */
    public static WebView cardForm(Activity main) {
        for (int i = 0; i < 100; i++) {
            WebView web = find(main.getWindow().getDecorView());
            if (web != null) {
                return web;
            }
            pump(main);
        }
        throw new AssertionError("no card form:\n" + Screen.dump(main));
    }

    /** A frame's worth of work on screens with endless spinners: pumps the looper and lays the screen out. */
    private static void pump(Activity main) {
        Screen.pump(Duration.ofMillis(200));
        layout(main.getWindow().getDecorView());
    }

    private static void layout(View view) {
        if (view instanceof androidx.compose.ui.node.RootForTest) {
            ((androidx.compose.ui.node.RootForTest) view).measureAndLayoutForTest();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                layout(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Pumps (see {@link #pump}) until {@code text} shows, for at most {@code seconds}; whether it showed. */
    public static boolean until(Activity main, String text, int seconds) {
        for (long end = System.nanoTime() + seconds * 1_000_000_000L; !Screen.showing(main, text); pump(main)) {
            if (System.nanoTime() > end) {
                return false;
            }
        }
        return true;
    }

    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the card page does on Pay: sends the card to its server and passes the answer on to the app. */
    public static void payOnPage(WebView web) throws Exception {
        post(web, SignIn.call("POST", Uri.parse(shadowOf(web).getLastLoadedUrl()).getPath().substring(1), null, "{}"));
    }

    /** A message from the card page to the app, through the bridge that the form gives the page. */
    public static void post(WebView web, String answer) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("Android");
        Method receive = bridge.getClass().getDeclaredMethod("receiveMessage", String.class);
        receive.setAccessible(true);
        receive.invoke(bridge, answer);
    }

    /** Paying on the card page leaves the order unpaid: the purchase error shows, and Play opens the paywall again. */
    @Test
    public void unpaidPurchaseLeavesTitleLocked() throws Exception {
        Activity main = paywall();
        assertTrue(Screen.dump(main), Screen.showing(main, "Подписка"));
        Screen.click(main, "Purchase button");
        WebView web = cardForm(main);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(host + "payture/pay/"));
        payOnPage(web);
        assertTrue(Screen.dump(main), until(main, "Purchase error", 20));
        // Back on the title, Play still meets the paywall.
        ((androidx.activity.ComponentActivity) main).getOnBackPressedDispatcher().onBackPressed();
        assertTrue(Screen.dump(main), until(main, "Смотреть", 10));
        Screen.click(main, "Смотреть");
        assertTrue(Screen.dump(main), until(main, "Purchase button", 20));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
