/*
 * Serializable single-field response; ip has no default, so decoding requires it.
 */
package ru.obverix.core.network.api.models.common

import kotlinx.serialization.Serializable

@Serializable
data class IPResponseApi(
    val ip: String,
) {
    companion object {
        private val EMPTY = IPResponseApi("")
    }
}
