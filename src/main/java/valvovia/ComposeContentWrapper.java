/*
 * A Compose lambda that takes a boolean, a label string, a second boolean, a modifier, the
 * Composer and a change-flag int. It records which arguments changed and skips when the flags and
 * the composer allow it. Otherwise it renders LockedLabel. A click handler built from the stored
 * action is added to the modifier only when the second boolean is false.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeContentWrapper implements ComposableFunction6 {
    public final Function0 action;

    public ComposeContentWrapper(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        String str = (String) obj2;
        boolean booleanValue2 = ((Boolean) obj3).booleanValue();
        Modifier combinable = (Modifier) obj4;
        Composer composer = (Composer) obj5;
        int intValue = ((Integer) obj6).intValue();
        str.getClass();
        combinable.getClass();
        // Record which arguments changed since the last composition
        if ((intValue & 6) == 0) {
            // Each argument owns a 3-bit slot, the first starting at bit 1: within a slot 4 means
            // changed and 2 means unchanged. A slot the caller already filled is left as it is.
            // The later slots use 32/16, 256/128 and 2048/1024.
            intValue |= composer.changed(booleanValue) ? 4 : 2;
        }
        if ((intValue & 48) == 0) {
            intValue |= composer.changedInstance(str) ? 32 : 16;
        }
        if ((intValue & 384) == 0) {
            intValue |= composer.changed(booleanValue2) ? 256 : 128;
        }
        if ((intValue & 3072) == 0) {
            intValue |= composer.changedInstance(combinable) ? 2048 : 1024;
        }
        // Execution is requested unless the flags masked by 9363 equal 9362, the pattern in which
        // each slot's unchanged bit is set and bit 0 is clear; bit 0 is also passed on to
        // shouldExecute.
        if (composer.shouldExecute((intValue & 9363) != 9362, intValue & 1)) {
            composer.startGroup(852417221);
            if (!booleanValue2) {
                // The click lambda is remembered and rebuilt only when the action instance changes
                // or nothing has been stored yet, so recompositions reuse the same lambda.
                boolean changed = composer.changedInstance(this.action);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new ClickLambda(10, this.action);
                    composer.updateRememberedValue(remembered);
                }
                combinable = AlignmentTokens.withClick(combinable, (Function0) remembered);
            }
            composer.endGroup(false);
            // Remaps the flags to LockedLabel's argument order. (intValue << 3) & 112 moves the
            // first boolean's slot to the second position, (intValue >> 3) & 14 moves the string's
            // slot to the first, and intValue & 896 keeps the second boolean's slot in place.
            // Example: a changed first boolean (4) becomes 32.
            ComposeHelpersKt.LockedLabel(str, booleanValue, booleanValue2, combinable, composer, (intValue << 3) & 112 | (intValue >> 3) & 14 | (intValue & 896));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
