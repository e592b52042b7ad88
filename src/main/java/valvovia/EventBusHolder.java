/*
 * Process-wide holder of the latest PlayerEvent. emit overwrites the single mutable flow value,
 * starting from EventFlowSeed, and collectors watch it through the read-only sharedEvents view. A
 * StateFlow does not deliver a value again if it equals the current one.
 */
package valvovia;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class EventBusHolder {
    public static final EventBusHolder INSTANCE = new EventBusHolder();
    public static final MutableStateFlow<PlayerEvent> eventFlow = StateFlowKt.MutableStateFlow(EventFlowSeed.INSTANCE);
    public static final StateFlow<PlayerEvent> sharedEvents = FlowKt.asStateFlow(eventFlow);

    private EventBusHolder() {
    }

    public static void emit(PlayerEvent playerEvent3) {
        eventFlow.setValue(playerEvent3);
    }
}
