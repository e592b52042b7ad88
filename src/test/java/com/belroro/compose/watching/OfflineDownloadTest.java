package com.belroro.compose.watching;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.node.RootForTest;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.work.impl.WorkManagerImpl;

import com.belroro.compose.auth.Accounts;
import com.belroro.compose.player.PlayerActivity;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 45: a download completed from the Watching tab's Downloads list plays offline. */
@RunWith(RobolectricTestRunner.class)
public class OfflineDownloadTest {

    private static final String COMPLETED = "Watching download state completed days";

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

    /** Job 45: tapping the completed download plays the cached copy and consumes its licence on the server. */
    @Test
    public void completedDownloadPlaysOfflineAndConsumesLicence() throws Exception {
        downloadCompleted();
        Screen.click(activity, "Северный ветер");
        // The first download also opened the system's battery settings; the player is the next activity with a class.
        assertTrue(Screen.dialogs() + Screen.dump(activity), until(() -> {
            android.content.Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                shadowOf(activity).getNextStartedActivity();
                return false;
            }
            return next != null;
        }, 15));
        PlayerActivity player = (PlayerActivity) Screen.follow(activity, Duration.ofMillis(500));
        Player exo = player.getViewModel().getState().getValue().getPlayer();
        // The offline source reads only the download cache: no cached manifest, no duration.
        assertTrue(until(() -> exo.getDuration() != C.TIME_UNSET || exo.getPlayerError() != null, 20));
        assertNull(exo.getPlayerError());
        assertEquals(20_000L, exo.getDuration());
        String downloads = Accounts.api("GET", "download/api/downloads/device/", null, token);
        assertTrue(downloads, downloads.contains("\"isUsage\": true"));
    }

    /** Downloads title 101 from its page, as DownloadsTest does, and waits on the Downloads tab until it completes. */
    private void downloadCompleted() throws Exception {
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
        networkUp();
        Screen.clickUnlabeledAt(activity, 0);   // the download button beside Play and favourite
        until(() -> Screen.dialogs().contains("[Download quality]"), 10);
        Accounts.clickInDialog("OK");
        for (int i = 0; i < 3 && !Screen.showing(activity, "Watching tab download"); i++) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
            Accounts.await(activity, "Watching tab download", Duration.ofSeconds(3));
        }
        Screen.click(activity, "Watching tab download");
        long tabClicked = SystemClock.uptimeMillis();
        assertTrue(Screen.dump(activity), Watch.until(activity, "Северный ветер", 20));
        // The worker runs once the network is up, and fetches the stub's clear DASH stream.
        assertTrue(Screen.dump(activity), until(() -> {
            networkUp();
            return completedText() != null;
        }, 40));
        // The tab drops taps while its pager still slides in. The slide runs on the looper's clock
        // (16 ms a pump step), the download in real time: under load it completes mid-slide.
        until(() -> SystemClock.uptimeMillis() > tabClicked + 1000, 20);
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
