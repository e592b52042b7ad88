/*
 * Runs one of two suspend gesture steps behind a single invoke, chosen by the private variant
 * number that each public constructor fixes. Variant 0 waits through VelocityHelper.awaitChange
 * with delayMillis and an offset-bound lambda, then maps the outcome to Drag, Up or Cancel.
 * Variant 1 keeps reading events until one arrives at least 40 ms after the starting event's time.
 */
package valvovia

import kotlin.collections.first

class GestureResolveLambda private constructor(
    private val variant: Int,
    private var delayMillis: Long,
    private val target: Any?
) {

    /**
     * Variant 0 stores the offset as target, and invokeVariant0 casts it back.
     */
    constructor(delayMillis: Long, offset: OffsetState2) : this(0, delayMillis, offset)

    /**
     * Variant 1 stores the initial change as target, with no delay.
     */
    constructor(downChange: ActionSink) : this(1, 0L, downChange)

    /**
     * Any variant other than 0 runs variant 1, so each branch's cast matches the constructor that
     * set target.
     */
    suspend operator fun invoke(scope: MediaSourceHandle): Any? {
        return when (variant) {
            0 -> invokeVariant0(scope)
            else -> invokeVariant1(scope)
        }
    }

    private suspend fun invokeVariant0(scope: MediaSourceHandle): DragResult {
        val offset = target as OffsetState2
        val dragChange = VelocityHelper.awaitChange(
            scope,
            delayMillis,
            ComposeLambda6(28, offset)
        )
        // The masked packed value equals this constant only for an unspecified offset
        if (dragChange != null && (offset.packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L) {
            return DragResult.Drag
        }
        // Without a qualifying change, the first pointer change of the current event decides the
        // result: Up after it is consumed, otherwise Cancel.
        val change = scope.handler.currentEvent.changes.first() as ActionSink
        return if (SharedComposables.isHiddenSelected(change)) {
            change.consume()
            DragResult.Up
        } else {
            DragResult.Cancel
        }
    }

    private suspend fun invokeVariant1(scope: MediaSourceHandle): ActionSink {
        val startTime = (target as ActionSink).uptimeMillis
        scope.configuration().javaClass
        // Example: a start of 1000 ms gives a deadline of 1040, so events at 1010 and 1030 are
        // skipped and one at 1045 is returned.
        var deadline = startTime + 40L
        var state: ActionSink
        // Wait for the first event that is at least 40 ms after the initial one
        do {
            state = AdSourceLoader.awaitEvent(scope, null, 3) as ActionSink
        } while (state.uptimeMillis < deadline)
        return state
    }
}
