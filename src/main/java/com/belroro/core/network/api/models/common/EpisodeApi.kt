/*
 * Describes one episode decoded from JSON with kotlinx.serialization. The plugin builds a
 * serializer from the constructor and maps each property to the key in its SerialName, with the
 * parent-content summary nested as its own type. Under default Json settings, properties that have
 * defaults may be missing from the input, while the others must be present even when they are
 * nullable.
 */
package com.belroro.core.network.api.models.common

import java.time.ZonedDateTime
import com.belroro.core.network.api.models.parent.PinCodeApi
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import valvovia.EpisodeParentContentApiSerializer

/**
 * Some keys differ from the Kotlin names: exceptCountries fills isBlocked, contentDaysLeft fills
 * daysLeftBlocked, screens fills targetScreenType and logo fills logoUrl, while nowOnTvChannel has
 * no SerialName and keeps its own name. Because start is Contextual, the Json module must register
 * a ZonedDateTime serializer.
 */
@Serializable
public data class EpisodeApi(
    @SerialName(value = "id")
    public val id: Int,
    @SerialName(value = "type")
    public val type: LowercaseContentTypeApi,
    @SerialName(value = "title")
    public val title: String?,
    @SerialName(value = "start")
    public val start: @Contextual ZonedDateTime? = null,
    @SerialName(value = "restricted")
    public val restricted: RestrictedApi,
    @SerialName(value = "parentContent")
    public val parentContent: EpisodeParentContentApi?,
    @SerialName(value = "countries")
    public val countries: List<String>,
    @SerialName(value = "exceptCountries")
    public val isBlocked: Boolean,
    @SerialName(value = "contentDaysLeft")
    public val daysLeftBlocked: ContentDaysLeftApi? = null,
    @SerialName(value = "screens")
    public val targetScreenType: List<String> = emptyList(),
    @SerialName(value = "filterTags")
    public val filterTags: List<String> = emptyList(),
    @SerialName(value = "isLiked")
    public val isLiked: Boolean,
    @SerialName(value = "ageRating")
    public val ageRating: RatingApi? = null,
    @SerialName(value = "mediaProgressInfo")
    public val mediaProgressInfo: MediaProgressInfoApi?,
    @SerialName(value = "logo")
    public val logoUrl: String?,
    public val nowOnTvChannel: String?,
    @SerialName(value = "nowOnTv")
    public val nowOnTv: Boolean?,
    @SerialName(value = "pinCode")
    public val pinCode: PinCodeApi? = null,
    @SerialName(value = "franchiseSeasonNumber")
    public val franchiseSeasonNumber: Int?,
    @SerialName(value = "episodeNumber")
    public val episodeNumber: Int?,
) {
    // The named custom serializer replaces the generated one, so that class decides how these four
    // fields are read and written.
    @Serializable(with = EpisodeParentContentApiSerializer::class)
    public data class EpisodeParentContentApi(
        @SerialName(value = "id")
        public val id: Int,
        @SerialName(value = "type")
        public val type: LowercaseContentTypeApi,
        @SerialName(value = "singlePageType")
        public val singlePageType: String?,
        @SerialName(value = "thumbnailUrl")
        public val thumbnailUrl: String?,
    )
}
