/*
 * A serializable genre whose fields all have defaults, so EMPTY equals GenreApi().
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class GenreApi(
    val id: Int = 0,
    val name: String = "",
    val slug: String = ""
) {
    companion object {
        val EMPTY = GenreApi()
    }
}
