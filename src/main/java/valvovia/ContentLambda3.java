/*
 * Compose content lambda with two kinds, picked by constructor. Kind 0 draws PlayerHealthWarning
 * with the given modifier. Kind 1 draws a VideoBannerHost at full width, weighted by the compact
 * and wide flags.
 */
package valvovia;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ContentLambda3 implements Function2 {
    public final int kind;
    public final Object payload;
    public final boolean compact;
    public final boolean wide;

    public ContentLambda3(ShowcaseVideoBanner payload, boolean compact, boolean wide) {
        kind = 1;
        this.payload = payload;
        this.compact = compact;
        this.wide = wide;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        boolean wide = this.wide;
        boolean compact = this.compact;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                {
                    Modifier modifier = (Modifier) payload;
                    Composer composer = (Composer) o;
                    // The changed flags passed on are always computed from 1, not from o1.
                    ComposeScreens.PlayerHealthWarning(compact, wide, modifier, composer, ResultUtils.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ShowcaseVideoBanner banner = (ShowcaseVideoBanner) payload;
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    // The body runs unless the low two bits of changed are exactly 2. Otherwise
                    // skipToGroupEnd keeps the previous output.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                        // compact alone sets weight 0.8241206, even when wide is also true.
                        if (compact) {
                            modifier = SharedHelpers.weight(modifier, 0.8241206F, false);
                        }
                        // wide without compact sets 2.275.
                        if (!compact && wide) {
                            modifier = SharedHelpers.weight(modifier, 2.275F, false);
                        }
                        // With neither flag set, weight 2.5625 is applied here instead.
                        ComposeUtils.VideoBannerHost(banner, !compact && !wide ? SharedHelpers.weight(modifier, 2.5625F, false) : modifier, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds kind 0, with the Modifier as payload.
     */
    public ContentLambda3(boolean compact, boolean wide, Modifier payload, int i) {
        kind = 0;
        this.compact = compact;
        this.wide = wide;
        this.payload = payload;
    }
}
