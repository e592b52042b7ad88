/*
 * Serializable character record in which every property has a default, so a payload missing any
 * key still decodes, and EMPTY equals a default-built instance.
 */
package valvovia

import kotlinx.serialization.Serializable

/**
 * Модель данных для представления информации о персонаже.
 */
@Serializable
data class CharacterApi(
    val id: Int = 0,
    val person: CharacterPersonApi = CharacterPersonApi(),
    val fullName: String = "",
    val slug: String = "",
    val description: String = "",
    val photo: String = ""
) {
    companion object {
        val EMPTY: CharacterApi = CharacterApi()
    }
}
