/*
 * Adapts several list-style composable calls to one Function2, so a single object can be passed
 * where a composable lambda is expected. Each constructor stores the same four values plus a mode.
 * invoke switches on that mode and calls the matching composable with its first argument as the
 * Composer. The second invoke argument is never read; the changed mask each call gets is derived
 * from flags.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Function2 whose invoke forwards to one of several composable calls, chosen by `mode`.
public final class DispatchFunction2 implements Function2 {

    /**
     * Selects the branch in invoke: 0 to 10 have their own case, and any other value falls to
     * default.
     */
    public final int mode;
    public final Modifier state;
    public final List items;
    public final Function1 callback;

    /**
     * In most modes this is turned into a changed mask by updateChangedFlags with bit 1 set; in
     * modes 2, 3 and 8 it is passed through unchanged as the first argument.
     */
    public final int flags;

    /**
     * Fixes mode to 3; the last int parameter is not stored.
     */
    public DispatchFunction2(List items, int flags, Modifier state, Function1 callback, int flagsRedund) {
        mode = 3;
        this.items = items;
        this.flags = flags;
        this.state = state;
        this.callback = callback;
    }

    /**
     * Takes the mode explicitly; the parameter order, with callback before state, is what
     * separates it from the other mode-taking constructor.
     */
    public DispatchFunction2(List items, Function1 callback, Modifier state, int flags, int mode) {
        this.mode = mode;
        this.items = items;
        this.callback = callback;
        this.state = state;
        this.flags = flags;
    }

    /**
     * Fixes mode to 2 and ignores the last int.
     */
    public DispatchFunction2(List items, int flags, Function1 callback, Modifier state, int flagsRedund) {
        mode = 2;
        this.items = items;
        this.flags = flags;
        this.callback = callback;
        this.state = state;
    }

    public DispatchFunction2(Modifier state, List items, Function1 callback, int flags, int mode) {
        this.mode = mode;
        this.state = state;
        this.items = items;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * Fixes mode to 8 and ignores the last int.
     */
    public DispatchFunction2(Modifier state, List items, int flags, Function1 callback, int flagsRedund) {
        mode = 8;
        this.state = state;
        this.items = items;
        this.flags = flags;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Every branch casts composer to Composer, which throws ClassCastException for any other
        // type, and returns Unit.INSTANCE.
        switch (mode) {
            case 0 -> {
                ListHelpers.ItemList(ResultUtils.updateChangedFlags(flags | 1), items, callback,
                        (Composer) composer, state);
                return Unit.INSTANCE;
            }
            case 1 -> {
                CharacterListKt.CharacterList(ResultUtils.updateChangedFlags(flags | 1), items, callback,
                        (Composer) composer, state);
                return Unit.INSTANCE;
            }
            case 2 -> {
                // Mode 2 passes flags as-is and sends a fixed 3073 through updateChangedFlags in
                // place of the flags-derived mask.
                UiHelpers2.ToggleListItems(flags, ResultUtils.updateChangedFlags(3073), items, callback,
                        (Composer) composer, state);
                return Unit.INSTANCE;
            }
            case 3 -> {
                // Modes 3 and 8 follow the same pattern with a fixed 1.
                ComposeUtils.SelectionList(flags, ResultUtils.updateChangedFlags(1), items, callback,
                        (Composer) composer, state);
                return Unit.INSTANCE;
            }
            case 4 -> {
                ComposeHelpers3.ProductList(ResultUtils.updateChangedFlags(flags | 1), items, callback,
                        (Composer) composer, state);
                return Unit.INSTANCE;
            }
            // Mode 5 repeats mode 4 exactly, and mode 7 likewise repeats mode 6.
            case 5 -> {
                ComposeHelpers3.ProductList(ResultUtils.updateChangedFlags(flags | 1), items, callback,
                        (Composer) composer, state);
                return Unit.INSTANCE;
            }
            case 6 -> {
                ComposeHelpers3.ProductGrid(ResultUtils.updateChangedFlags(flags | 1), items, callback,
                        (Composer) composer, state);
                return Unit.INSTANCE;
            }
            case 7 -> {
                ComposeHelpers3.ProductGrid(ResultUtils.updateChangedFlags(flags | 1), items, callback,
                        (Composer) composer, state);
                return Unit.INSTANCE;
            }
            case 8 -> {
                UiUtils.SeasonsRow(flags, ResultUtils.updateChangedFlags(1), items, callback,
                        (Composer) composer, state);
                return Unit.INSTANCE;
            }
            case 9 -> {
                MotionUtils.AvatarPickerScreen(ResultUtils.updateChangedFlags(flags | 1), items, callback,
                        (Composer) composer, state);
                return Unit.INSTANCE;
            }
            case 10 -> {
                ComposeUtils.ProfileChooser(ResultUtils.updateChangedFlags(flags | 1), items, callback,
                        (Composer) composer, state);
                return Unit.INSTANCE;
            }
            default -> {
                ListHelpers2.ItemList(ResultUtils.updateChangedFlags(flags | 1), items, callback,
                        (Composer) composer, state);
                return Unit.INSTANCE;
            }
        }
    }
}
