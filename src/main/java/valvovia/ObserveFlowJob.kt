/*
 * Runs one of two suspending jobs for a FeatureViewModel, chosen by kind. Kind 0 collects the
 * owner's event stream, and any other kind sends the current launch parameters into the owner's UI
 * event channel.
 */
package valvovia

class ObserveFlowJob(
    private val owner: FeatureViewModel,
    private val kind: Int
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        when (kind) {
            0 -> {
                val events = (owner.eventSource as EventSource).events
                StreamCollectors.collect(events, OwnerAction(owner, null, 7))
                // Execution reaches this line only if collect returns.
                throw IllegalStateException("SharedFlow never completes, this call should never return.")
            }
            else -> owner.uiEventChannel.send(owner.launchParams.value)
        }
    }
}
