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

    /**
     * Runs the main looper for that long in real time too, so that work on the app's background
     * threads (network calls, coroutine delays) comes back to the main thread.
     */
    public static void run(Duration span) {
        long end = System.nanoTime() + span.toNanos();
        do {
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
        return controller.setup().get();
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
}
