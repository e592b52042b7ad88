/*
 * Channel search item that extends the sealed SearchResultItemApi, so it decodes polymorphically
 * alongside the other item kinds; its id, imageUrl and title override the base's abstract
 * properties.
 */
package com.belroro.core.network.api.models.search.lineitems

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * logo is a nested MetaDataImageApi object, and every field here is required.
 */
@Serializable
data class SearchResultItemChannelApi(
    @SerialName("attributes")val attributes: String,
    @SerialName("displayTags")val displayTags: List<String>,
    @SerialName("layout")val layout: String,
    @SerialName("logo")val logo: MetaDataImageApi,
    @SerialName("meta")val meta: String,
    @SerialName("platformMeta")val platformMeta: String,
    @SerialName("id")override val id: String,
    @SerialName("imageUrl")override val imageUrl: String,
    @SerialName("title")override val title: String,
) : SearchResultItemApi()
