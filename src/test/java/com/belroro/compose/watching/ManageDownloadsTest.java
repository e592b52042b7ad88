package com.belroro.compose.watching;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.node.RootForTest;
import androidx.work.impl.WorkManagerImpl;

import com.belroro.compose.auth.Accounts;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 43: a download managed from the Watching tab's Downloads list. */
@RunWith(RobolectricTestRunner.class)
public class ManageDownloadsTest {

    private static final String COMPLETED = "Watching download state completed days";
    private static final String WAITING = "Download waiting";
    private static final String DOWNLOADING = "Download downloading";
    private static final String PAUSED = "Download on pause";

    private Activity activity;
    private String token;

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** WorkManager runs the download worker in this process only when Robolectric names one, and binds to this test's app. */
    @Before
    public void freshWorkManager() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().processName = app.getPackageName();
        ShadowApplication.setProcessName(app.getPackageName());
        for (String name : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
            java.lang.reflect.Field f = WorkManagerImpl.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** Job 43: a completed download's state button (Delete) removes it from the list and from the server's device list. */
    @Test
    public void stateButtonDeletesCompletedDownload() throws Exception {
        downloadCompleted();
        String downloads = deviceDownloads();
        assertTrue(downloads, downloads.contains("\"contentId\": 101"));
        Screen.click(activity, completedText());
        assertTrue(Screen.dump(activity), until(() -> !Screen.showing(activity, "Северный ветер"), 15));
        // The app removes its row first, then tells the server.
        assertTrue(until(() -> !deviceDownloads().contains("\"contentId\": 101"), 10));
    }

    /**
     * Job 43: a download that waits for the network is paused from its state button (the queued
     * worker is replaced, so it still runs once the network is up); while it is in progress, its
     * state button pauses and then resumes it, and it completes.
     */
    @Test
    public void stateButtonPausesAndResumesDownload() throws Exception {
        openDownloads(false);
        assertTrue(Screen.dump(activity), until(() -> Screen.showing(activity, WAITING), 20));
        Screen.click(activity, WAITING);   // Pause
        Screen.pump(Duration.ofSeconds(2));
        // The media download is held (a slow network) so the download stays in progress while it is paused and resumed.
        androidx.media3.exoplayer.offline.DownloadManager media = helper().getDownloadManager();
        media.pauseDownloads();
        assertTrue(Screen.dump(activity), until(() -> {
            networkUp();
            return Screen.showing(activity, DOWNLOADING);
        }, 30));
        Screen.click(activity, DOWNLOADING);   // Pause
        assertTrue(Screen.dump(activity), until(() -> Screen.showing(activity, PAUSED), 15));
        Screen.click(activity, PAUSED);   // Resume
        assertTrue(Screen.dump(activity), until(() -> Screen.showing(activity, DOWNLOADING), 15));
        media.resumeDownloads();
        assertTrue(Screen.dump(activity), until(() -> completedText() != null, 40));
    }

    private String deviceDownloads() {
        try {
            return Accounts.api("GET", "download/api/downloads/device/", null, token);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Downloads title 101 from its page, as DownloadsTest does, and waits on the Downloads tab until it completes. */
    private void downloadCompleted() throws Exception {
        openDownloads(true);
        // The worker runs once the network is up, and fetches the stub's clear DASH stream.
        assertTrue(Screen.dump(activity), until(() -> {
            networkUp();
            return completedText() != null;
        }, 40));
    }

    /** Starts the download of title 101 from its page, with the network up or not yet, and opens the Downloads tab that lists it. */
    private void openDownloads(boolean network) throws Exception {
        String email = Accounts.newEmail();
        token = Accounts.signUp(email, "secret123");
        Accounts.api("POST", "favourites/101/", null, token);
        activity = Accounts.openSignIn();
        Accounts.signIn(activity, email, "secret123");
        // Wi-Fi only off (Settings, Downloads): the worker then waits for any connection, which the test reports up.
        com.belroro.utils.DownloadHelper helper = helper();
        kotlinx.coroutines.BuildersKt.runBlocking(kotlinx.coroutines.Dispatchers.getIO(),
                (scope, cont) -> helper.getDownloadSettingsRepository().setUseWifiNetwork(false, cont));
        Screen.click(activity, "Watching");
        Screen.pump(Duration.ofSeconds(2));
        Screen.click(activity, "Watching tab favourites");
        assertTrue(Screen.dump(activity), Screen.waitForImages(activity, 1, Duration.ofSeconds(10)));
        Screen.clickImageAt(activity, 0);
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Смотреть", Duration.ofSeconds(15)));
        if (network) {
            networkUp();
        }
        Screen.clickUnlabeledAt(activity, 0);   // the download button beside Play and favourite
        until(() -> Screen.dialogs().contains("[Download quality]"), 10);
        Accounts.clickInDialog("OK");
        for (int i = 0; i < 3 && !Screen.showing(activity, "Watching tab download"); i++) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
            Accounts.await(activity, "Watching tab download", Duration.ofSeconds(3));
        }
        Screen.click(activity, "Watching tab download");
        assertTrue(Screen.dump(activity), Watch.until(activity, "Северный ветер", 20));
    }

    /** The app's DownloadHelper singleton, as its Hilt component's provider field names it. */
    private static com.belroro.utils.DownloadHelper helper() throws Exception {
        Object component = ((dagger.hilt.internal.GeneratedComponentManagerHolder) RuntimeEnvironment.getApplication()).componentManager().generatedComponent();
        java.lang.reflect.Field pf = component.getClass().getDeclaredField("downloadHelperProvider");
        pf.setAccessible(true);
        return (com.belroro.utils.DownloadHelper) ((javax.inject.Provider<?>) pf.get(component)).get();
    }

    /** The completed download's state text ("N ... days" left), or null while it is not completed. */
    private String completedText() {
        String dump = Screen.dump(activity);
        int at = dump.indexOf(COMPLETED + "]");
        return at < 0 ? null : dump.substring(dump.lastIndexOf('[', at) + 1, at + COMPLETED.length());
    }

    /** Pumps the looper and lays the screen out (spinners never idle) until {@code done}, for at most {@code seconds}. */
    private boolean until(BooleanSupplier done, int seconds) {
        long end = System.nanoTime() + seconds * 1_000_000_000L;
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) {
                return false;
            }
            Screen.pump(Duration.ofMillis(250));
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

    /** Tells the registered network callbacks (WorkManager's tracker) that an unmetered Wi-Fi network is up. */
    private static void networkUp() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        for (int c : new int[] {NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
                NetworkCapabilities.NET_CAPABILITY_NOT_VPN}) {
            shadowOf(caps).addCapability(c);
        }
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), caps);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), caps);
        }
    }
}
