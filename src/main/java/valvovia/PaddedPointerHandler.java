/*
 * Pointer input handler for Compose that keeps four float insets. When pointer handling starts, it
 * runs a ParticleBoundsFilter built from them inside awaitPointerEventScope. If that call
 * suspends, the suspension marker is passed back; otherwise it finishes with Unit.
 */
package valvovia;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PaddedPointerHandler implements PointerInputEventHandler {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public PaddedPointerHandler(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // The scope is cast to ContentHolder2, so only scopes of that type are accepted.
        Object result = ((ContentHolder2) pointerInputScope).awaitPointerEventScope(new ParticleBoundsFilter(this.left, this.top, this.right, this.bottom, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
