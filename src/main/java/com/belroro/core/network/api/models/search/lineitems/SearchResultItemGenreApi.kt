/*
 * Genre search item under SearchResultItemApi with a required meta string and a nullable
 * displayTags list; @Keep keeps it through shrinking.
 */
package com.belroro.core.network.api.models.search.lineitems

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SearchResultItemGenreApi(
    @SerialName("displayTags")val displayTags: List<String>?,
    @SerialName("meta")val meta: String,
    @SerialName("id")override val id: String,
    @SerialName("imageUrl")override val imageUrl: String,
    @SerialName("title")override val title: String,
) : SearchResultItemApi()
