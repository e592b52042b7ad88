/*
 * Wraps an IP address string, with EMPTY holding an empty address.
 */
package com.belroro.repositories.models

data class IPResponse(
    val ip: String
) {
    companion object {
        val EMPTY = IPResponse("")
    }
}
