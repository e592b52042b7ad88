/*
 * Robolectric tests that drive the Catalogue tab against the stub server, which is started once
 * for the class. The first test opens the first image card and waits for the series description.
 * The second test switches the list to big cards and taps the card with real touch events. tap
 * finds its target through clickableShowing, which walks the view tree and searches the unmerged
 * semantics tree of each Compose root. It then sends a down and an up event at the centre of that
 * node.
 */
package com.belroro.compose.catalogue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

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
        // Runs once before either test, so both tests share one server.
        StubServer.start();
    }

    @Test
    public void seriesTabListsSeries() throws Exception {
        Activity activity = HomeShowcaseTest.home();
        Screen.click(activity, "Catalogue");
        // The screen dump is the assertion message, so a timeout shows what was on screen.
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Popular", Duration.ofSeconds(8)));
        assertTrue(Screen.dump(activity), Screen.waitForImages(activity, 1, Duration.ofSeconds(8)));
        // Index 0 is the first image, the one waited for just above.
        Screen.clickImageAt(activity, 0);
        assertTrue(Screen.dump(activity),
                Screen.waitFor(activity, "Жители маленького города и их большие тайны.", Duration.ofSeconds(10)));
    }

    /** With the list switched to big cards, a finger's tap on the series card opens that series. */
    @Test
    public void bigCardTapOpensSeries() throws Exception {
        Activity activity = HomeShowcaseTest.home();
        Screen.click(activity, "Catalogue");
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Popular", Duration.ofSeconds(8)));
        // The test relies on the unlabeled clickable near "Popular" to switch the list to big
        // cards.
        Screen.clickUnlabeledNear(activity, "Popular");
        String description = "Жители маленького города и их большие тайны.";
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, description, Duration.ofSeconds(10)));
        // Real touch events go through the view's gesture handling instead of calling the node's
        // OnClick action directly.
        tap(activity, description);
        assertTrue(Screen.dump(activity), Screen.waitFor(activity, "Приезд", Duration.ofSeconds(10)));
    }

    /** Presses and lifts a finger at the centre of the clickable node that shows {@code text}. */
    private static void tap(Activity activity, String text) {
        // Events sent to the decor view pass down the normal view hierarchy to the Compose root
        // that hit-tests them.
        View root = activity.getWindow().getDecorView();
        SemanticsNode node = clickableShowing(root, text);
        assertTrue(Screen.dump(activity), node != null);
        androidx.compose.ui.geometry.Rect bounds = node.getBoundsInWindow();
        // The centre of the bounds in window coordinates: for example, left 0 and right 400 give x
        // = 200.
        float x = (bounds.getLeft() + bounds.getRight()) / 2;
        float y = (bounds.getTop() + bounds.getBottom()) / 2;
        // Both events share one down time, so they form a single gesture; the up event's time,
        // down + 50, matches the 50 ms settle between them.
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        Screen.settle(activity, Duration.ofMillis(50));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screen.settle(activity, Duration.ofMillis(200));
    }

    /**
     * Depth-first search of the view tree. A Compose root's semantics tree is searched before its
     * child views, and the first match wins.
     */
    private static SemanticsNode clickableShowing(View view, String text) {
        if (view instanceof RootForTest) {
            // The unmerged tree keeps nested text nodes separate, so the text can be found on a
            // descendant of the clickable node.
            SemanticsNode found = clickableShowing(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
            if (found != null) {
                return found;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SemanticsNode found = clickableShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Children are searched before the node itself, so the innermost clickable that shows the text
     * is returned, not an enclosing one.
     */
    private static SemanticsNode clickableShowing(SemanticsNode node, String text) {
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickableShowing(child, text);
            if (found != null) {
                return found;
            }
        }
        return node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && shows(node, text) ? node : null;
    }

    private static boolean shows(SemanticsNode node, String text) {
        // Text is a list of annotated strings, so a list holding only that text prints as
        // "[text]". A missing property prints "null" and does not match.
        if (String.valueOf(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null))
                .equals("[" + text + "]")) {
            return true;
        }
        for (SemanticsNode child : node.getChildren()) {
            if (shows(child, text)) {
                return true;
            }
        }
        return false;
    }
}
