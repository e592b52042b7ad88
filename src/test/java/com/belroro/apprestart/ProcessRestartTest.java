/*
 * Robolectric tests that MainActivity, created from a saved Bundle, starts TaskLauncher with
 * FLAG_ACTIVITY_CLEAR_TASK when the Bundle's PROCESS_TOKEN differs from the one this process
 * writes, and starts nothing when the token is unchanged. Both tests build their Bundle through
 * savedState, so the token under test is one that MainActivity itself wrote.
 */
package com.belroro.apprestart;

import android.content.Intent;
import android.os.Bundle;

import com.belroro.TaskLauncher;
import com.belroro.compose.main.MainActivity;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 67: state saved by a process that has died makes MainActivity start the app over. */
@RunWith(RobolectricTestRunner.class)
public class ProcessRestartTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once before any test of the class, so every activity built here finds the stub
        // server already up.
        StubServer.start();
    }

    /** The state MainActivity saves in this process. */
    private static Bundle savedState() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        Screen.run(Duration.ofSeconds(1));
        Bundle saved = new Bundle();
        // Pause and stop come before saving, in the lifecycle order in which Android saves an
        // activity's state.
        first.pause().stop().saveInstanceState(saved);
        assertNotNull(saved.getString("PROCESS_TOKEN"));
        return saved;
    }

    @Test
    public void stateOfDeadProcessRestartsFromLauncher() {
        Bundle saved = savedState();
        // The token a former process wrote differs from this process's one.
        saved.putString("PROCESS_TOKEN", "token-of-a-dead-process");
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).create(saved).get();
        // The intent the activity started while it was being created, or null if it started none.
        Intent restart = shadowOf(restored).getNextStartedActivity();
        assertNotNull(restart);
        assertEquals(TaskLauncher.class.getName(), restart.getComponent().getClassName());
        // A nonzero bitwise AND means the clear-task flag is set.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void stateOfSameProcessIsRestoredWithoutRestart() {
        Bundle saved = savedState();
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).create(saved).get();
        assertNull(shadowOf(restored).getNextStartedActivity());
    }
}
