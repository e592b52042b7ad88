/*
 * A Compose function object that renders an AnalyticsContext with one of three composables picked
 * by classId. 0 calls MediaUtils.renderPlayer, 1 calls FocusTree.renderContent, and any other
 * value calls SharedHelpers.renderLarge. Every branch passes flags from
 * ResultUtils.updateChangedFlags(1) and returns Unit.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda5 implements Function2 {
    public final int classId;
    public final AnalyticsContext state;

    public DispatchLambda5(AnalyticsContext analyticsContext, int unused, int classId) {
        this.classId = classId;
        this.state = analyticsContext;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (this.classId) {
            case 0: {
                int flags = ResultUtils.updateChangedFlags(1);
                MediaUtils.renderPlayer(this.state, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = ResultUtils.updateChangedFlags(1);
                FocusTree.renderContent(this.state, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ResultUtils.updateChangedFlags(1);
                SharedHelpers.renderLarge(this.state, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
