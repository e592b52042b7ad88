package com.belroro.start;

import android.app.Activity;

import com.belroro.compose.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;

/** The start: the real Application, Hilt's component and the launcher lead to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensMainActivity() throws Exception {
        Activity activity = Screen.launch(null, Duration.ofSeconds(2));
        assertEquals(MainActivity.class, activity.getClass());
    }
}
