package valvovia

import kotlinx.serialization.Serializable

/**
 * Defaults let a response that omits any field still decode.
 */
@Serializable
data class PlayBackApiErrorDetails(
    val reason: PlaybackApiErrorReason? = null,
    val billingUrl: String = "",
    val productId: Long = 0L,
    val accessId: Long = 0L,
)
