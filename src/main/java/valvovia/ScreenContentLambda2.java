/*
 * When the composer invokes it with a Composer, it calls ButtonWithIconSecondary again with the
 * stored arguments in constructor order. The changed flags are passed with bit 0 set and then run
 * through ResultUtils.updateChangedFlags.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import com.belroro.widget.compose.widget.buttons.ButtonWithIconSecondaryKt;

/**
 * Captures every argument of one ButtonWithIconSecondary call, so the composer can run it again with
 * identical values.
 */
public final class ScreenContentLambda2 implements Function2 {
    public final int $$changed;
    public final boolean $enabled;
    public final int $icon;
    /**
     * Holds the Modifier argument, which is passed fourth.
     */
    public final Modifier $iconColor;
    /**
     * Holds the MutableInteractionSource argument, which is passed sixth.
     */
    public final MutableInteractionSource $iconSize;
    /**
     * Holds the PaddingValues argument, which is passed seventh.
     */
    public final PaddingValues $textStyle;
    public final String $title;
    public final Function0 $trailingIconClick;
    public final boolean $visible;
    /**
     * Passed as the last int argument, after the changed flags.
     */
    public final int $withDismiss;

    public ScreenContentLambda2(String str, Function0 function0, int i, Modifier combinable, boolean z, MutableInteractionSource feedSource, PaddingValues sizeModifier, boolean z2, int i2, int i3) {
        this.$title = str;
        this.$trailingIconClick = function0;
        this.$icon = i;
        this.$iconColor = combinable;
        this.$enabled = z;
        this.$iconSize = feedSource;
        this.$textStyle = sizeModifier;
        this.$visible = z2;
        this.$$changed = i2;
        this.$withDismiss = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second invoke argument is ignored; | 1 sets bit 0 of the stored flags before
        // updateChangedFlags runs.
        ButtonWithIconSecondaryKt.ButtonWithIconSecondary(this.$title, this.$trailingIconClick, this.$icon, this.$iconColor, this.$enabled, this.$iconSize, this.$textStyle, this.$visible, composer, ResultUtils.updateChangedFlags(this.$$changed | 1), this.$withDismiss);
        return Unit.INSTANCE;
    }
}
