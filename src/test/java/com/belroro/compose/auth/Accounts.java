package com.belroro.compose.auth;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import kotlin.jvm.functions.Function0;

import org.robolectric.shadows.ShadowDialog;

import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

/**
 * Test steps shared by the account tests: the stub server's API called directly (to prepare or
 * read the server's state) and the sign-in that a user does from the Settings tab.
 */
public final class Accounts {

    private Accounts() {
    }

    /** A fresh e-mail, so every test works on its own account. */
    public static String newEmail() {
        return "u" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    }

    /** Calls the stub API (path under gateway/v1/); returns "code body". */
    public static String api(String method, String path, String json, String token) throws Exception {
        return call(method, "gateway/v1/" + path, json, token);
    }

    /** The code the stub server last sent to that login (the SMS a user would read). */
    public static String lastCode(String login) throws Exception {
        String answer = call("GET", "stub/otp/" + login, null, null);
        int at = answer.indexOf("\"code\": \"") + 9;
        return answer.substring(at, answer.indexOf('"', at));
    }

    private static String call(String method, String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.start() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            in.transferTo(body);
        }
        return code + " " + body.toString(StandardCharsets.UTF_8);
    }

    /** Creates an e-mail account on the server; returns its token. */
    public static String signUp(String email, String password) throws Exception {
        String answer = api("POST", "auth/email/sign_up/", "{\"email\":\"" + email + "\",\"pass\":\"" + password + "\"}", null);
        int at = answer.indexOf("\"token\": \"") + 10;
        return answer.substring(at, answer.indexOf('"', at));
    }

    /** A fresh Russian mobile number, digits only as typed (7 916 ...). */
    public static String newPhone() {
        return "7916" + (1000000 + new java.util.Random().nextInt(9000000));
    }

    /** Creates a phone account with a password on the server. */
    public static void signUpPhone(String digits, String password) throws Exception {
        api("POST", "auth/phone/sign_up/", "{\"phone\":\"+" + digits + "\",\"pass\":\"" + password + "\"}", null);
    }

    /** On the sign-in screen: switches to the phone number, types it and submits it. */
    public static void submitPhone(Activity activity, String digits) {
        Screen.click(activity, "Sign in with your phone number");
        Screen.pump(Duration.ofSeconds(1));
        Screen.type(activity, 0, digits);
        Screen.pump(Duration.ofSeconds(1));
        Screen.click(activity, "Next");
        Screen.pump(Duration.ofSeconds(3));
    }

    /** Whether the server has an account with that e-mail. */
    public static boolean exists(String email) throws Exception {
        return api("POST", "auth/email/check/", "{\"email\":\"" + email + "\"}", null).contains("\"exists\": true");
    }

    /** Starts the app, skips the onboarding and opens the Settings tab (the "no account" placeholder when signed out). */
    public static Activity openSettings() throws Exception {
        Activity activity = Screen.launch(null, Duration.ofSeconds(6));
        Screen.waitFor(activity, "Skip", Duration.ofSeconds(40));
        Screen.click(activity, "Skip");
        Screen.waitFor(activity, "Settings", Duration.ofSeconds(20));
        Screen.click(activity, "Settings");
        Screen.run(Duration.ofSeconds(2));
        return activity;
    }

    /** Starts the app, skips the onboarding and opens the sign-in screen from the Settings tab. */
    public static Activity openSignIn() throws Exception {
        Activity activity = openSettings();
        Screen.waitFor(activity, "Sign in or sign up", Duration.ofSeconds(20));
        Screen.click(activity, "Sign in or sign up");
        Screen.pump(Duration.ofSeconds(2));
        return activity;
    }

    /** On the sign-in screen: types the e-mail, then the password, and signs in. */
    public static void signIn(Activity activity, String email, String password) {
        Screen.type(activity, 0, email);
        Screen.pump(Duration.ofSeconds(1));
        Screen.click(activity, "Next");
        Screen.pump(Duration.ofSeconds(3));
        Screen.type(activity, 0, password);
        Screen.pump(Duration.ofSeconds(1));
        Screen.click(activity, "Sign in");
        Screen.pump(Duration.ofSeconds(4));
    }

    /** Starts the app and signs in from the Settings tab with a new account; returns on Settings. */
    public static Activity signedIn(String email, String password) throws Exception {
        signUp(email, password);
        Activity activity = openSignIn();
        signIn(activity, email, password);
        Screen.click(activity, "Settings");
        await(activity, "Account", Duration.ofSeconds(10));
        return activity;
    }

    /**
     * Like Screen.waitFor, for the screens that animate for ever (sign-in, the tabs after it):
     * pumps in bounded real time with a layout pass until {@code text} shows; whether it showed.
     */
    public static boolean await(Activity activity, String text, Duration max) {
        long end = System.nanoTime() + max.toNanos();
        while (!Screen.showing(activity, text) && !dialogNode(text).isPresent()) {
            if (System.nanoTime() > end) {
                return false;
            }
            Screen.pump(Duration.ofMillis(300));
            layout(activity.getWindow().getDecorView());
        }
        return true;
    }

    /** Clicks the clickable node showing exactly {@code text} in a shown dialog window (Compose dialogs have their own). */
    public static void clickInDialog(String text) {
        SemanticsNode node = dialogNode(text).orElseThrow(() -> new AssertionError("no \"" + text + "\" in dialogs:\n" + Screen.dialogs()));
        AccessibilityAction<Function0<Boolean>> click = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        click.getAction().invoke();
    }

    private static Optional<SemanticsNode> dialogNode(String text) {
        List<SemanticsNode> found = new ArrayList<>();
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) {
                roots(d.getWindow().getDecorView(), found, text);
            }
        }
        return found.stream().findFirst();
    }

    private static void roots(View view, List<SemanticsNode> out, String text) {
        if (view instanceof RootForTest) {
            nodes(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out, text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                roots(((ViewGroup) view).getChildAt(i), out, text);
            }
        }
    }

    /** Collects the clickable nodes that show {@code text} themselves or in a child. */
    private static boolean nodes(SemanticsNode node, List<SemanticsNode> out, String text) {
        boolean shows = String.valueOf(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)).equals("[" + text + "]");
        for (SemanticsNode child : node.getChildren()) {
            shows |= nodes(child, out, text);
        }
        if (shows && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            out.add(node);
            return false;
        }
        return shows;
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
}
