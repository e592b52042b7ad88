/*
 * PersonApi is a serializable person record whose every field has a default, so absent keys decode
 * to those defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package valvovia


import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.content.video.PersonTypeApi


@Serializable
data class PersonApi(
    val id: Long = 0,
    val type: PersonTypeApi = PersonTypeApi.Unknown,
    val name: String = "",
    val role: String = "",
    val photo: String = ""
) {
    companion object
}
