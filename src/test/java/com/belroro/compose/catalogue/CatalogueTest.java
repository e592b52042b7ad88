package com.belroro.compose.catalogue;

import android.app.Activity;

import com.belroro.compose.general.HomeShowcaseTest;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertTrue;

/** Job 24: the Catalogue tab opens on the Series type, whose one card opens that series. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void seriesTabListsSeries() throws Exception {
        Activity activity = HomeShowcaseTest.home();
        Screen.click(activity, "Catalogue");
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Popular", Duration.ofSeconds(8)));
        assertTrue(Screen.dump(activity), Screen.waitForImages(activity, 1, Duration.ofSeconds(8)));
        Screen.clickImageAt(activity, 0);
        assertTrue(Screen.dump(activity),
                Screen.waitFor(activity, "Жители маленького города и их большие тайны.", Duration.ofSeconds(10)));
    }
}
