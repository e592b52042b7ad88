/*
 * Captures every argument of a DelayUtil.render call, together with two flag ints, so the call can
 * be replayed later with only a Composer and an Integer. invoke casts the first argument to
 * Composer, adjusts both flag values through ResultUtils.updateChangedFlags and forwards all
 * sixteen stored values in constructor order. The object holds no mutable state, so each invoke
 * renders with the same captured values.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final Modifier rootSpec;
    public final AdStateHolder cache;
    public final SizeModifier textStyle;
    public final Orientation shape;
    public final InsetsSpec insets;
    public final boolean enabled;
    public final FlingBehavior brush;
    public final int maxLines;
    public final float lineHeight;
    public final IntResolver layoutStyle;
    public final ScrollConnection density;
    public final Function1 onClick;
    public final HorizontalBias interactionSource;
    public final HorizontalAlign indication;
    public final MultiTypeHelper alignment;
    public final ComposableLambda content;
    /**
     * Both flag ints reach render only after updateChangedFlags; they are never passed on as
     * stored.
     */
    public final int flags;
    public final int changedFlags;

    /**
     * Each parameter is stored as is. Their order must stay aligned with the argument order of
     * DelayUtil.render in invoke.
     */
    public ComposableInvoker(Modifier rootSpec, AdStateHolder cache, SizeModifier textStyle, Orientation shape, InsetsSpec insets, boolean enabled, FlingBehavior brush, int maxLines, float lineHeight, IntResolver layoutStyle, ScrollConnection density, Function1 onClick, HorizontalBias interactionSource,
            HorizontalAlign indication, MultiTypeHelper alignment, ComposableLambda content, int flags, int changedFlags) {
        this.rootSpec = rootSpec;
        this.cache = cache;
        this.textStyle = textStyle;
        this.shape = shape;
        this.insets = insets;
        this.enabled = enabled;
        this.brush = brush;
        this.maxLines = maxLines;
        this.lineHeight = lineHeight;
        this.layoutStyle = layoutStyle;
        this.density = density;
        this.onClick = onClick;
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.alignment = alignment;
        this.content = content;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // Bit 0 is forced on in flags before the update; for example, flags 4 becomes 5 here.
        int updatedFlags = ResultUtils.updateChangedFlags(this.flags | 1);
        int updatedChanged = ResultUtils.updateChangedFlags(this.changedFlags);
        DelayUtil.render(this.rootSpec, this.cache, this.textStyle, this.shape, this.insets, this.enabled, this.brush, this.maxLines, this.lineHeight, this.layoutStyle, this.density, this.onClick, this.interactionSource, this.indication, this.alignment, this.content, composer, updatedFlags, updatedChanged);
        // Always returns Unit; nothing from render is passed back.
        return Unit.INSTANCE;
    }
}
