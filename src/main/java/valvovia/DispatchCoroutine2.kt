/*
 * Collects the host fragment's view-model state flow into a collector bound to that fragment.
 */
package valvovia

suspend fun runDispatch(host: LivePlayerFragment) {
    val stateHolder: StateFlowHolder = host.getViewModel().stateHolder
    val collector: PlayerStateCollector = PlayerStateCollector(host)
    stateHolder.flow.collect(collector)
}
