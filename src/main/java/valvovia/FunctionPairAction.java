/*
 * Applies a fixed enabled flag to a SessionState, optionally first resetting the primary or
 * secondary target to its default. The kind chosen at construction decides which target, if any,
 * is reset.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionPairAction implements Function1 {
    public final boolean enabled;
    public final int kind;

    public FunctionPairAction(boolean z, int i) {
        this.kind = i;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        final boolean z = this.enabled;
        // Kind 0 resets the primary target, kind 1 resets nothing, and every other kind resets the
        // secondary target; each then calls SessionActions.applyEnabled, so any reset is in place
        // before the flag is applied.
        switch (i) {
            case 0: {
                SessionState sessionState = (SessionState) obj;
                // Throws NullPointerException if obj is null, before any state is touched.
                sessionState.getClass();
                MultiRoleHolder.assign(sessionState.primaryTarget, sessionState.defaults.primary);
                SessionActions.applyEnabled(sessionState, z);
                return Unit.INSTANCE;
            }
            case 1: {
                SessionState sessionState = (SessionState) obj;
                sessionState.getClass();
                SessionActions.applyEnabled(sessionState, z);
                return Unit.INSTANCE;
            }
            default: {
                SessionState sessionState = (SessionState) obj;
                sessionState.getClass();
                MultiRoleHolder.assign(sessionState.secondaryTarget, sessionState.defaults.secondary);
                SessionActions.applyEnabled(sessionState, z);
                return Unit.INSTANCE;
            }
        }
    }
}
