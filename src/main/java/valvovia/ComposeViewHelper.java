package valvovia;

import android.view.View;

import com.belroro.R;

public abstract class ComposeViewHelper {
    public static final ObjectSet EMPTY_LOCK;

    static {
        // Reading the field initializes ScatterMapConstants before the set is created.
        long[] emptyGroup = ScatterMapConstants.EMPTY_GROUP;
        EMPTY_LOCK = new ObjectSet();
    }

    /**
     * Returns the context stored in this view's own tag, or null when the tag is missing or of
     * another type. Parent views are not searched.
     */
    public static final CompositionContext findCompositionContext(View view) {
        Object tag = view.getTag(R.id.androidx_compose_ui_view_composition_context);
        if (tag instanceof CompositionContext) {
            return (CompositionContext) tag;
        }
        return null;
    }
}
