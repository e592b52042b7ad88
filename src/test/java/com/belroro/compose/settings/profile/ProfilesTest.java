package com.belroro.compose.settings.profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;

import com.belroro.compose.auth.Accounts;
import com.belroro.compose.settings.SignIn;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

/**
 * Jobs 17 and 18 from the phone Settings tab after a sign-in through the app: the profile row,
 * "Change profiles", the profile form and the avatar picker, against the stub server's profiles.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** Job 17: the row's add slot opens the new-profile form; creating it adds the profile on the server. */
    @Test
    public void createProfileFromTheSettingsRow() throws Exception {
        String email = Accounts.newEmail();
        String token = Accounts.signUp(email, "secret123");
        Activity a = Accounts.signedIn(email, "secret123");
        assertTrue(Screen.dump(a), Accounts.await(a, "Change profiles", Duration.ofSeconds(10)));
        Screen.clickUnlabeledNear(a, "Adult");
        assertTrue(Screen.dump(a), Accounts.await(a, "New profile", Duration.ofSeconds(10)));
        Screen.type(a, 0, "Anna");
        Screen.pump(Duration.ofSeconds(1));
        Screen.click(a, "Create profile");
        Screen.pump(Duration.ofSeconds(4));
        assertTrue(profiles(token), profiles(token).contains("\"userName\": \"Anna\""));
    }

    /** Job 17: "Change profiles", a profile, a new name and an avatar from the picker; Save updates it on the server. */
    @Test
    public void editNameAndAvatar() throws Exception {
        String email = Accounts.newEmail();
        String token = Accounts.signUp(email, "secret123");
        Accounts.api("POST", "auth/users/", "{\"userName\":\"Second\",\"avatarUrl\":\"\",\"isKid\":false}", token);
        Activity a = editForm(Accounts.signedIn(email, "secret123"));
        Screen.clickUnlabeledAt(a, 1);
        assertTrue(Screen.dump(a), Accounts.await(a, "Avatars", Duration.ofSeconds(10)));
        Screen.waitForImages(a, 1, Duration.ofSeconds(10));
        Screen.clickImageAt(a, 0);
        assertTrue(Screen.dump(a), Accounts.await(a, "Save", Duration.ofSeconds(10)));
        Screen.type(a, 0, "Renamed");
        Screen.pump(Duration.ofSeconds(1));
        Screen.click(a, "Save");
        Screen.pump(Duration.ofSeconds(4));
        String list = profiles(token);
        assertTrue(list, list.contains("\"userName\": \"Renamed\"") && list.contains("avatar-"));
    }

    /** Job 17: a Save that the server refuses (the profile was removed elsewhere) leaves Save enabled for another try. */
    @Test
    public void saveStaysEnabledAfterAFailedUpdate() throws Exception {
        String email = Accounts.newEmail();
        String token = Accounts.signUp(email, "secret123");
        String created = Accounts.api("POST", "auth/users/", "{\"userName\":\"Second\",\"avatarUrl\":\"\",\"isKid\":false}", token);
        String second = claim(created.substring(created.indexOf("\"token\": \"") + 10), "userId");
        Accounts.signedIn(email, "secret123");
        Activity a = editForm(relaunch());
        Accounts.api("DELETE", "auth/users/" + second + "/", null, token);
        Screen.click(a, "Save");
        awaitDialog("Could not update the profile");
        assertTrue(Screen.dump(a), Screen.waitEnabled(a, "Save", Duration.ofSeconds(5)));
    }

    /** Job 17: Delete, once confirmed, removes the profile on the server. */
    @Test
    public void deleteProfile() throws Exception {
        String email = Accounts.newEmail();
        String token = Accounts.signUp(email, "secret123");
        Accounts.api("POST", "auth/users/", "{\"userName\":\"Second\",\"avatarUrl\":\"\",\"isKid\":false}", token);
        Accounts.signedIn(email, "secret123");
        Activity a = editForm(relaunch());
        Screen.click(a, "Delete");
        awaitDialog("Cancel");
        Accounts.clickInDialog("Delete");
        Screen.pump(Duration.ofSeconds(4));
        assertFalse(profiles(token), profiles(token).contains("Second"));
    }

    /** Job 18: tapping another profile in the row switches to it: the app's next requests carry that profile's token. */
    @Test
    public void switchProfileFromTheSettingsRow() throws Exception {
        String email = Accounts.newEmail();
        String token = Accounts.signUp(email, "secret123");
        String created = Accounts.api("POST", "auth/users/", "{\"userName\":\"Second\",\"avatarUrl\":\"\",\"isKid\":false}", token);
        String second = claim(created.substring(created.indexOf("\"token\": \"") + 10), "userId");
        Activity a = Accounts.signedIn(email, "secret123");
        assertTrue(Screen.dump(a), Accounts.await(a, "Second", Duration.ofSeconds(10)));
        Screen.clickImageAt(a, 1);
        Screen.pump(Duration.ofSeconds(4));
        String seen = seen(claim(token, "accountId"));
        assertTrue(seen, seen.contains("auth/users/switch/" + second + "/"));
        String last = seen.substring(seen.lastIndexOf('['));
        assertTrue(seen, last.contains(second));
    }

    /**
     * Starts the app again, signed in from the last start, and opens the Settings tab. (The
     * sign-in leaves its loading overlay at the head of the dialog queue, where it hides every
     * later dialog of that activity; a new start has a new queue.)
     */
    static Activity relaunch() throws Exception {
        Activity a = Screen.launch(null, Duration.ofSeconds(6));
        if (Screen.waitFor(a, "Skip", Duration.ofSeconds(10))) {
            Screen.click(a, "Skip");
        }
        Screen.waitFor(a, "Settings", Duration.ofSeconds(20));
        Screen.click(a, "Settings");
        return a;
    }

    /** From the Settings tab, opens "Change profiles" and the form of the second profile. */
    private static Activity editForm(Activity a) throws Exception {
        assertTrue(Screen.dump(a), Accounts.await(a, "Change profiles", Duration.ofSeconds(10)));
        Screen.click(a, "Change profiles");
        Screen.pump(Duration.ofSeconds(3));
        Screen.clickImageAt(a, 1);
        assertTrue(Screen.dump(a), Accounts.await(a, "Edit profile", Duration.ofSeconds(10)));
        return a;
    }

    /** Pumps, with a layout pass over the shown dialogs' Compose roots, until a dialog shows {@code text}. */
    private static void awaitDialog(String text) {
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!Screen.dialogs().contains("[" + text + "]")) {
            assertTrue("no \"" + text + "\" in dialogs:\n" + Screen.dialogs(), System.nanoTime() < end);
            Screen.pump(Duration.ofMillis(300));
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                layout(d.getWindow().getDecorView());
            }
        }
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

    static String profiles(String token) throws Exception {
        return Accounts.api("GET", "auth/users/", null, token);
    }

    /** The requests that carried a token of that account, as the stub server saw them: [path, iat, userId]. */
    public static String seen(String accountId) throws Exception {
        return SignIn.call("GET", "stub/seen/" + accountId, null, null);
    }

    /** A claim of a JWT's payload, as text. */
    public static String claim(String jwt, String name) {
        String body = new String(Base64.getDecoder().decode(jwt.split("\\.")[1]), StandardCharsets.UTF_8);
        int at = body.indexOf("\"" + name + "\": ") + name.length() + 4;
        int end = body.indexOf(body.charAt(at) == '"' ? '"' : ',', at + 1);
        return body.substring(body.charAt(at) == '"' ? at + 1 : at, end);
    }
}
