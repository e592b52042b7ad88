/*
 * Serializable person record whose defaults let absent JSON keys decode to zero or empty strings.
 */
package ru.obverix.core.network.api.models.content.video

import kotlinx.serialization.Serializable

@Serializable
data class CharacterPersonApi(
    val id: Int = 0,
    val fullName: String = "",
    val slug: String = "",
) {
    internal companion object {

        /**
         * Shared all-default instance, reachable only within this module.
         */
        val EMPTY = CharacterPersonApi()
    }
}
