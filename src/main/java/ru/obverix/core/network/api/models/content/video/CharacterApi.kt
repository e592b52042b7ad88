/*
 * Serializable character record whose fields all have defaults, so missing keys decode to empty
 * values and an empty person.
 */
package ru.obverix.core.network.api.models.content.video

import kotlinx.serialization.Serializable

@Serializable
data class CharacterApi(
    val id: Int = 0,
    val person: CharacterPersonApi = CharacterPersonApi.EMPTY,
    val fullName: String = "",
    val slug: String = "",
    val description: String = "",
    val photo: String = "",
) {
    companion object {
        /**
         * Private, so code outside CharacterApi cannot reach this empty instance.
         */
        private val EMPTY = CharacterApi()
    }
}
