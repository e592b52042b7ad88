/*
 * Puts Compose content into an activity as its content view. If a ComposeView already sits first
 * in the content frame, it is reused. Otherwise a new one is created, the activity is attached to
 * the decor view as lifecycle, view-model-store and saved-state owner where none is set, and then
 * the view is installed.
 */
package valvovia;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ComposeActivityHelper {
    public static final ViewGroup.LayoutParams DEFAULT_LAYOUT_PARAMS = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public static void setComposeContent(ComponentActivity activity, Function2<? super Composer, ? super Integer, Unit> content) {
        ComposeView existingView;
        // Only the first child of the android.R.id.content frame is checked, so a ComposeView
        // nested deeper is not found and a second one is created.
        View childAt = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        if (childAt instanceof ComposeView) {
            existingView = (ComposeView) childAt;
        } else {
            existingView = null;
        }
        // On the reuse path only the content is swapped, and the view-tree owners are left exactly
        // as they are.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
            return;
        }
        ComposeView composeView = new ComposeView(activity);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        View decorView = activity.getWindow().getDecorView();
        // Each owner is set only when the decor view has none, so an owner installed earlier is
        // kept. This must happen before setContentView attaches the ComposeView, because Compose
        // reads these owners from the view tree when it attaches.
        if (ViewTreeLifecycleOwner.get(decorView) == null) {
            ViewTreeLifecycleOwner.set(decorView, activity);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            ViewTreeViewModelStoreOwner.set(decorView, activity);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
            ViewTreeSavedStateRegistryOwner.set(decorView, activity);
        }
        // setContentView replaces whatever the content frame held before.
        activity.setContentView(composeView, DEFAULT_LAYOUT_PARAMS);
    }
}
