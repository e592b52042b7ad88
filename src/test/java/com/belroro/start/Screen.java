package com.belroro.start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import kotlin.jvm.functions.Function0;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way a launcher does, through the real Application and the launcher activity
 * that the manifest names, and tells what the screen holds: a view dump (with the Compose
 * semantics tree) and a PNG.
 */
public final class Screen {

    private Screen() {
    }

    /** Launches the manifest's launcher activity and follows the activities it starts. */
    public static Activity launch(Intent extra, Duration settle) throws ClassNotFoundException {
        stopEarlierPlayers();
        leaveEarlierScreens();
        resumeComposeDispatch();
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        Intent intent = extra != null ? extra : new Intent(main);
        intent.setClassName(context, found.get(0).activityInfo.name);
        Activity activity = start(intent);
        for (int hop = 0; hop < 5; hop++) {
            run(settle);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            activity = start(next);
        }
        run(settle);
        return activity;
    }

    /** The players that earlier tests started: Robolectric ends a test without closing its screens. */
    private static final List<com.belroro.compose.player.PlayerActivity> PLAYERS = new java.util.ArrayList<>();

    /**
     * An earlier test's player would play on (to its next episodes) and report progress with that
     * test's account into this test: it is stopped, as closing its screen would.
     */
    private static void stopEarlierPlayers() {
        for (com.belroro.compose.player.PlayerActivity screen : PLAYERS) {
            androidx.media3.common.Player player = screen.getViewModel().getState().getValue().getPlayer();
            try {
                if (player != null) {
                    player.stop();
                }
            } catch (RuntimeException released) {
                // already released by its screen
            }
        }
        PLAYERS.clear();
    }

    /** The activities started here, with the Application (one a test) that each belongs to. */
    private static final List<Activity> SCREENS = new java.util.ArrayList<>();

    /**
     * An earlier test's screen stays composed on the one main thread: woken by a state write, one
     * that animates for ever turns this test's frames for ever, and the looper never goes idle.
     * Its compositions are left, as closing it would.
     */
    private static void leaveEarlierScreens() {
        for (java.util.Iterator<Activity> it = SCREENS.iterator(); it.hasNext(); ) {
            Activity screen = it.next();
            if (screen.getApplication() != RuntimeEnvironment.getApplication()) {
                try {
                    dispose(screen.getWindow().getDecorView());
                } catch (RuntimeException gone) {
                    // a dialog of it can't leave a window of that test's looper any more
                }
                it.remove();
            }
        }
    }

