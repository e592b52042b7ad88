package valvovia;

import android.view.View;
import android.view.ViewGroup;

import com.belroro.R;

public abstract class ComposeActivityHelper {
    public static final ViewGroup.LayoutParams DEFAULT_LAYOUT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(HostActivity activity, ComposableContent content) {
        ComposeHostView existingView;
        View childAt = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        if (childAt instanceof ComposeHostView) {
            existingView = (ComposeHostView) childAt;
        } else {
            existingView = null;
        }
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
            return;
        }
        ComposeHostView composeView = new ComposeHostView(activity);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        View decorView = activity.getWindow().getDecorView();
        if (ComposeSupportKt.findLifecycleOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, activity);
        }
        if (ComposeSerialUtils.findViewModelStoreOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, activity);
        }
        if (AppPreferences.findSavedStateRegistryOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, activity);
        }
        activity.setContentView(composeView, DEFAULT_LAYOUT_PARAMS);
    }
}
