package valvovia

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a single [Unit] into [collector].
 */
internal suspend fun emitUnit(collector: FlowCollector<Unit>) {
	// Emits Unit as a bare signal; collectors receive no payload.
	collector.emit(Unit)
}
