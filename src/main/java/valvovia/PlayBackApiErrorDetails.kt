/*
 * Serializable playback error payload in which every field is optional, defaulting to null, an
 * empty string or zero.
 */
package valvovia

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.exceptions.PlayBackApiErrorReason

@Serializable
data class PlayBackApiErrorDetails(
    val reason: PlayBackApiErrorReason? = null,
    val billingUrl: String = "",
    val productId: Long = 0L,
    val accessId: Long = 0L,
)
