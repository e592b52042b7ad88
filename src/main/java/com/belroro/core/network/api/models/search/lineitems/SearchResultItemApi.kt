package com.belroro.core.network.api.models.search.lineitems

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

// Polymorphic base of the channel, collection, content and genre search items
@Keep
@Serializable
sealed class SearchResultItemApi {
    /**
     * Every subclass overrides these three, using the keys id, imageUrl and title.
     */
    abstract val id: String
    abstract val imageUrl: String
    abstract val title: String
}
