package com.belroro.compose.general;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeShowcaseTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** Launches the app and skips the first-run onboarding; ends on the Home tab with its first line. */
    public static Activity home() throws Exception {
        Activity activity = Screen.launch(null, Duration.ofSeconds(1));
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Skip", Duration.ofSeconds(20)));
        Screen.click(activity, "Skip");
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Новинки", Duration.ofSeconds(10)));
        return activity;
    }

    /** Job 22: after "Skip" the Home tab shows the showcase lines: "Новинки" with its three poster cards, "Жанры". */
    @Test
    public void homeShowsShowcaseLines() throws Exception {
        Activity activity = home();
        assertTrue(Screen.dump(activity), Screen.waitForImages(activity, 3, Duration.ofSeconds(8)));
        assertTrue(Screen.dump(activity), Screen.showing(activity, "Жанры"));
        // The first poster card's image fills the card (UrlImage), not a 1 dp corner of it.
        SemanticsNode card = posterCard(activity.getWindow().getDecorView());
        assertTrue(Screen.dump(activity), card != null
                && image(card).getBoundsInRoot().getWidth() * 2 > card.getBoundsInRoot().getWidth());
    }

    /** The first clickable node, in tree order, that holds an image and no text: a poster card. */
    private static SemanticsNode posterCard(View view) {
        if (view instanceof RootForTest) {
            SemanticsNode card = posterCard(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
            if (card != null) return card;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SemanticsNode card = posterCard(((ViewGroup) view).getChildAt(i));
                if (card != null) return card;
            }
        }
        return null;
    }

    private static SemanticsNode posterCard(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && image(node) != null && !hasText(node)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode card = posterCard(child);
            if (card != null) return card;
        }
        return null;
    }

    /** The first node at or under {@code node} with the Image role, or null. */
    private static SemanticsNode image(SemanticsNode node) {
        if ("Image".equals(String.valueOf(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getRole(), () -> null)))) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = image(child);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean hasText(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) return true;
        for (SemanticsNode child : node.getChildren()) {
            if (hasText(child)) return true;
        }
        return false;
    }
}