    /** Disposes the Compose roots under {@code view}, as leaving their screen does. */
    public static void dispose(View view) {
        if (view instanceof androidx.compose.ui.platform.AbstractComposeView) {
            ((androidx.compose.ui.platform.AbstractComposeView) view).disposeComposition();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dispose(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Compose's main dispatcher (AndroidUiDispatcher.Main) lives as long as the JVM, while
     * Robolectric drops the main looper's pending messages when a test ends: a dispatch that was
     * pending then stays marked as scheduled and never runs, and no later test's screen would
     * recompose. The previous test's queued work is dropped (resumed, a spinner of its screen
     * would keep the looper from ever going idle), the dispatcher marked as idle again and pointed
     * at this test's Choreographer.
     */
    private static void resumeComposeDispatch() {
        try {
            Object dispatcher = androidx.compose.ui.platform.AndroidUiDispatcher.Companion.getMain()
                    .get(kotlin.coroutines.ContinuationInterceptor.Key);
            Class<?> type = dispatcher.getClass();
            java.lang.reflect.Field lock = type.getDeclaredField("lock");
            lock.setAccessible(true);
            synchronized (lock.get(dispatcher)) {
                for (String name : new String[] {"toRunTrampolined", "toRunOnFrame"}) {
                    java.lang.reflect.Field queue = type.getDeclaredField(name);
                    queue.setAccessible(true);
                    ((java.util.Collection<?>) queue.get(dispatcher)).clear();
                }
                for (String name : new String[] {"scheduledTrampolineDispatch", "scheduledFrameDispatch"}) {
                    java.lang.reflect.Field flag = type.getDeclaredField(name);
                    flag.setAccessible(true);
                    flag.setBoolean(dispatcher, false);
                }
                android.view.Choreographer now = android.view.Choreographer.getInstance();
                java.lang.reflect.Field frameClock = type.getDeclaredField("frameClock");
                frameClock.setAccessible(true);
                for (Object owner : new Object[] {dispatcher, frameClock.get(dispatcher)}) {
                    java.lang.reflect.Field choreographer = owner.getClass().getDeclaredField("choreographer");
                    choreographer.setAccessible(true);
                    choreographer.set(owner, now);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper for that long in real time too, so that work on the app's background
     * threads (network calls, coroutine delays) comes back to the main thread.
     */
    public static void run(Duration span) {
        long end = System.nanoTime() + span.toNanos();
        do {
            // Compose's global snapshot loop runs once a JVM and may be among the work that
            // resumeComposeDispatch drops: hand state writes (view-model state that screens
            // collect) on here too.
            androidx.compose.runtime.snapshots.Snapshot.Companion.sendApplyNotifications();
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.nanoTime() < end);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        Activity activity = controller.setup().get();
        SCREENS.add(activity);
        if (activity instanceof com.belroro.compose.player.PlayerActivity) {
            PLAYERS.add((com.belroro.compose.player.PlayerActivity) activity);
        }
        return activity;
    }

    /** The view tree and, under each Compose root, its semantics tree, one node a line. */
    public static String dump(Activity activity) {
        StringBuilder out = new StringBuilder();
        dumpView(activity.getWindow().getDecorView(), 0, out);
        return out.toString();
    }

    private static void dumpView(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException unnamed) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof RootForTest) {
            dumpNode(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), depth + 1, out);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dumpView(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    private static void dumpNode(SemanticsNode node, int depth, StringBuilder out) {
        SemanticsConfiguration config = node.getConfig();
        StringBuilder line = new StringBuilder();
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> entry : config) {
            String name = entry.getKey().getName();
            if (name.equals("Text") || name.equals("EditableText") || name.equals("ContentDescription")
                    || name.equals("TestTag") || name.equals("Role") || name.equals("OnClick")) {
                line.append(' ').append(name).append('=').append(name.equals("OnClick") ? "yes" : entry.getValue());
            }
        }
        if (line.length() > 0) {
            out.append("  ".repeat(depth)).append("node").append(line).append('\n');
        }
        for (SemanticsNode child : node.getChildren()) {
            dumpNode(child, line.length() > 0 ? depth + 1 : depth, out);
        }
    }

    /** Clicks the Compose node that is clickable and shows {@code text} (itself or a child). */
    public static void click(Activity activity, String text) {
        SemanticsNode node = find(activity.getWindow().getDecorView(), text);
        if (node == null) {
            throw new AssertionError("no clickable \"" + text + "\" on screen:\n" + dump(activity));
        }
        AccessibilityAction<Function0<Boolean>> action = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        action.getAction().invoke();
    }

    private static SemanticsNode find(View view, String text) {
        if (view instanceof RootForTest) {
            SemanticsNode found = find(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
            if (found != null) {
                return found;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SemanticsNode found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static SemanticsNode find(SemanticsNode node, String text) {
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) {
                return found;
            }
        }
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && shows(node, text)) {
            return node;
        }
        return null;
    }

    private static boolean shows(SemanticsNode node, String text) {
        SemanticsConfiguration config = node.getConfig();
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> entry : config) {
            String name = entry.getKey().getName();
            if ((name.equals("Text") || name.equals("ContentDescription"))
                    && String.valueOf(entry.getValue()).equals("[" + text + "]")) {
                return true;
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            if (shows(child, text)) {
                return true;
            }
        }
        return false;
    }

    /** Draws the window into a PNG file. */
    public static void png(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream file = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
    }

    /**
     * Clicks the first clickable Compose node that shows no text and no content description
     * anywhere inside it (an icon button without a label), in drawing order.
     */
    public static void clickUnlabeled(Activity activity) {
        SemanticsNode node = findUnlabeled(activity.getWindow().getDecorView());
        if (node == null) {
            throw new AssertionError("no unlabeled clickable on screen:\n" + dump(activity));
        }
        AccessibilityAction<Function0<Boolean>> action = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        action.getAction().invoke();
    }

    private static SemanticsNode findUnlabeled(View view) {
        if (view instanceof RootForTest) {
            SemanticsNode found = findUnlabeled(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
            if (found != null) {
                return found;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SemanticsNode found = findUnlabeled(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static SemanticsNode findUnlabeled(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && !labeled(node)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = findUnlabeled(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean labeled(SemanticsNode node) {
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> entry : node.getConfig()) {
            String name = entry.getKey().getName();
            if (name.equals("Text") || name.equals("ContentDescription") || name.equals("EditableText")) {
                return true;
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            if (labeled(child)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Types into the {@code index}-th editable text field on screen (in tree order), the way the
     * keyboard does: through the field's SetText semantics action.
     */
    public static void type(Activity activity, int index, String text) {
        java.util.List<SemanticsNode> fields = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), SemanticsActions.INSTANCE.getSetText().getName(), fields);
        if (fields.size() <= index) {
            throw new AssertionError("no text field #" + index + " on screen:\n" + dump(activity));
        }
        AccessibilityAction<kotlin.jvm.functions.Function1<androidx.compose.ui.text.AnnotatedString, Boolean>> action =
                fields.get(index).getConfig().get(SemanticsActions.INSTANCE.getSetText());
        action.getAction().invoke(new androidx.compose.ui.text.AnnotatedString(text, java.util.Collections.emptyList(),
                java.util.Collections.emptyList()));
    }

    /** Clicks the {@code index}-th clickable node with that role (Checkbox, Switch, ...) on screen. */
    public static void clickRole(Activity activity, String role, int index) {
        java.util.List<SemanticsNode> nodes = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), "Role", nodes);
        nodes.removeIf(n -> !String.valueOf(n.getConfig().getOrElseNullable(
                androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getRole(), () -> null)).equals(role)
                || !n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()));
        if (nodes.size() <= index) {
            throw new AssertionError("no " + role + " #" + index + " on screen:\n" + dump(activity));
        }
        AccessibilityAction<Function0<Boolean>> action = nodes.get(index).getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        action.getAction().invoke();
    }

    /** Whether a Compose node on screen shows exactly {@code text}. */
    public static boolean showing(Activity activity, String text) {
        String dump = dump(activity);
        return dump.contains("Text=[" + text + "]") || dump.contains("ContentDescription=[" + text + "]");
    }

    private static void collect(View view, String key, java.util.List<SemanticsNode> out) {
        if (view instanceof RootForTest) {
            collect(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), key, out);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), key, out);
            }
        }
    }

    private static void collect(SemanticsNode node, String key, java.util.List<SemanticsNode> out) {
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> entry : node.getConfig()) {
            if (entry.getKey().getName().equals(key)) {
                out.add(node);
                break;
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, key, out);
        }
    }

    /**
     * Clicks the unlabeled clickable (an icon button) that belongs with the node showing
     * {@code text}: the first one inside the smallest part of the tree that holds both.
     */
    public static void clickUnlabeledNear(Activity activity, String text) {
        java.util.List<SemanticsNode> roots = new java.util.ArrayList<>();
        collectRoots(activity.getWindow().getDecorView(), roots);
        for (SemanticsNode root : roots) {
            SemanticsNode node = unlabeledNear(root, text);
            if (node != null) {
                AccessibilityAction<Function0<Boolean>> action = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                action.getAction().invoke();
                return;
            }
        }
        throw new AssertionError("no unlabeled clickable near \"" + text + "\" on screen:\n" + dump(activity));
    }

    private static void collectRoots(View view, java.util.List<SemanticsNode> out) {
        if (view instanceof RootForTest) {
            out.add(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectRoots(group.getChildAt(i), out);
            }
        }
    }

    private static SemanticsNode unlabeledNear(SemanticsNode node, String text) {
        if (!shows(node, text)) {
            return null;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = unlabeledNear(child, text);
            if (found != null) {
                return found;
            }
        }
        return findUnlabeled(node);
    }

    /**
     * Like {@link #run}, for screens with endless animations (a spinning progress indicator keeps
     * the looper from ever going idle): runs the main looper's due tasks one by one in slices of
     * real time, moving the clock on a frame (16 ms) a slice, so it returns after {@code span}.
     */
    public static void pump(Duration span) {
        org.robolectric.shadows.ShadowPausedLooper main =
                org.robolectric.shadow.api.Shadow.extract(android.os.Looper.getMainLooper());
        long end = System.nanoTime() + span.toNanos();
        while (System.nanoTime() < end) {
            // As in run: state writes reach the screens even when the snapshot loop was dropped.
            androidx.compose.runtime.snapshots.Snapshot.Companion.sendApplyNotifications();
            long slice = System.nanoTime() + 30_000_000L;
            long until = android.os.SystemClock.uptimeMillis() + 16;
            while (System.nanoTime() < slice) {
                Duration next = main.getNextScheduledTaskTime();
                if (next.isZero() || next.toMillis() > until) {
                    break;
                }
                main.runOneTask();
            }
            long now = android.os.SystemClock.uptimeMillis();
            if (now < until) {
                org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(until - now));
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
    /** The view dumps (with Compose semantics) of the dialogs that are showing, such as the app's Compose dialogs. */
    public static String dialogs() {
        StringBuilder out = new StringBuilder();
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                dumpView(dialog.getWindow().getDecorView(), 0, out);
            }
        }
        return out.toString();
    }

    /** Starts the activity that {@code from} asked to start last (if any) and returns it; otherwise null. */
    public static Activity follow(Activity from, Duration settle) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        Activity activity = start(next);
        run(settle);
        return activity;
    }

    /**
     * Like {@link #run(Duration)}, and on each step also measures and lays out the activity's
     * Compose roots, as a frame on a device does: under Robolectric nothing draws, so a change
     * that only needs a new layout pass (items of a lazy list after its data came) waits for one.
     */
    public static void settle(Activity activity, Duration span) {
        long end = System.nanoTime() + span.toNanos();
        do {
            run(Duration.ofMillis(100));
            layoutRoots(activity.getWindow().getDecorView());
        } while (System.nanoTime() < end);
    }

    private static void layoutRoots(View view) {
        if (view instanceof RootForTest) {
            ((RootForTest) view).measureAndLayoutForTest();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                layoutRoots(group.getChildAt(i));
            }
        }
    }

    /**
     * Settles the screen (see {@link #settle}) until a Compose node shows {@code text}, for at most
     * {@code max}; returns whether it showed.
     */
    public static boolean waitFor(Activity activity, String text, Duration max) {
        long end = System.nanoTime() + max.toNanos();
        while (!showing(activity, text)) {
            if (System.nanoTime() > end) {
                return false;
            }
            settle(activity, Duration.ofMillis(200));
        }
        return true;
    }

    /** Settles the screen until the clickable node that shows {@code text} is enabled, for at most {@code max}. */
    public static boolean waitEnabled(Activity activity, String text, Duration max) {
        long end = System.nanoTime() + max.toNanos();
        while (true) {
            SemanticsNode node = find(activity.getWindow().getDecorView(), text);
            if (node != null && !node.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) {
                return true;
            }
            if (System.nanoTime() > end) {
                return false;
            }
            settle(activity, Duration.ofMillis(200));
        }
    }

    /** Clicks the {@code index}-th clickable node (in tree order) that shows no text or description. */
    public static void clickUnlabeledAt(Activity activity, int index) {
        java.util.List<SemanticsNode> nodes = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), SemanticsActions.INSTANCE.getOnClick().getName(), nodes);
        nodes.removeIf(Screen::labeled);
        if (nodes.size() <= index) {
            throw new AssertionError("no unlabeled clickable #" + index + " on screen:\n" + dump(activity));
        }
        AccessibilityAction<Function0<Boolean>> action = nodes.get(index).getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        action.getAction().invoke();
    }

    /**
     * Clicks the {@code index}-th clickable node (in tree order) that shows an image and no text: a
     * poster card.
     */
    public static void clickImageAt(Activity activity, int index) {
        java.util.List<SemanticsNode> nodes = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), SemanticsActions.INSTANCE.getOnClick().getName(), nodes);
        nodes.removeIf(n -> !hasImage(n) || hasText(n));
        if (nodes.size() <= index) {
            throw new AssertionError("no image card #" + index + " on screen:\n" + dump(activity));
        }
        AccessibilityAction<Function0<Boolean>> action = nodes.get(index).getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        action.getAction().invoke();
    }

    /** Settles the screen until at least {@code count} image cards (see {@link #clickImageAt}) show, for at most {@code max}. */
    public static boolean waitForImages(Activity activity, int count, Duration max) {
        long end = System.nanoTime() + max.toNanos();
        while (true) {
            java.util.List<SemanticsNode> nodes = new java.util.ArrayList<>();
            collect(activity.getWindow().getDecorView(), SemanticsActions.INSTANCE.getOnClick().getName(), nodes);
            nodes.removeIf(n -> !hasImage(n) || hasText(n));
            if (nodes.size() >= count) {
                return true;
            }
            if (System.nanoTime() > end) {
                return false;
            }
            settle(activity, Duration.ofMillis(200));
        }
    }

    private static boolean hasImage(SemanticsNode node) {
        if ("Image".equals(String.valueOf(node.getConfig().getOrElseNullable(
                androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getRole(), () -> null)))) {
            return true;
        }
        for (SemanticsNode child : node.getChildren()) {
            if (hasImage(child)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasText(SemanticsNode node) {
        if (node.getConfig().contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())) {
            return true;
        }
        for (SemanticsNode child : node.getChildren()) {
            if (hasText(child)) {
                return true;
            }
        }
        return false;
    }
}
