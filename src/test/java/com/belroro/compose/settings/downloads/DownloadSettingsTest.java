package com.belroro.compose.settings.downloads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;

import com.belroro.compose.auth.Accounts;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertTrue;

/** Job 44: Settings → Downloads, the download settings kept on the device. */
@RunWith(RobolectricTestRunner.class)
public class DownloadSettingsTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * The page shows the stored storage and reminder settings by name, the Wi-Fi only switch flips
     * without a crash, and the reminder row offers its four choices.
     */
    @Test
    public void settingsShowStoredChoicesByName() throws Exception {
        Activity activity = Accounts.signedIn(Accounts.newEmail(), "secret123");
        Screen.click(activity, "Downloads");
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Expiration reminder", Duration.ofSeconds(10)));
        assertTrue(Screen.dump(activity), Screen.showing(activity, "Downloads storage disable"));
        assertTrue(Screen.dump(activity), Screen.showing(activity, "In 3 days"));
        // Job 44: the Wi-Fi only switch stores the choice and restarts the download worker, without a crash.
        java.util.List<Throwable> crashes = mainThreadCrashes(() -> {
            Screen.click(activity, "Wi-Fi only");
            Screen.settle(activity, Duration.ofSeconds(2));
        });
        assertTrue(crashes.toString(), crashes.isEmpty());
        Screen.click(activity, "Expiration reminder");
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!Screen.dialogs().contains("[In a month]") && System.nanoTime() < end) {
            Screen.pump(Duration.ofMillis(300));
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                layout(d.getWindow().getDecorView());
            }
        }
        String dialog = Screen.dialogs();
        for (String choice : new String[] {"Never", "In 3 days", "In a week", "In a month"}) {
            assertTrue(dialog, dialog.contains("Text=[" + choice + "]"));
        }
    }

    /** The exceptions that reach the main thread's uncaught handler (on a device: the app closes) while {@code step} runs. */
    private static java.util.List<Throwable> mainThreadCrashes(Runnable step) {
        java.util.List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread main = android.os.Looper.getMainLooper().getThread();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (thread == main) {
                crashes.add(e);
            } else if (before != null) {
                before.uncaughtException(thread, e);
            } else {
                e.printStackTrace();
            }
        });
        try {
            step.run();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        return crashes;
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
