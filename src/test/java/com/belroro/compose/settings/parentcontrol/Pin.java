/*
 * Helpers for the PIN screens that read Compose semantics nodes instead of the screen's text. Both
 * waits alternate Screen.pump with a forced measure-and-layout of every Compose root under the
 * window, so each check reads a fresh layout. Before each digit, enter gathers the clickable nodes
 * with no text or description anywhere beneath them. It maps the digit onto the trailing eleven of
 * these and invokes the node's click action directly.
 */
package com.belroro.compose.settings.parentcontrol;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.belroro.start.Screen;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Steps for the PIN screens. The screens after sign-in run endless animations, so these wait with
 * {@link Screen#pump} (bounded in real time) plus a layout pass, and press the PIN pad's keys,
 * which are images without text: the last eleven unlabelled buttons (1-9, 0, delete).
 */
public final class Pin {

    /**
     * Static helpers only.
     */
    private Pin() {
    }

    /** Pumps and lays out until {@code text} shows, for at most {@code max}; whether it showed. */
    public static boolean waitFor(Activity activity, String text, Duration max) {
        // The deadline is checked only while the text is missing, so text that already shows
        // returns true without pumping.
        long end = System.nanoTime() + max.toNanos();
        while (!Screen.showing(activity, text)) {
            if (System.nanoTime() > end) {
                return false;
            }
            Screen.pump(Duration.ofMillis(300));
            layout(activity.getWindow().getDecorView());
        }
        return true;
    }

    /** Taps the digits of {@code code} on the PIN pad. */
    public static void enter(Activity activity, String code) {
        // Code must contain only '0' to '9'; any other character gives an index outside the pad.
        for (char c : code.toCharArray()) {
            // Keys are gathered again for each digit because a tap may recompose the pad. The loop
            // waits up to ten seconds for at least eleven keys.
            List<SemanticsNode> keys = new ArrayList<>();
            long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
            while (collect(activity, keys) < 11 && System.nanoTime() < end) {
                Screen.pump(Duration.ofMillis(300));
                layout(activity.getWindow().getDecorView());
            }
            if (keys.size() < 11) {
                throw new AssertionError("no PIN pad on screen:\n" + Screen.dump(activity));
            }
            int digit = c - '0';
            // Example: with 14 keys, digit 5 picks index 14 − 11 + 4 = 7; digit 0 picks index 12,
            // just before the delete key at 13.
            SemanticsNode key = keys.get(keys.size() - 11 + (digit == 0 ? 9 : digit - 1));
            AccessibilityAction<Function0<Boolean>> click = key.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
            // The click action is invoked directly, without a touch event.
            click.getAction().invoke();
            Screen.pump(Duration.ofMillis(300));
        }
        // Gives the screen time to react to the complete code before the caller checks it.
        Screen.pump(Duration.ofSeconds(2));
    }

    /**
     * Clears the list first, so each call holds only the current nodes; returns the count for the
     * wait loop.
     */
    private static int collect(Activity activity, List<SemanticsNode> keys) {
        keys.clear();
        collect(activity.getWindow().getDecorView(), keys);
        return keys.size();
    }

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

    private static void collect(View view, List<SemanticsNode> out) {
        if (view instanceof RootForTest) {
            // Reads the unmerged tree so that pad keys stay separate nodes even inside merged
            // parents.
            collect(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        // Keeps a node that is clickable and has no label on itself or any descendant.
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && !labelled(node)) {
            out.add(node);
        }
        // Children are searched even under a kept node, so nested unlabelled clickables are
        // collected too.
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    private static boolean labelled(SemanticsNode node) {
        // Text or content description on the node itself makes it labelled; otherwise the whole
        // subtree is searched.
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                || node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            return true;
        }
        for (SemanticsNode child : node.getChildren()) {
            if (labelled(child)) {
                return true;
            }
        }
        return false;
    }
}
