/*
 * Holds the arguments of a TitleSection call (color, text style, content and flags) and replays
 * that call when the composer invokes it.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final long color;
    public final Function2 content;
    public final int defaultMask;
    public final int changed;
    public final nxe textStyle;

    public ContentWrapper(long color, nxe textStyle, Function2 content, int changed, int defaultMask) {
        this.color = color;
        this.textStyle = textStyle;
        this.content = content;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(
        final Object composer,
        final Object changed
    ) {
        wo6 comp = (wo6) composer;
        ((Integer) changed).intValue();
        // Sets bit 0 of the stored flags before updateChangedFlags processes them.
        int newChanged = ResultUtils.updateChangedFlags(this.changed | 1);
        ComposeHelpers2.TitleSection(this.color, this.textStyle, this.content, comp, newChanged, this.defaultMask);
        return Unit.INSTANCE;
    }

}
