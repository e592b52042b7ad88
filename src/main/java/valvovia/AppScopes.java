/*
 * Holds one process-wide player state flow, created at class load with InitialPlayerState.INSTANCE
 * as its first value.
 */
package valvovia;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AppScopes {

    public static final AppScopes INSTANCE = new AppScopes();
    public static final StateFlow stateFlow;
    public static final MutableStateFlow scope;

    private AppScopes() {}

    static {
        MutableStateFlow scope2 = StateFlowKt.MutableStateFlow(InitialPlayerState.INSTANCE);
        scope = scope2;
        // asStateFlow gives a read-only view of the same flow, so values set on scope show up on
        // stateFlow.
        stateFlow = FlowKt.asStateFlow(scope2);
    }
}
