/*
 * Holds a studio's id, name and logo as decoded from network JSON, each with a default when
 * absent.
 */
package ru.obverix.core.network.api.models.content.video

import kotlinx.serialization.Serializable

@Serializable
data class StudioApi(
    val id: Int = 0,
    val name: String = "",
    val logo: String = "",
) {
    companion object {
        private val EMPTY = StudioApi()
    }
}
