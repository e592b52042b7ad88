/*
 * Helpers that drive Compose screens under Robolectric by reading their semantics trees directly
 * rather than through a test rule. roots finds each Compose root below a view, collect flattens
 * each tree in pre-order (parent before children), and the predicates labeled, shows and hasRole
 * search a node together with its descendants. The waits loop against a System.nanoTime deadline:
 * each pass pumps the looper in short slices, then forces measure and layout so that the next
 * check reads a current tree. Actions call a node's semantics action lambda directly instead of
 * sending touch events.
 */
package com.belroro.compose.watching;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.belroro.compose.auth.Accounts;
import com.belroro.start.Screen;

import kotlin.jvm.functions.Function0;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Steps for the Watching-tab tests: waits that survive endless spinners (they pump instead of
 * idling the looper), the header's menu with its drop-down, and the lists' long press.
 */
final class Watch {

    private Watch() {
    }

    /** Pumps the looper and lays the screen out until {@code text} shows, for at most {@code seconds}. */
    static boolean until(Activity activity, String text, int seconds) {
        // The L makes the product a long: for example, 10 seconds gives 10_000_000_000 ns, while
        // an int product would already overflow at 3 seconds.
        long end = System.nanoTime() + seconds * 1_000_000_000L;
        // The text is checked before the deadline, so text that is already showing returns true
        // even when seconds is 0.
        while (!Screen.showing(activity, text)) {
            if (System.nanoTime() > end) {
                return false;
            }
            Screen.pump(Duration.ofMillis(200));
            // Pumping runs the queued work; the forced layout lets the recomposed content reach
            // the semantics tree before the next check.
            layout(activity.getWindow().getDecorView());
        }
        return true;
    }

    /**
     * Pumps until the header's menu button (the first clickable on screen without a label: only
     * labelled tabs come before it) is enabled, for at most {@code seconds}.
     */
    static boolean menuEnabled(Activity activity, int seconds) {
        long end = System.nanoTime() + seconds * 1_000_000_000L;
        while (true) {
            List<SemanticsNode> nodes = unlabeled(activity);
            // An enabled node lacks the Disabled property. An empty list, as on a screen not yet
            // composed, keeps the wait going.
            if (!nodes.isEmpty() && !nodes.get(0).getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) {
                return true;
            }
            // The deadline is tested after the check, so the state seen on the last pass still
            // counts.
            if (System.nanoTime() > end) {
                return false;
            }
            Screen.pump(Duration.ofMillis(200));
            layout(activity.getWindow().getDecorView());
        }
    }

    /**
     * Pumps the looper and asks the stub server for {@code path} until its answer holds
     * {@code text}, for at most {@code seconds}; whether it did.
     */
    static boolean server(String path, String token, String text, int seconds) throws Exception {
        long end = System.nanoTime() + seconds * 1_000_000_000L;
        // Each pass sends a fresh GET. The match is a plain substring match, so text must follow
        // the server's exact spacing.
        while (!Accounts.api("GET", path, null, token).contains(text)) {
            if (System.nanoTime() > end) {
                return false;
            }
            Screen.pump(Duration.ofMillis(300));
        }
        return true;
    }

    /** Long-presses the {@code index}-th poster card (an image without text), as a held finger does. */
    static void longClickImageAt(Activity activity, int index) {
        List<SemanticsNode> nodes = new ArrayList<>();
        for (SemanticsNode root : roots(activity.getWindow().getDecorView(), new ArrayList<>())) {
            collect(root, nodes);
        }
        // A card is kept when it has a long-click action and its own subtree holds an Image role;
        // index counts these survivors in pre-order.
        nodes.removeIf(n -> !n.getConfig().contains(SemanticsActions.INSTANCE.getOnLongClick()) || !hasRole(n, "Image"));
        // Asking for index 2 when only two cards match fails here, with a dump of the screen.
        if (nodes.size() <= index) {
            throw new AssertionError("no long-clickable card #" + index + " on screen:\n" + Screen.dump(activity));
        }
        AccessibilityAction<Function0<Boolean>> action = nodes.get(index).getConfig().get(SemanticsActions.INSTANCE.getOnLongClick());
        action.getAction().invoke();
    }

    /** Clicks the clickable node showing exactly {@code text} in a popup window (a drop-down menu has its own). */
    static void clickInPopup(Activity activity, String text) {
        // This walks every window view in the process and skips the activity's own window, so only
        // popups are searched.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window == activity.getWindow().getDecorView()) {
                continue;
            }
            // The popup is laid out first so that its freshly opened content is in its semantics
            // tree.
            layout(window);
            for (SemanticsNode root : roots(window, new ArrayList<>())) {
                List<SemanticsNode> nodes = new ArrayList<>();
                collect(root, nodes);
                for (SemanticsNode node : nodes) {
                    // The first match wins, in window order and then in pre-order. Because shows
                    // also searches descendants, a clickable row whose child carries the text
                    // matches too.
                    if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && shows(node, text)) {
                        AccessibilityAction<Function0<Boolean>> action = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                        action.getAction().invoke();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no \"" + text + "\" in a popup window over:\n" + Screen.dump(activity));
    }

    /**
     * Returns the clickable nodes whose whole subtree has neither text nor content description, in
     * pre-order, so index 0 is the earliest in the tree.
     */
    private static List<SemanticsNode> unlabeled(Activity activity) {
        List<SemanticsNode> nodes = new ArrayList<>();
        for (SemanticsNode root : roots(activity.getWindow().getDecorView(), new ArrayList<>())) {
            collect(root, nodes);
        }
        nodes.removeIf(n -> !n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) || labeled(n));
        return nodes;
    }

    /**
     * Walks the view hierarchy depth-first. The unmerged root keeps child nodes that merging would
     * fold into a parent.
     */
    private static List<SemanticsNode> roots(View view, List<SemanticsNode> out) {
        if (view instanceof RootForTest) {
            out.add(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                roots(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    private static boolean shows(SemanticsNode node, String text) {
        // The Text property is a list, so a single entry "Delete" prints as "[Delete]". Several
        // entries print as "[a, b]" and a missing property prints as "null"; neither matches.
        if (String.valueOf(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)).equals("[" + text + "]")) {
            return true;
        }
        for (SemanticsNode child : node.getChildren()) {
            if (shows(child, text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean labeled(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                || node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            return true;
        }
        for (SemanticsNode child : node.getChildren()) {
            if (labeled(child)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasRole(SemanticsNode node, String role) {
        // When the role is missing it prints as "null", which never equals "Image".
        if (role.equals(String.valueOf(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getRole(), () -> null)))) {
            return true;
        }
        for (SemanticsNode child : node.getChildren()) {
            if (hasRole(child, role)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each Compose root found in the hierarchy is measured and laid out at once, including roots
     * nested in other views.
     */
    private static void layout(View view) {
        if (view instanceof RootForTest) {
            ((RootForTest) view).measureAndLayoutForTest();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                layout(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
