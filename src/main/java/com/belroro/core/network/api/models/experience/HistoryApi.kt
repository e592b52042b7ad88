/*
 * Watch history payload for kotlinx.serialization, made of a nullable data wrapper plus episode,
 * parent and season entries; each entry carries ids, an image url, lastPlayedAt as a Long and a
 * ProgressApi value.
 */
package com.belroro.core.network.api.models.experience

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * data is nullable, so an explicit null decodes to an object that holds no history.
 */
@Serializable
data class HistoryApi(
    @SerialName("data")val `data`: HistoryDataApi?
) {
    /**
     * episodeProgramId is the only nullable field, so every other field, including episodeNum,
     * must be present and non-null or decoding fails.
     */
    @Serializable
    data class EpisodeApi(
        @SerialName("assetId")val assetId: String,
        @SerialName("description")val description: String,
        @SerialName("episodeNum")val episodeNum: Int,
        @SerialName("episodeProgramId")val episodeProgramId: String?,
        @SerialName("episodeProgramTitle")val episodeProgramTitle: String,
        @SerialName("id")val id: String,
        @SerialName("imageUrl")val imageUrl: String,
        @SerialName("lastPlayedAt")val lastPlayedAt: Long,
        @SerialName("progress")val progress: ProgressApi,
        @SerialName("title")val title: String
    )

    /**
     * Unlike the episode and season entries, this entry carries an assetType string and has no
     * numbering field.
     */
    @Serializable
    data class ParentApi(
        @SerialName("assetId")val assetId: String,
        @SerialName("assetType")val assetType: String,
        @SerialName("description")val description: String,
        @SerialName("id")val id: String,
        @SerialName("imageUrl")val imageUrl: String,
        @SerialName("lastPlayedAt")val lastPlayedAt: Long,
        @SerialName("progress")val progress: ProgressApi,
        @SerialName("title")val title: String
    )

    /**
     * seasonNum is nullable, so a season can decode without a number, but seriesId stays required.
     */
    @Serializable
    data class SeasonApi(
        @SerialName("assetId")val assetId: String,
        @SerialName("description")val description: String,
        @SerialName("id")val id: String,
        @SerialName("imageUrl")val imageUrl: String,
        @SerialName("lastPlayedAt")val lastPlayedAt: Long,
        @SerialName("progress")val progress: ProgressApi,
        @SerialName("seasonNum")val seasonNum: Int?,
        @SerialName("seriesId")val seriesId: String,
        @SerialName("title")val title: String
    )
}
