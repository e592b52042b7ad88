/*
 * Serializable form event message; every field has a default, so keys missing from the input
 * decode to UNKNOWN type, empty strings, zero height or false flags.
 */
package valvovia

import com.belroro.repositories.models.purchase.PaytureFormEventType
import kotlinx.serialization.Serializable

@Serializable
data class PaytureFormMessage(
    val type: PaytureFormEventType = PaytureFormEventType.UNKNOWN,
    val url: String = "",
    val iFrameId: String = "",
    val height: Int = 0,
    val errorCode: String = "",
    val isTrial: Boolean = false,
    val canRetry: Boolean = false,
    val method: String = ""
) {
    companion object Companion
}
