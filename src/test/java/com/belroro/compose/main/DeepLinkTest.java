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

    /** An episode link opens the seasons screen on the link's season (season 1 is the first): its episodes, the linked one among them. */
    @Test
    public void episodeLinkOpensItsSeason() throws Exception {
        Activity activity = open("https://streaming.example/series/201-river-town/season/1?episode=402");
        assertTrue(Screen.dump(activity), until(activity, "Паводок", 20));
        assertTrue(Screen.dump(activity), Screen.showing(activity, "Приезд"));
        assertFalse(Screen.dump(activity), Screen.showing(activity, "Ярмарка"));
    }

    /** Season 2's link shows season 2's episodes, not season 1's. */
    @Test
    public void episodeLinkOfSecondSeasonOpensSecondSeason() throws Exception {
        Activity activity = open("https://streaming.example/series/201-river-town/season/2?episode=405");
        assertTrue(Screen.dump(activity), until(activity, "Ярмарка", 20));
        assertTrue(Screen.dump(activity), Screen.showing(activity, "Возвращение"));
        assertFalse(Screen.dump(activity), Screen.showing(activity, "Паводок"));
    }

    /** An episode link whose episode is no number is taken as a season link: the series opens, and the app stays up. */
    @Test
    public void episodeLinkWithBadEpisodeOpensSeries() throws Exception {
        Activity activity = open("https://streaming.example/series/201-river-town/season/1?episode=abc");
        assertTrue(Screen.dump(activity), until(activity, "Город у реки", 20));
    }

    /** With DAZN on (the server's catalogue), a DAZN page link opens the catalogue on its DAZN tab, not the home screen. */
    @Test
    public void daznLinkOpensDaznTab() throws Exception {
        Activity activity = open("belroroobverix://dazn/0");
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "DAZN broadcasts", Duration.ofSeconds(20)));
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Новинки", Duration.ofSeconds(10)));
    }

    /** A link to a collection the server doesn't have shows the not-found message and its button. */
    @Test
    public void unknownCollectionLinkShowsNotFound() throws Exception {
        Activity activity = open("belroroobverix://collections/999");
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Something went wrong", Duration.ofSeconds(20)));
        assertTrue(Screen.dump(activity), Screen.showing(activity, "Try again"));
    }

    @Test
    public void schemeWithoutObverixOpensNothing() throws Exception {
        Activity activity = open("othersite://series/201");
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Home", Duration.ofSeconds(20)));
        Screen.settle(activity, Duration.ofSeconds(2));
        assertFalse(Screen.dump(activity), Screen.dump(activity).contains("Жители маленького города"));
    }

    /**
     * Pumps the looper and lays the screen out until {@code text} shows, for at most {@code seconds}:
     * a screen still loading shows an endless spinner, which never lets the looper go idle.
     */
    private static boolean until(Activity activity, String text, int seconds) {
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

    private static void layout(android.view.View view) {
        if (view instanceof androidx.compose.ui.node.RootForTest) {
            ((androidx.compose.ui.node.RootForTest) view).measureAndLayoutForTest();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                layout(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
    }
}
