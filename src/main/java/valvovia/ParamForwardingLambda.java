/*
 * Replays one VerticalGestureControl call with the composer passed to invoke and the six arguments
 * captured at construction.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import com.belroro.compose.player.composables.controls.GesturesKtKt;

/**
 * Restart lambda that calls VerticalGestureControl (the player's vertical drag slider) again with the arguments captured at creation.
 */
public final class ParamForwardingLambda implements Function2 {
    public final float value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final long color;
    public final Function3 content;

    /**
     * The final int argument is not stored, so replays never see it.
     */
    public ParamForwardingLambda(float f, Function1 function1, Modifier combinable, boolean z, long j2, Function3 composableContent, int i) {
        this.value = f;
        this.onValueChange = function1;
        this.modifier = combinable;
        this.enabled = z;
        this.color = j2;
        this.content = composableContent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Each replay uses this fixed constant instead of any captured changed flags, and passes 0
        // as the last argument.
        int iChangedFlags = ResultUtils.updateChangedFlags(196993);
        float f = this.value;
        Function1 function1 = this.onValueChange;
        Modifier combinable = this.modifier;
        boolean z = this.enabled;
        long j2 = this.color;
        Function3 composableContent = this.content;
        GesturesKtKt.VerticalGestureControl(f, function1, combinable, z, j2, composableContent, composer, iChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
