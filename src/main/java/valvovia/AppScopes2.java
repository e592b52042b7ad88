/*
 * Holds a process-wide singleton with a mutable state flow seeded with InitialFlowValue.INSTANCE.
 * It also exposes a read-only StateFlow view of that flow for collectors, while writers use the
 * mutable one.
 */
package valvovia;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AppScopes2 {
    public static final AppScopes2 INSTANCE = new AppScopes2();
    public static final MutableStateFlow mainDispatcherFlow = StateFlowKt.MutableStateFlow(InitialFlowValue.INSTANCE);
    public static final StateFlow sharedFlow = FlowKt.asStateFlow(AppScopes2.mainDispatcherFlow);

    private AppScopes2() {
    }
}
