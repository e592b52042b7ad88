@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package valvovia

import com.belroro.repositories.models.PersonType


/**
 * Every field has a default, so JSON that lacks any key still decodes.
 */
@Serializable
data class PersonApi(
    val id: Long = 0,
    val type: PersonType = PersonType.Unknown,
    val name: String = "",
    val role: String = "",
    val photo: String = ""
) {
    companion object
}
