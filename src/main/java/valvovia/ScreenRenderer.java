/*
 * Function2 that casts its first argument to Composer, null-checks the Integer second argument
 * without using it, and renders SetSoftInputMode.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.belroro.navigation.widget.SetSoftInputModeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable restart entry that forwards enabled, changed and defaults to SetSoftInputMode.
 */
public final class ScreenRenderer implements Function2 {
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public ScreenRenderer(boolean z, int i, int i2) {
        this.enabled = z;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed | 1 sets the lowest bit before updateChangedFlags, while defaults goes through
        // unchanged.
        SetSoftInputModeKt.SetSoftInputMode(this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
