/*
 * Content search item under the sealed SearchResultItemApi that adds a description, a type string
 * and a PlaybackMetaApi object.
 */
package com.belroro.core.network.api.models.search.lineitems

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * displayTags and subtitle are the only nullable fields, and playbackMeta must always be present.
 */
@Serializable
data class SearchResultItemContentApi(
    @SerialName("description")val description: String,
    @SerialName("displayTags")val displayTags: List<String>?,
    @SerialName("id")override val id: String,
    @SerialName("imageUrl")override val imageUrl: String,
    @SerialName("playbackMeta")val playbackMeta: PlaybackMetaApi,
    @SerialName("subtitle")val subtitle: String?,
    @SerialName("title")override val title: String,
    @SerialName("type")val type: String
) : SearchResultItemApi()
