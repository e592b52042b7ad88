/*
 * Models a ticket reply whose keys are optional when decoding, falling back to an empty status and
 * ticket id 0.
 */
package ru.obverix.core.network.api.models.support

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UsedeskTicketResponseApi(
    @SerialName("status") val status: String = "",
    @SerialName("ticket_id") val ticketId: Long = 0
) {
    companion object {
        private val EMPTY = UsedeskTicketResponseApi()
    }
}
