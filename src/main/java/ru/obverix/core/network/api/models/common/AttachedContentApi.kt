/*
 * Models attached video content for serialization, giving every property a default so an instance
 * exists even without data.
 */
package ru.obverix.core.network.api.models.common

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.VideoAssetsApi

/**
 * Keys absent from the input take these defaults; release_year and releaseYear map to separate
 * keys, and ageRestrictions defaults to 18.
 */
@Serializable
data class AttachedContentApi(
    val id: Long = 0,

    val title: String = "",

    val description: String = "",

    val badge: BadgeApi = BadgeApi.EMPTY,

    val type: VideoTypeApi = VideoTypeApi.Unknown,

    val ageRestrictions: Int = 18,

    val webUrl: String = "",

    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,

    val release_year: Int = 0,

    val releaseYear: Int = 0,

    val rating: Double = 0.0,

    val ratingObverix: Double = 0.0,

    val tags: List<TagApi> = listOf(),

    val genres: List<GenreApi> = listOf(),

    val seasonNumber: Int = 0,

    val backgroundColor: String = "#000000",

    val mainGenre: GenreApi = GenreApi.EMPTY,

    val endYear: Int = 0,

    val premierYear: Int = 0,

    val shootEndYear: Int = 0,

    val parent: ParentContentInfoApi = ParentContentInfoApi.EMPTY
) {
    companion object {
        @JvmField
        val EMPTY = AttachedContentApi()
    }
}
