/*
 * Serializable channel record of id, title and slug, all defaulting to empty values.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
public data class ChannelApi(
    val id: Long = 0L,
    val title: String = "",
    val slug: String = ""
) {
    companion object {
        @JvmField
        val EMPTY = ChannelApi()
    }
}
