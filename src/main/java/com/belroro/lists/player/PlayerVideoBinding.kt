/*
 * Holds the view type constants the player adapter uses for recommendation and episode rows.
 */
package com.belroro.lists.player

import com.belroro.entity.ItemWithId
import com.belroro.lists.ItemBindingData

sealed class PlayerVideoBinding : ItemBindingData<ItemWithId, ItemWithId> {
    /**
     * Recommendations keep 0, and episodes override it with 1.
     */
    open val viewType: Int = 0
    companion object {}
    object RecommendationHolder : PlayerVideoBinding()
    object EpisodeHolder : PlayerVideoBinding() {
        override val viewType = 1
    }
}
