/*
 * Holds a ticket request's id and URL; all fields default, so ZendeskTicketResponse() builds an
 * empty response.
 */
package com.belroro.repositories.models

data class ZendeskTicketResponse(
    val request: SimpleRequest = SimpleRequest()
) {
    companion object {
        val EMPTY = ZendeskTicketResponse()
    }

    data class SimpleRequest(
        val id: Long = 0,
        val url: String = "",
    )
}
