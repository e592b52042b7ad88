/*
 * Builds FcmService through Robolectric and hands it a RemoteMessage made from a Bundle. push then
 * reads every notification posted so far from the shadow NotificationManager. One test launches
 * the app with the intent saved in the notification's content intent, passes onboarding, and
 * expects the linked title's page with its description. The other test expects no notification
 * when the message has no uniqueKey.
 */
package com.belroro.services;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.belroro.start.Screen;
import com.belroro.start.StubServer;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 61: a push handed to the messaging service shows a notification whose tap opens its link. */
@RunWith(RobolectricTestRunner.class)
public class FcmServiceTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static List<Notification> push(Bundle data) {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the message arrives, so posting is not refused for lack
        // of notification permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        FcmService service = Robolectric.buildService(FcmService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void pushTapOpensItsLink() throws Exception {
        Bundle data = new Bundle();
        data.putString("uniqueKey", "push-1");
        data.putString("title", "Новинка");
        data.putString("description", "Смотрите сейчас");
        data.putString("pushLink", "https://streaming.example/movies/101-north-wind");
        List<Notification> shown = push(data);
        assertEquals(1, shown.size());
        // The shadow returns the Intent wrapped by the PendingIntent; launching it stands in for
        // tapping the notification.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        Activity activity = Screen.launch(tap, Duration.ofSeconds(1));
        // Onboarding comes first, so Skip must show before the linked page can open.
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Skip", Duration.ofSeconds(40)));
        Screen.click(activity, "Skip");
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Северный ветер", Duration.ofSeconds(20)));
        assertTrue(Screen.dump(activity), Screen.dump(activity).contains("Смотритель маяка ждёт корабль"));
    }

    @Test
    public void messageWithoutUniqueKeyShowsNothing() {
        Bundle data = new Bundle();
        data.putString("title", "Чужое сообщение");
        // The data holds only a title, so nothing is posted.
        assertEquals(0, push(data).size());
    }
}
