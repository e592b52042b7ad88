/*
 * Serializable parent reference with id, type, title and slug; EMPTY holds all defaults, with type
 * Unknown.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class ParentApi(
    val id: Long = 0,
    val type: ContentType4 = ContentType4.Unknown,
    val title: String = "",
    val slug: String = "",
) {

    companion object {

        @JvmField
        val EMPTY = ParentApi()
    }
}
