package com.belroro.compose.catalogue.tv;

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

/** Job 27: the Catalogue's TV tab lists the live channels; a channel opens its page with the programme. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void tvTabListsChannelsAndOpensChannelPage() throws Exception {
        Activity activity = HomeShowcaseTest.home();
        Screen.click(activity, "Catalogue");
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "TV", Duration.ofSeconds(8)));
        Screen.click(activity, "TV");
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Первый городской", Duration.ofSeconds(8)));
        assertTrue(Screen.dump(activity), Screen.showing(activity, "Река ТВ"));
        Screen.click(activity, "Первый городской");
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Утренние новости", Duration.ofSeconds(8)));
    }
}
