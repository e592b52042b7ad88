package valvovia

import kotlinx.serialization.Serializable

/**
 * Every field has a default: type is UNKNOWN, strings are empty, numbers are zero and flags are
 * false.
 */
@SerializableEnum
data class PaytureFormMessage(
    val type: PaytureMessageType = PaytureMessageType.UNKNOWN,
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
