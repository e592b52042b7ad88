package valvovia

import androidx.compose.foundation.interaction.MutableInteractionSource

/**
 * Owner of an optional interaction source that flowEmitLambda emits press interactions to.
 */
interface FeedOwner {
    val feedSource: MutableInteractionSource?
}
