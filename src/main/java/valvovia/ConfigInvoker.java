/*
 * Compose callback that takes a Composer and an int and renders one of three content functions
 * with the stored Modifier, string and flags; the mode picks the function.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ConfigInvoker implements Function2 {
    public final int mode;
    public final String name;
    public final Modifier owner;
    public final int flags;

    /**
     * This constructor always builds mode 2, so invoke takes the BodyText branch.
     */
    public ConfigInvoker(Modifier combinable, String str, int i, int flags) {
        this.mode = 2;
        this.owner = combinable;
        this.name = str;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        // The Composer comes from the first argument; the second is only unboxed, so a null there
        // throws NullPointerException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (mode) {
            case 0:
                // Modes 0 and 1 set the low bit of flags before passing it on as the changed
                // value, so flags 4 becomes 5.
                ContentRegistry.render(ResultUtils.updateChangedFlags(this.flags | 1), this.name, composer, this.owner);
                return Unit.INSTANCE;
            case 1:
                RequestUtils.render(ResultUtils.updateChangedFlags(this.flags | 1), this.name, composer, this.owner);
                return Unit.INSTANCE;
            default:
                // Mode 2 and any other mode build the changed value from 1 alone and pass flags as
                // the last argument.
                VideoInfoScreen.BodyText(this.owner, this.name, composer, ResultUtils.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores the mode as given; only 0 and 1 have their own branches.
     */
    public ConfigInvoker(String str, Modifier combinable, int i, int mode) {
        this.mode = mode;
        this.name = str;
        this.owner = combinable;
        this.flags = i;
    }
}
