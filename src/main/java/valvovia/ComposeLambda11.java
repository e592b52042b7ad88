/*
 * Adapts a composable call to a two-argument function: the variant picks firstContent,
 * secondContent or thirdContent from StateComposables, each given the stored screen state, the
 * stored callback, the composer and merged flags.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda11 implements Function2 {
    public final int variant;
    public final ScreenState state;
    public final Function1 callback;

    public ComposeLambda11(ScreenState screenState, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.state = screenState;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Function1 function1 = this.callback;
        ScreenState screenState = this.state;
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).getClass();
        // Any variant other than 0 and 1, including negative values, falls through to
        // thirdContent.
        switch (i) {
            case 0:
                StateComposables.firstContent(screenState, function1, composer, ComposeFlags.mergeFlags(9));
                return Unit.INSTANCE;
            case 1:
                StateComposables.secondContent(screenState, function1, composer, ComposeFlags.mergeFlags(9));
                return Unit.INSTANCE;
            default:
                StateComposables.thirdContent(screenState, function1, composer, ComposeFlags.mergeFlags(9));
                return Unit.INSTANCE;
        }
    }
}
