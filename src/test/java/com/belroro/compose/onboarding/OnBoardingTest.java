/*
 * Checks a first start against the stub server: a fresh launch must show the onboarding's Skip and
 * Continue and no Home tab, and Continue must lead on to a screen with Next. Each test launches
 * the app afresh.
 */
package com.belroro.compose.onboarding;

import android.app.Activity;

import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** First-run onboarding (job 3): what the splash opens on a first start, and where its buttons lead. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void firstStartShowsOnboardingButtons() throws Exception {
        Activity activity = Screen.launch(null, Duration.ofSeconds(1));
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Skip", Duration.ofSeconds(40)));
        // The dump is taken once and reused as the failure message of both checks below.
        String screen = Screen.dump(activity);
        assertTrue(screen, Screen.showing(activity, "Continue"));
        assertFalse(screen, Screen.showing(activity, "Home"));
    }

    /** The server offers a subscription, so Continue leads to sign-up for it (AuthStartedFrom.OnBoarding). */
    @Test
    public void continueOpensSignUp() throws Exception {
        Activity activity = Screen.launch(null, Duration.ofSeconds(1));
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Continue", Duration.ofSeconds(40)));
        Screen.click(activity, "Continue");
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Next", Duration.ofSeconds(20)));
        // Continue no longer showing means the onboarding itself was left, not merely that Next
        // appeared beside it.
        assertFalse(Screen.dump(activity), Screen.showing(activity, "Continue"));
    }
}
