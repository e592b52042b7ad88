package com.belroro.compose.settings;

import android.app.Activity;

import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * For the tests of jobs that need an account: makes one on the stub server over HTTP and signs the
 * running app in with it through the app's own sign-in screen (Settings, "Sign in or sign up",
 * e-mail, password), and asks the server over HTTP what it keeps.
 */
public final class SignIn {

    private SignIn() {
    }

    /** Creates an account with that e-mail and password on the stub server; returns its token. */
    public static String account(String email, String password) throws Exception {
        String answer = call("POST", "gateway/v1/auth/email/sign_up/", null,
                "{\"email\":\"" + email + "\",\"pass\":\"" + password + "\"}");
        int at = answer.indexOf("\"token\": \"");
        return answer.substring(at + 10, answer.indexOf('"', at + 10));
    }

    /** Launches the app, skips the onboarding and signs in through the Settings tab; ends on Settings. */
    public static Activity launchSignedIn(String email, String password) throws Exception {
        account(email, password);
        Activity activity = Screen.launch(null, Duration.ofSeconds(6));
        Screen.waitFor(activity, "Skip", Duration.ofSeconds(30));
        Screen.click(activity, "Skip");
        Screen.waitFor(activity, "Settings", Duration.ofSeconds(20));
        Screen.click(activity, "Settings");
        Screen.waitFor(activity, "Sign in or sign up", Duration.ofSeconds(20));
        Screen.click(activity, "Sign in or sign up");
        Screen.run(Duration.ofSeconds(2));
        Screen.type(activity, 0, email);
        Screen.run(Duration.ofSeconds(1));
        Screen.click(activity, "Next");
        Screen.run(Duration.ofSeconds(3));
        Screen.type(activity, 0, password);
        Screen.run(Duration.ofSeconds(1));
        Screen.click(activity, "Sign in");
        Screen.run(Duration.ofSeconds(5));
        return activity;
    }

    /** One call to the stub server; the answer's body (the error body for a 4xx/5xx). */
    public static String call(String method, String path, String token, String json) throws IOException, InterruptedException {
        HttpURLConnection http = (HttpURLConnection) new URL(StubServer.start() + path).openConnection();
        http.setRequestMethod(method);
        if (token != null) {
            http.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (json != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = http.getResponseCode();
        try (InputStream in = code >= 400 ? http.getErrorStream() : http.getInputStream()) {
            return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
