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

    /** The page shows the stored storage and reminder settings by name, and the reminder row offers its four choices. */
    @Test
    public void settingsShowStoredChoicesByName() throws Exception {
        Activity activity = Accounts.signedIn(Accounts.newEmail(), "secret123");
        Screen.click(activity, "Downloads");
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Expiration reminder", Duration.ofSeconds(10)));
        assertTrue(Screen.dump(activity), Screen.showing(activity, "Downloads storage disable"));
        assertTrue(Screen.dump(activity), Screen.showing(activity, "In 3 days"));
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
