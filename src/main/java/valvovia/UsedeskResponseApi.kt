/*
 * Serializable response whose status defaults to "" and ticketId to 0.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class UsedeskResponseApi(
    val status: String = "",
    val ticketId: Long = 0,
)
