package com.belroro.compose.catalogue.broadcast;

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

/**
 * Job 26: the catalogue's DAZN tab shows the broadcast showcase that the server gives for the slug "dazn"; the
 * catalogue holds a partner title, so the HBO Max tab is offered too.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueBroadcastTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void daznTabShowsBroadcastShowcase() throws Exception {
        Activity activity = HomeShowcaseTest.home();
        Screen.click(activity, "Catalogue");
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "DAZN broadcasts", Duration.ofSeconds(8)));
        Screen.click(activity, "DAZN broadcasts");
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Новинки", Duration.ofSeconds(10)));
        assertTrue(Screen.dump(activity), Screen.showing(activity, "HBO Max"));
    }
}
