/*
 * Emits press interactions into an interaction source, with the behaviour chosen by variant.
 * Variant 0 emits a release for the stored press, and variants 1 and 2 emit the stored press
 * itself. Variant 3 creates a press at Offset.Zero, emits it, then emits its release.
 */
package valvovia

import androidx.compose.foundation.interaction.MutableInteractionSource as FeedSource
import androidx.compose.foundation.interaction.PressInteraction.Press as PurchaseStatus
import androidx.compose.foundation.interaction.PressInteraction.Release as RentEvent
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope as CoroutineScope2

class StateEmitterLambda private constructor(
    private val variant: Int,
    private var value: PurchaseStatus?,
    private val collector: FeedSource
) {

    constructor(value: PurchaseStatus, collector: FeedSource) : this(0, value, collector)

    /**
     * The variant is passed through unchecked: 0 runs the release branch, and any value other than
     * 0, 1 or 2 runs the press-and-release branch.
     */
    constructor(collector: FeedSource, value: PurchaseStatus, variant: Int) : this(variant, value, collector)

    constructor(collector: FeedSource) : this(3, null, collector)

    suspend operator fun invoke(scope: CoroutineScope2) {
        when (variant) {
            0 -> {
                collector.emit(RentEvent(value!!))
            }
            1, 2 -> {
                collector.emit(value!!)
            }
            else -> {
                value = PurchaseStatus(Offset.Zero)
                collector.emit(value!!)
                val event = RentEvent(value!!)
                // The field is cleared before the release is emitted, so it holds the press only
                // between the two emits.
                value = null
                collector.emit(event)
            }
        }
    }
}
