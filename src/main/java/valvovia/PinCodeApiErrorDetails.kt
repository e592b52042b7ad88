/*
 * Serializable error payload whose missing fields decode to an empty title and reason Unknown.
 */
package valvovia


import ru.obverix.core.network.api.exceptions.PinCodeApiErrorReason
import kotlinx.serialization.Serializable

@Serializable
data class PinCodeApiErrorDetails(
    val title: String = "",
    val reason: PinCodeApiErrorReason = PinCodeApiErrorReason.Unknown
)
