/*
 * Serializable PIN code model; code maps to key "code" and is empty by default.
 */
package valvovia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PinCodeApi(
    @SerialName("code") val code: String = "",
)
