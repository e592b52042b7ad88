package com.belroro.compose.video.title;

import android.app.Activity;

import com.belroro.compose.general.HomeShowcaseTest;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 30 and 31: cards of the home line "Новинки" (Орбита, Город у реки, Северный ветер) open title pages. */
@RunWith(RobolectricTestRunner.class)
public class TitleTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** Opens the {@code index}-th card of "Новинки". */
    static Activity openCard(Activity activity, int index) {
        assertTrue(Screen.dump(activity), Screen.waitForImages(activity, 3, Duration.ofSeconds(8)));
        Screen.clickImageAt(activity, index);
        return activity;
    }

    /** A movie card opens the movie's page. */
    @Test
    public void homeCardOpensMovieTitlePage() throws Exception {
        Activity activity = openCard(HomeShowcaseTest.home(), 0);
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Экипаж станции теряет связь с Землёй.", Duration.ofSeconds(10)));
    }

    /** A series page lists the first season's episodes; choosing season 2 lists its episodes instead. */
    @Test
    public void seriesTitlePageSwitchesSeasons() throws Exception {
        Activity activity = openCard(HomeShowcaseTest.home(), 1);
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Приезд", Duration.ofSeconds(10)));
        Screen.click(activity, "2");
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Возвращение", Duration.ofSeconds(8)));
        assertFalse(Screen.dump(activity), Screen.showing(activity, "Приезд"));
    }
}
