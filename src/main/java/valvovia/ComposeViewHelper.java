/*
 * Holds a shared empty mutable scatter set, and looks up the composition context stored as a tag
 * on a view.
 */
package valvovia;

import android.view.View;

import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterMapKt;
import androidx.compose.runtime.CompositionContext;

import com.belroro.R;

public abstract class ComposeViewHelper {
    public static final MutableScatterSet EMPTY_LOCK;

    static {
        // Reading the field initializes the scatter map's constants before the set is created.
        long[] emptyGroup = ScatterMapKt.EmptyGroup;
        EMPTY_LOCK = new MutableScatterSet();
    }

    /**
     * Returns null when the tag is absent or holds some other type; only this view's own tag is
     * checked, not its parents'.
     */
    public static final CompositionContext findCompositionContext(View view) {
        Object tag = view.getTag(R.id.androidx_compose_ui_view_composition_context);
        if (tag instanceof CompositionContext) {
            return (CompositionContext) tag;
        }
        return null;
    }
}
