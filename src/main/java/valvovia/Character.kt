/*
 * Immutable character record in which every field has a default, so Character() is empty.
 */
package valvovia

data class Character(
    val id: Int = 0,
    val person: CharacterPerson = CharacterPerson.EMPTY,
    val fullName: String = "",
    val slug: String = "",
    val description: String = "",
    val photo: String = ""
)
