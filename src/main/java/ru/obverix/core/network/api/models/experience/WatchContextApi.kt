/*
 * Serializable watch context; every field has a default, so absent keys decode as empty, false or
 * zero.
 */
package ru.obverix.core.network.api.models.experience

import kotlinx.serialization.Serializable

@Serializable
data class WatchContextApi(
    val playName: String = "",
    val playContext: String = "",
    val videoPublishDate: String = "",
    val videoPublished: Boolean = false,
    val percentage: Int = 0
) {
    companion object {
        /**
         * Equals any WatchContextApi() by data-class equality.
         */
        val EMPTY = WatchContextApi()
    }
}
