package com.belroro.start;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The README's start command: starts the program and shows its first screen.
 * {@code mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}
 * prints the view tree and writes target/screen.png. (Not a test: its name keeps it out of the suite.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        long seconds = Long.getLong("start.seconds", 6);
        Activity activity = Screen.launch(null, Duration.ofSeconds(seconds));
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println(Screen.dump(activity));
        String png = System.getProperty("start.png", "target/screen.png");
        Screen.png(activity, png);
        System.out.println("PNG: " + png);
    }
}
