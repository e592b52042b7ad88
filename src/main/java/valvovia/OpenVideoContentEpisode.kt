/*
 * Data-class key compared by series, season, episode and slug.
 */
package valvovia

public data class OpenVideoContentEpisode(
    val seriesId: Long,
    val seasonNum: Int,
    val episodeId: Long,
    val slug: String,
) : CollectionKey()
