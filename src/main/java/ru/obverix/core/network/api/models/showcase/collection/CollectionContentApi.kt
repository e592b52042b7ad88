/*
 * Deserializable model of collection content: a count, a nullable next value, result items and the
 * collection, each defaulting when absent from the input.
 */
package ru.obverix.core.network.api.models.showcase.collection

import kotlinx.serialization.Serializable

@Serializable
data class CollectionContentApi(
    val count: Int = 0,
    val next: String? = null,
    val results: List<CollectionContentItemApi> = emptyList(),
    val collection: VideoCollectionApi = VideoCollectionApi.EMPTY,
) {

    companion object {
        private val EMPTY = CollectionContentApi()
    }
}
