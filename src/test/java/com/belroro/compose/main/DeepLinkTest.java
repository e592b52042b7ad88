package com.belroro.compose.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 62: web and custom-scheme links given to the launcher open their screens. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** Launches the app with the link and skips the onboarding of a first run. */
    static Activity open(String link) throws Exception {
        Activity activity = Screen.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), Duration.ofSeconds(1));
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Skip", Duration.ofSeconds(40)));
        Screen.click(activity, "Skip");
        return activity;
    }

    @Test
    public void webMovieLinkOpensTitle() throws Exception {
        Activity activity = open("https://streaming.example/movies/101-north-wind");
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Северный ветер", Duration.ofSeconds(20)));
        assertTrue(Screen.dump(activity), Screen.dump(activity).contains("Смотритель маяка ждёт корабль"));
    }

    @Test
    public void customSchemeSeriesLinkOpensTitle() throws Exception {
        Activity activity = open("belroroobverix://series/201");
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Город у реки", Duration.ofSeconds(20)));
        assertTrue(Screen.dump(activity), Screen.dump(activity).contains("Жители маленького города"));
    }

    @Test
    public void schemeWithoutObverixOpensNothing() throws Exception {
        Activity activity = open("othersite://series/201");
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Home", Duration.ofSeconds(20)));
        Screen.settle(activity, Duration.ofSeconds(2));
        assertFalse(Screen.dump(activity), Screen.dump(activity).contains("Жители маленького города"));
    }
}
