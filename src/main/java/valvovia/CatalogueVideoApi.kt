/*
 * Describes a catalogue video decoded with kotlinx.serialization. Every property has a default, so
 * keys absent from the input take those values, and EMPTY is the all-defaults instance.
 */
package valvovia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The rating uses the JSON key ratingObverix, and ageRestrictions defaults to 18, not 0.
 */
@Serializable
data class CatalogueVideoApi(
    val id: Long = 0,
    val title: String = "",
    val assets: AssetsApi = AssetsApi.EMPTY,
    val badge: BadgeApi = BadgeApi.DEFAULT,
    val genres: List<String> = listOf(),
    val slug: String = "",
    val url: String = "",
    val webUrl: String = "",
    val type: ContentType4 = ContentType4.Unknown,
    val newEpisodesCount: Int = 0,
    val ageRestrictions: Int = 18,
    val tags: List<String> = listOf(),
    val backgroundColor: String = "",
    val seasonsCount: Int = 0,
    val shortDescription: String = "",
    @SerialName("ratingObverix")
    val rating: Double = 0.0,
    val premierYear: Int = 0,
    val shootEndYear: Int = 0,
    val releaseYear: Int = 0
) {
    companion object {
        val EMPTY = CatalogueVideoApi()
    }
}
