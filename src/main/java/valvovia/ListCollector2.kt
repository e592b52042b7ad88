/*
 * Exposes a state holder seeded with the initial value as value. run casts each list entry to
 * AnimationStep; then its finally block, which runs even on failure or cancellation, clears
 * reading and passes the current value, together with whether the coroutine is still active, to
 * easing.
 */
package valvovia

import kotlin.coroutines.coroutineContext

class ListCollector2(
    @JvmField val list: List<*>,
    initialValue: Any?,
    @JvmField val interpolationMode: InterpolationConfig,
    canvas: CanvasWrapper,
    @JvmField val easing: (Player) -> Any?,
    host: AnimationHost,
) : FloatStateSource {

    @JvmField
    val displayFrame: ValueHolder = Preconditions.stateOf(initialValue)

    @JvmField
    var reading = true

    override val value: Any?
        get() = displayFrame.getValue()

    suspend fun run() {
        try {
            for (index in 0 until list.size) {
                // Every step must be a non-null AnimationStep.
                list[index] as AnimationStep
            }
        } finally {
            val active = ContextChecks.isActive(coroutineContext)
            reading = false
            easing(Player(displayFrame.getValue(), active))
        }
    }
}
