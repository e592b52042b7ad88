/*
 * Measure step for a subcompose layout that composes a main bar and, when the preview flag is set,
 * a preview overlay. Every field is handed into AnimatedContentBody for the main slot; the preview
 * content, offset and color go to PreviewLambda. The main content is subcomposed first. If the
 * preview is visible, its first measurable is measured next, and only then is the main bar
 * measured with the parent's constraints. The layout takes the main bar's size, and
 * OverlayPlacementBlock places both pieces using the spacing, the main width and offsetState.
 */
package valvovia;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AnimatedLayoutMeasurePolicy implements Function2 {
    public final boolean enabled;
    public final ComposableSlot primaryContent;
    public final BarAppearance appearance;
    public final BarLayout layoutSpec;
    public final long color;
    public final Function1 onAction;
    public final ComposableSlot secondaryContent;
    public final MutableValue primaryState;
    public final MutableValue secondaryState;
    public final MutableValue offsetState;
    /**
     * Read on each measure pass; it alone decides whether the Preview slot is subcomposed at all.
     */
    public final MutableValue previewVisible;
    public final BarController controller;
    public final BarCallbacks callbacks;
    public final float spacing;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final float previewOffset;
    public final ComposableLambda previewContent;

    public AnimatedLayoutMeasurePolicy(boolean enabled, ComposableSlot primaryContent, BarAppearance appearance, BarLayout layoutSpec, long color, Function1 onAction, ComposableSlot secondaryContent, MutableValue primaryState, MutableValue secondaryState, MutableValue offsetState, MutableValue previewVisible, BarController controller, BarCallbacks callbacks, float spacing, float horizontalPadding, float verticalPadding, float previewOffset, ComposableLambda previewContent) {
        this.enabled = enabled;
        this.primaryContent = primaryContent;
        this.appearance = appearance;
        this.layoutSpec = layoutSpec;
        this.color = color;
        this.onAction = onAction;
        this.secondaryContent = secondaryContent;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.offsetState = offsetState;
        this.previewVisible = previewVisible;
        this.controller = controller;
        this.callbacks = callbacks;
        this.spacing = spacing;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.previewOffset = previewOffset;
        this.previewContent = previewContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SubcomposeScope subcomposeScope = (SubcomposeScope) obj;
        Constraints constraints = (Constraints) obj2;
        // Dereferences the scope, so a null argument fails here with NullPointerException before
        // any subcomposition happens.
        subcomposeScope.getClass();
        AnimationSlot animationSlot = AnimationSlot.MainBar;
        long color = this.color;
        MutableValue offsetState = this.offsetState;
        MutableValue previewVisible = this.previewVisible;
        float spacing = this.spacing;
        float previewOffset = this.previewOffset;
        AnimatedContentBody animatedContentBody = new AnimatedContentBody(this.enabled, this.primaryContent, this.appearance, this.layoutSpec, color, this.onAction, this.secondaryContent, this.primaryState, this.secondaryState, offsetState, previewVisible, this.controller, this.callbacks, spacing, this.horizontalPadding, this.verticalPadding, previewOffset);
        // The list holds the main slot's measurables. Only the first is measured below, so an
        // empty list makes first() throw.
        List subcompose = subcomposeScope.subcompose(animationSlot, ComposableLambdaKt.composableLambdaInstance(1494855404, true, animatedContentBody));
        // Built with 0 and overwritten only when the preview is visible. The placement block
        // receives this holder itself, not its value.
        ValueHolder previewPlaceable = new ValueHolder(0);
        if ((Boolean) previewVisible.getValue()) {
            AnimationSlot animationSlot2 = AnimationSlot.Preview;
            PreviewLambda previewLambda = new PreviewLambda(this.previewContent, previewOffset, color);
            // firstOrNull lets a preview that emits no layout leave null in the holder instead of
            // throwing.
            Measurable previewMeasurable = (Measurable) CollectionsKt.firstOrNull(subcomposeScope.subcompose(animationSlot2, ComposableLambdaKt.composableLambdaInstance(-790953764, true, previewLambda)));
            previewPlaceable.value = previewMeasurable != null ? previewMeasurable.measure(ConstraintsBuilder.create(0, 0, 0, 0, 15)) : null;
        }
        // The main bar gets the parent's constraints unchanged, and its width and height alone
        // size the whole layout, so the preview never enlarges it.
        Placeable placeable = ((Measurable) CollectionsKt.first(subcompose)).measure(constraints.value);
        int width = placeable.width;
        return MeasureScope.defaultLayout(subcomposeScope, width, placeable.height, new OverlayPlacementBlock(placeable, previewPlaceable, spacing, width, offsetState));
    }
}
