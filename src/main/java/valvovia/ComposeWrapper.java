/*
 * Holds every argument of one SettingsSwitch call so that call can be run again later with
 * whichever Composer is passed to invoke.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import com.belroro.widget.compose.widget.SettingsSwitchKt;

/**
 * Restart lambda that calls SettingsSwitch again with the captured arguments.
 */
public final class ComposeWrapper implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final String label;
    public final boolean enabled;
    public final boolean optional;
    public final Function1 onValueChange;
    public final Function0 onClear;
    /**
     * The caller's changed bitmask; invoke sets its low bit before passing it through
     * ResultUtils.updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed through unchanged on each call.
     */
    public final int defaults;

    public ComposeWrapper(String str, Modifier modifier2, String str2, boolean z, boolean z2, Function1 function1, Function0 function0, int i, int i2) {
        this.text = str;
        this.modifier = modifier2;
        this.label = str2;
        this.enabled = z;
        this.optional = z2;
        this.onValueChange = function1;
        this.onClear = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composeComposer = (Composer) obj;
        ((Integer) obj2).intValue();
        SettingsSwitchKt.SettingsSwitch(this.text, this.modifier, this.label, this.enabled, this.optional, this.onValueChange, this.onClear, composeComposer, ResultUtils.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
