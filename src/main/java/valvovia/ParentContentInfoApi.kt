/*
 * Holds parent-content info. originalTitle is read from "title_original" and type from "kind", and
 * missing keys take defaults.
 */
package valvovia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ParentContentInfoApi(
    @SerialName("id")
    val id: Long = 0L,
    @SerialName("title")
    val title: String = "",
    @SerialName("title_original")
    val originalTitle: String = "",
    @SerialName("slug")
    val slug: String = "",
    @SerialName("kind")
    val type: ContentType4 = ContentType4.Unknown
) {
    companion object {
        /**
         * An instance holding every default value.
         */
        val EMPTY = ParentContentInfoApi()
    }
}
