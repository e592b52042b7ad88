/*
 * Compose draw node that caches a draw result and replays it. The first draw after invalidation
 * runs a DrawRecorder through BaseStateHolder.runInDraw to fill drawState.result, and every draw
 * then invokes that result's handler with the draw scope. Reset, invalidation, layout, observation
 * and density callbacks all drop the cache so that the next draw records again.
 */
package valvovia;

import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function1;

public final class DrawModifierNode extends Node3 implements DrawingNode, ObserverNode, DensityProvider {
    public final FlowBuilder drawState;
    public boolean isDrawn;
    public Function1 onDraw;

    public DrawModifierNode(FlowBuilder flowBuilder, Function1 function1) {
        this.drawState = flowBuilder;
        this.onDraw = function1;
        // Makes this node the owner of the shared draw state.
        flowBuilder.owner = this;
    }

    // Drops the cached draw result so the next draw rebuilds it.
    public final void invalidateDraw() {
        this.isDrawn = false;
        this.drawState.result = null;
        FeatureTrace.onReset(this);
    }

    @Override
    public final void onReset() {
        invalidateDraw();
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void draw(DrawScope2 drawScope) {
        if (!this.isDrawn) {
            this.drawState.result = null;
            BaseStateHolder.runInDraw(this, new DrawRecorder(0, this, this.drawState));
            // The recorder must set a result; if it does not, draw throws instead of drawing
            // nothing.
            if (this.drawState.result == null) {
                throw Helpers.unreachableError("DrawResult not defined, did you forget to call onDraw?");
            }
            this.isDrawn = true;
        }
        // Later draws skip recording and reuse the cached handler until the next invalidation.
        SessionManagerRef result = this.drawState.result;
        ((Function1) result.handler).invoke(drawScope);
    }

    @Override
    public final void onInvalidate() {
        invalidateDraw();
    }

    @Override
    public final long getSize() {
        return Delay.toSize(CoroutineLauncher2.requireNode(this, 4).size);
    }

    @Override
    public final void onLayoutChanged() {
        invalidateDraw();
    }

    @Override
    public final void onObservationReset() {
        invalidateDraw();
    }

    @Override
    public final void onDensityChanged() {
        invalidateDraw();
    }

    @Override
    public final Density getDensity() {
        // Density and layout direction are read from the layout node this node is attached to.
        return CoroutineLauncher2.requireLayoutNode(this).density;
    }

    @Override
    public final TextDirection2 getLayoutDirection() {
        return CoroutineLauncher2.requireLayoutNode(this).layoutDirection;
    }
}
