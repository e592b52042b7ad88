/*
 * Posts notification 77 on a "downloads" channel, then starts RestoreDownloadService with the
 * restore action and extras naming download 5 and notification 77. The test polls WorkManager for
 * work tagged with DownloadWorker's tag and checks that notification 77 is gone. Before each test,
 * reflection clears WorkManagerImpl's static instances so that WorkManager binds to the current
 * application.
 */
package com.belroro.services;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.belroro.start.Screen;
import com.belroro.start.StubServer;
import com.belroro.workers.DownloadWorker;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 49: the restore action of a failed download's notification removes it and restarts the download queue. */
@RunWith(RobolectricTestRunner.class)
public class RestoreDownloadServiceTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * WorkManager keeps its instance in a static for the JVM, bound to the first test's
     * application: forget it, so that this test's application makes its own on first use.
     */
    @Before
    public void freshWorkManager() throws Exception {
        // Both statics are set to null. If either field is not found, getDeclaredField throws and
        // the setup fails.
        for (String name : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
            java.lang.reflect.Field field = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @Test
    public void restoreActionCancelsNotificationAndQueuesDownloads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // On API 26 and later, a notification needs its channel to exist first. The small icon is
        // required as well, or posting the notification is rejected.
        notifications.createNotificationChannel(new NotificationChannel("downloads", "Downloads", NotificationManager.IMPORTANCE_DEFAULT));
        notifications.notify(77, new Notification.Builder(app, "downloads").setContentText("Download failed")
                .setSmallIcon(android.R.drawable.stat_sys_warning).build());
        // The action string and the extra keys must match what the service reads.
        Intent restore = new Intent(app, RestoreDownloadService.class).setAction("com.belroro.download.restore")
                .putExtra("DOWNLOAD_ID", 5L).putExtra("NOTIFICATION_ID", 77);
        // Delivers the intent with flags 0 and start id 1.
        Robolectric.buildService(RestoreDownloadService.class, restore).create().startCommand(0, 1);
        List<WorkInfo> queued = List.of();
        // Polls for up to 40 × 250 ms = 10 s and stops once any tagged work shows; get blocks
        // until the query answers.
        for (int i = 0; i < 40 && queued.isEmpty(); i++) {
            Screen.run(Duration.ofMillis(250));
            queued = WorkManager.getInstance(app).getWorkInfosByTag(DownloadWorker.WORK_TAG).get();
        }
        assertFalse("no download work queued", queued.isEmpty());
        // A null lookup for id 77 means the service cancelled the notification.
        assertNull(shadowOf(notifications).getNotification(77));
    }
}
