package valvovia

import androidx.compose.foundation.interaction.PressInteraction.Cancel as ForeverEvent
import androidx.compose.foundation.interaction.PressInteraction.Press as PurchaseStatus
import androidx.compose.foundation.interaction.PressInteraction.Release as RentEvent

/**
 * Sends the purchase status to the owner's feed source, if one is set.
 * Variants 0 and 1 wrap it in a [ForeverEvent], variant 2 sends it as is, any other wraps it in a [RentEvent].
 */
internal suspend fun flowEmitLambda(i: Int, feed: FeedOwner, pm: PurchaseStatus) {
    // When feedSource is null nothing is emitted, so the status is dropped rather than kept.
    when (i) {
        0 -> feed.feedSource?.emit(ForeverEvent(pm))
        2 -> feed.feedSource?.emit(pm)
        1 -> feed.feedSource?.emit(ForeverEvent(pm))
        else -> feed.feedSource?.emit(RentEvent(pm))
    }
}
