/*
 * Runs a ComposableLambda in one of six ways, picked by variant. Variants 0, 2, 3 and any value
 * above 4 read the Integer as change flags and either run the content or call skipToGroupEnd.
 * Variants 1 and 4 always run it, with fixed flags from ResultUtils.updateChangedFlags.
 */
package valvovia;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GuardedLambda implements Function2 {
    public final int variant;
    public final ComposableLambda block;

    public GuardedLambda(ComposableLambda block, int variant) {
        this.variant = variant;
        this.block = block;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer;
        int mask;
        ComposableLambda block = this.block;
        switch (variant) {
            case 0:
                composer = (Composer) first;
                mask = (Integer) second;
                // shouldExecute gets two values: whether the low two bits differ from 2, and bit
                // 0. For example, mask 2 gives false and 0, while mask 3 gives true and 1.
                if (composer.shouldExecute((mask & 3) != 2, mask & 1)) {
                    block.invoke(composer, Integer.valueOf(0));
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                composer = (Composer) first;
                ((Integer) second).getClass();
                // The Integer is only null-checked; the flags passed are always those derived from
                // 7.
                FlowUtils.renderContent(block, composer, ResultUtils.updateChangedFlags(7));
                break;
            case 2:
                composer = (Composer) first;
                mask = (Integer) second;
                if (composer.shouldExecute((mask & 3) != 2, mask & 1)) {
                    block.invoke(composer, Integer.valueOf(0));
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 3:
                composer = (Composer) first;
                mask = (Integer) second;
                if (composer.shouldExecute((mask & 3) != 2, mask & 1)) {
                    // Same test as variant 0, but the content runs through
                    // FeatureTrace.traceContent with flags 0.
                    FeatureTrace.traceContent(block, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 4:
                composer = (Composer) first;
                ((Integer) second).getClass();
                FeatureTrace.traceContent(block, composer, ResultUtils.updateChangedFlags(1));
                break;
            default:
                composer = (Composer) first;
                mask = (Integer) second;
                if (composer.shouldExecute((mask & 3) != 2, mask & 1)) {
                    // Content is laid out with DefaultModifier.INSTANCE, two null arguments and
                    // flags 6.
                    BaseStateHolder.layoutContent(DefaultModifier.INSTANCE, null, null, block, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The middle int is unused, so this constructor behaves like the two-argument one.
     */
    public GuardedLambda(ComposableLambda block, int ignored, int variant) {
        this.variant = variant;
        this.block = block;
    }
}
