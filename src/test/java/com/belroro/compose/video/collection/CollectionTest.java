package com.belroro.compose.video.collection;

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

/** Job 25: "All items" of a home line opens its collection, which lists the collection's titles. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void lineMoreOpensCollection() throws Exception {
        Activity activity = HomeShowcaseTest.home();
        // "Showcase more" of the first line, "Новинки" (collection 501: Орбита, Город у реки, Северный ветер).
        Screen.click(activity, "Showcase more");
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Орбита", Duration.ofSeconds(8)));
        assertTrue(Screen.dump(activity), Screen.showing(activity, "Северный ветер"));
    }
}
