package com.belroro.compose.watching;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;

import com.belroro.start.Screen;

import java.time.Duration;

/** A wait for the Watching-tab tests that survives endless spinners (pumps instead of idling the looper). */
final class Watch {

    private Watch() {
    }

    /** Pumps the looper and lays the screen out until {@code text} shows, for at most {@code seconds}. */
    static boolean until(Activity activity, String text, int seconds) {
        long end = System.nanoTime() + seconds * 1_000_000_000L;
        while (!Screen.showing(activity, text)) {
            if (System.nanoTime() > end) {
                return false;
            }
            Screen.pump(Duration.ofMillis(200));
            layout(activity.getWindow().getDecorView());
        }
        return true;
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
