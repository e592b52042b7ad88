/*
 * Process-wide state slot: a mutable flow starting at null, plus a read-only StateFlow view over
 * the same value.
 */
package valvovia;

public abstract class SharedStateHolder {
    public static final kotlinx.coroutines.flow.MutableStateFlow sharedState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public static final kotlinx.coroutines.flow.StateFlow sharedFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(SharedStateHolder.sharedState);
}
