package com.belroro.compose.general;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.belroro.compose.settings.SignIn;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;

/** Job 6: the in-app update, through the Play library's own FakeAppUpdateManager in place of the store. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppUpdateTest.FakeStore.class, instrumentedPackages = "com.google.android.play.core.appupdate")
// The downloaded update's test first: run after the forced update's, its "Update downloaded" snackbar did not show.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AppUpdateTest {

    /** Hands the app the library's fake update manager, with an update on offer. */
    @Implements(AppUpdateManagerFactory.class)
    public static class FakeStore {
        static FakeAppUpdateManager store;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            store = new FakeAppUpdateManager(context);
            store.setUpdateAvailable(Integer.MAX_VALUE);
            return store;
        }
    }

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** Home asks the store for an update; once it is downloaded, the "Restart" snackbar installs it. */
    @Test
    public void downloadedUpdateInstallsOnRestart() throws Exception {
        Activity activity = HomeShowcaseTest.home();
        Screen.pump(Duration.ofSeconds(1));
        assertTrue("no update flow started", FakeStore.store != null && FakeStore.store.isConfirmationDialogVisible());
        FakeStore.store.userAcceptsUpdate();
        FakeStore.store.downloadStarts();
        FakeStore.store.downloadCompletes();
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Update downloaded", Duration.ofSeconds(5)));
        Screen.click(activity, "Restart");
        Screen.pump(Duration.ofSeconds(1));
        assertTrue(Screen.dump(activity), FakeStore.store.isInstallSplashScreenVisible());
    }

    /** Switched on at the toggle host with an enabled variant, the update is forced: the store's immediate flow. */
    @Test
    public void forcedUpdateSwitchedOnAtToggleHost() throws Exception {
        SignIn.call("POST", "api/admin/features/android-update-app/toggle/on", null, "{\"variant\": {\"name\": \"force\", "
                + "\"payload\": {\"type\": \"json\", \"value\": \"{\\\"minimal-version\\\": \\\"2.3.0\\\", \\\"message\\\": \\\"Обновите\\\"}\"}}}");
        try {
            HomeShowcaseTest.home();
            Screen.pump(Duration.ofSeconds(1));
            assertTrue("no update flow started", FakeStore.store != null && FakeStore.store.isImmediateFlowVisible());
        } finally {
            SignIn.call("POST", "api/admin/features/android-update-app/toggle/off", null, null);
        }
    }
}
