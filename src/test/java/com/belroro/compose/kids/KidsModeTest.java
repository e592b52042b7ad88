package com.belroro.compose.kids;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belroro.compose.auth.Accounts;
import com.belroro.compose.settings.parentcontrol.Pin;
import com.belroro.compose.settings.profile.ProfilesTest;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Job 19: the kids slot of the Settings profile row creates a kids profile, and the app switches
 * to it: kids mode, with the kids home (KidsHomeScreen) in place of the general one.
 */
@RunWith(RobolectricTestRunner.class)
public class KidsModeTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void createKidsProfileAndEnterKidsMode() throws Exception {
        String email = Accounts.newEmail();
        String token = Accounts.signUp(email, "secret123");
        Activity a = Accounts.signedIn(email, "secret123");
        assertTrue(Screen.dump(a), Accounts.await(a, "Kid", Duration.ofSeconds(10)));
        Screen.clickUnlabeledAt(a, 1);
        assertTrue(Screen.dump(a), Accounts.await(a, "Kids profile create positive button", Duration.ofSeconds(10)));
        Screen.click(a, "Kids profile create positive button");
        // No PIN yet: the PIN screen sets one before the profile form opens.
        Pin.enter(a, "1234");
        assertTrue(Screen.dump(a), Accounts.await(a, "New profile", Duration.ofSeconds(10)));
        Screen.type(a, 0, "Bobby");
        Screen.pump(Duration.ofSeconds(1));
        Screen.click(a, "Create profile");
        Screen.pump(Duration.ofSeconds(6));
        String profiles = Accounts.api("GET", "auth/users/", null, token);
        int at = profiles.indexOf("\"userName\": \"Bobby\"");
        assertTrue(profiles, at > 0 && profiles.indexOf("\"isKid\": true", at) > 0);
        String kid = profiles.substring(profiles.lastIndexOf("\"userId\": \"", at) + 11, profiles.lastIndexOf("\"userId\": \"", at) + 47);
        // The kids home (KidsHomeScreen) asked for the kids catalogue with the kid profile's token.
        String seen = ProfilesTest.seen(ProfilesTest.claim(token, "accountId"));
        assertTrue(seen, seen.matches("(?s).*\\[\"cms/content/kids/\", \\d+, \"" + kid + "\"\\].*"));
        // ...and shows its page of cards, the titles that a kids profile may open (no 18+ one), each
        // card with its title (the stub's posters are plain colour): the first opens its title.
        assertTrue(Screen.dump(a), Screen.waitFor(a, "Северный ветер", Duration.ofSeconds(10)));
        Screen.click(a, "Северный ветер");
        assertTrue(Screen.dump(a), Accounts.await(a, "Смотритель маяка ждёт корабль, который не приходит.", Duration.ofSeconds(10)));
    }
}
