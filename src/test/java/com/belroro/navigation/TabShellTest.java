package com.belroro.navigation;

import android.app.Activity;

import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TabShellTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void skipOnboardingShowsTabShell() throws Exception {
        Activity activity = Screen.launch(null, Duration.ofSeconds(6));
        Screen.click(activity, "Skip");
        Screen.run(Duration.ofSeconds(3));
        System.out.println(Screen.dump(activity));
    }
}
