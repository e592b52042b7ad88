/*
 * Captures the arguments of a text field composable call so it can be run again later with a new
 * composer. When invoked with a composer and an int, it rebuilds the changed flags from the
 * captured value and passes every captured argument unchanged to TextFieldComposables.draw. The
 * fields keep their names as they stand, so $colors holds a Modifier and $modifier holds an
 * AnimatedState.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker extends LambdaBase implements Function2<Object, Object, Object> {
    public final int $$changed;
    public final Modifier $colors;
    public final Function2 $content;
    public final AnimatedState $modifier;
    public final Function1 $onValueChange;
    public final ShapeStyle $shape;
    public final ComposableLambda $textField;
    public final TypographyStyle $typography;

    public ComposeInvoker(AnimatedState animatedState, Function1 function1, Modifier combinable, ShapeStyle shapeStyle, TypographyStyle typographyStyle, Function2 function2, ComposableLambda composableLambda, int i) {
        super(2);
        this.$modifier = animatedState;
        this.$onValueChange = function1;
        this.$colors = combinable;
        this.$shape = shapeStyle;
        this.$typography = typographyStyle;
        this.$content = function2;
        this.$textField = composableLambda;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerScope composer = (ComposerScope) obj;
        ((Number) obj2).intValue();
        // ORing in 1 sets the lowest bit of the captured flags before they pass through
        // ChangedFlags.update. For example, a captured 6 becomes 7.
        int flags = ChangedFlags.update(this.$$changed | 1);
        TextFieldComposables.draw(this.$modifier, this.$onValueChange, this.$colors, this.$shape, this.$typography, this.$content, this.$textField, composer, flags);
        return Unit.INSTANCE;
    }
}
