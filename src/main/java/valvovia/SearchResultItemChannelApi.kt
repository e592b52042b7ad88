/*
 * Serializable search result channel whose fields default to zero or an empty string when missing
 * from input.
 */
package valvovia

import kotlinx.serialization.Serializable


@Serializable
internal data class SearchResultItemChannelApi(
    val id: Long = 0,
    val title: String = "",
    val playbackUrl: String = "",
    val url: String = "",
    val webUrl: String = "",
    val noTrimLogo: String = "",
    val smallLogo: String = "",
    val slug: String = "",
) : SearchResultItem {
    companion object
}
