package valvovia;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls drawSeekSlider again with the arguments captured at creation.
 */
public final class ParamForwardingLambda implements Function2 {
    public final float value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final long color;
    public final ComposableContent content;

    /**
     * The last int parameter is not stored.
     */
    public ParamForwardingLambda(float f, Function1 function1, Modifier combinable, boolean z, long j2, ComposableContent composableContent, int i) {
        this.value = f;
        this.onValueChange = function1;
        this.modifier = combinable;
        this.enabled = z;
        this.color = j2;
        this.content = composableContent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        GroupComposer composer = (GroupComposer) obj;
        ((Integer) obj2).getClass();
        // The flags come from the fixed value 196993, not from obj2.
        int iChangedFlags = ResultUtils.updateChangedFlags(196993);
        float f = this.value;
        Function1 function1 = this.onValueChange;
        Modifier combinable = this.modifier;
        boolean z = this.enabled;
        long j2 = this.color;
        ComposableContent composableContent = this.content;
        MiscUtils.drawSeekSlider(f, function1, combinable, z, j2, composableContent, composer, iChangedFlags);
        return Unit.INSTANCE;
    }
}
