/*
 * Models one video item from the network API as an immutable serializable record, with a single
 * shape for all kinds of video content that carries the detail fields, season and episode data,
 * related lists and nested asset objects. The file-wide opt-in lets the model use the experimental
 * kotlin.time Instant and Clock types for the publication date.
 */
@file:OptIn(ExperimentalTime::class)

package ru.obverix.core.network.api.models.content.video

import kotlin.time.ExperimentalTime
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import valvovia.HboMaxApi
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.common.BadgeApi
import ru.obverix.core.network.api.models.common.CountryApi
import ru.obverix.core.network.api.models.common.EpisodeApi
import ru.obverix.core.network.api.models.common.GenreApi
import ru.obverix.core.network.api.models.common.LicenseTypeApi
import ru.obverix.core.network.api.models.common.LiveBroadCastApi
import ru.obverix.core.network.api.models.common.ParentContentInfoApi
import ru.obverix.core.network.api.models.common.SeasonApi
import ru.obverix.core.network.api.models.common.TagApi
import ru.obverix.core.network.api.models.common.VideoTypeApi

/**
 * Every property has a default, so kotlinx.serialization fills any key missing from the payload
 * with that default instead of failing. An empty JSON object therefore decodes to the same values
 * as EMPTY, except publicationDate, which reads the system clock each time an instance is built
 * without one. The JSON key "series" maps to parentContentInfo, while "parent" is a separate field
 * of the same type.
 */
@Serializable
data class VideoApi(
    val id: Long = 0,
    val type: VideoTypeApi = VideoTypeApi.Unknown,
    val title: String = "",
    val originalTitle: String = "",
    val slug: String = "",
    val premierYear: Int = 0,
    val shootEndYear: Int = 0,
    val shortDescription: String = "",
    val description: String = "",
    val badge: BadgeApi = BadgeApi.EMPTY,
    val labelText: String = "",
    val textColor: String = "",
    val labelColor: String = "",
    val mainGenre: GenreApi = GenreApi.EMPTY,
    @Serializable(with = PublicationDateSerializer::class)
    val publicationDate: Instant = Clock.System.now(),
    val seoTitle: String = "",
    val seoDescription: String = "",
    val ratingKinopoisk: Double = 0.0,
    val ratingImdb: Double = 0.0,
    val ratingObverix: Double = 0.0,
    val ageRestrictions: Int = 18,
    val audioInfo: String = "",
    val subsInfo: String = "",
    val countries: List<CountryApi> = emptyList(),
    val studios: List<StudioApi> = emptyList(),
    val tags: List<TagApi> = emptyList(),
    val genres: List<GenreApi> = emptyList(),
    val persons: List<PersonApi> = emptyList(),
    val trailers: List<TrailerApi> = emptyList(),
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val recommendations: List<RecommendationApi> = emptyList(),
    val playbackUrl: String = "",
    val licenseTypes: List<LicenseTypeApi> = emptyList(),
    val webUrl: String = "",
    val seasons: List<SeasonApi> = emptyList(),
    val quote: String = "",
    val episodes: List<EpisodeApi> = emptyList(),
    val seasonNumber: Int = 0,
    val episodeNumber: Int = 0,
    val backgroundColor: String = "",
    val products: List<ProductGroupsApi> = emptyList(),
    @SerialName("series")
    val parentContentInfo: ParentContentInfoApi = ParentContentInfoApi.EMPTY,
    val releaseYear: Int = 0,
    val endYear: Int = 0,
    val parent: ParentContentInfoApi = ParentContentInfoApi.EMPTY,
    val liveBroadcast: LiveBroadCastApi = LiveBroadCastApi.EMPTY,
    val fights: List<FightGroupApi> = emptyList(),
    val audioLanguages: String = "",
    val subtitleLanguages: String = "",
    val interestingFacts: String? = null,
    val facts: List<FactApi> = emptyList(),
    val characters: List<CharacterApi> = emptyList(),
    val showPersons: Boolean = false,
    val collections: List<TitleCollectionApi> = emptyList(),
    val hboMax: HboMaxApi = HboMaxApi.DEFAULT
) {
    companion object {
        /**
         * Built once when the companion initializes, so its publicationDate is fixed at that
         * moment. A later VideoApi() gets a different timestamp and is therefore not equal to
         * EMPTY under data-class equality.
         */
        val EMPTY = VideoApi()
    }
}
