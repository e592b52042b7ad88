/*
 * Two-argument function that captures every argument of one ComposablesKt.StringResourceText call
 * and replays that call with the Composer it is given. invoke takes a Composer and a number,
 * ignores the number's value, and forwards the sixteen stored values in their original order.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerControlsContent extends LambdaBase implements Function2<Object, Object, Object> {
    public final long $animationDuration;
    public final int $backgroundSize;
    public final Map $colors;
    public final long $delay;
    public final long $durationMs;
    public final boolean $enabled;
    public final int $itemSize;
    public final Map $items;
    public final Modifier $modifier;
    public final long $onAnimationEnd;
    public final Function1 $onValueUpdate;
    public final Function1 $onValueUpdateEnd;
    public final BorderSpec $style;
    public final int $styleVariant;
    public final SpanStyle $textStyle;
    public final TextStyle $typography;

    /**
     * Parameters are stored by role, not by type: the SpanStyle goes into $textStyle and the
     * TextStyle into $typography.
     */
    public PlayerControlsContent(Modifier combinable, int i, SpanStyle spanStyle, Map map, long j, long j2, long j3, BorderSpec borderSpec, long j4, int i2, boolean z, int i3, Map map2, Function1 function1, TextStyle textStyle, Function1 function12, int i4) {
        // Arity 2 matches invoke's Composer and int arguments.
        super(2);
        this.$modifier = combinable;
        this.$styleVariant = i;
        this.$textStyle = spanStyle;
        this.$items = map;
        this.$delay = j;
        this.$animationDuration = j2;
        this.$onAnimationEnd = j3;
        this.$style = borderSpec;
        this.$durationMs = j4;
        this.$backgroundSize = i2;
        this.$enabled = z;
        this.$itemSize = i3;
        this.$colors = map2;
        this.$onValueUpdate = function1;
        this.$typography = textStyle;
        this.$onValueUpdateEnd = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The change flags come from the constant 1, not from obj2.
        int intValue = ResultUtils.updateChangedFlags(1);
        // Arguments must stay in StringResourceText's parameter order; several share a type (long,
        // int, Map, Function1), so a swap would still compile.
        ComposablesKt.StringResourceText(this.$modifier, this.$styleVariant, this.$textStyle, this.$items, this.$delay, this.$animationDuration, this.$onAnimationEnd, this.$style, this.$durationMs, this.$backgroundSize, this.$enabled, this.$itemSize, this.$colors, this.$onValueUpdate, this.$typography, this.$onValueUpdateEnd, composer, intValue);
        return Unit.INSTANCE;
    }
}
