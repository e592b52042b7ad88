/*
 * Ticket reply holding a status and a ticket id, which default to "" and 0 when absent.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

data class UsedeskTicketResponse(
    val status: String = "",
    @Json(name = "ticket_id") val ticketId: Long = 0L
) {
    companion object {
        val EMPTY = UsedeskTicketResponse()
    }
}
