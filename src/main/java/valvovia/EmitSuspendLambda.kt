package valvovia

/**
 * Emits a single [Unit] into [collector].
 */
internal suspend fun emitUnit(collector: EventSink) {
	// Emits Unit as a bare signal; collectors receive no payload.
	collector.emit(Unit)
}
