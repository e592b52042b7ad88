/*
 * Builds analytics metadata for a recommendation from its id and list position, recomputed each
 * time the function is invoked.
 */
package com.belroro.mvvm.video

import com.belroro.repositories.models.Recommendation
import com.belroro.utils.analytics.models.EventMeta

class RecommendationItemMeta(
    private val recommendation: Recommendation,
    private val position: Int
) : () -> Map<String, Any?> {

    override fun invoke(): Map<String, Any?> {
        return EventMeta.ProductMeta.Recommendation(contentId = recommendation.id, index = position)
    }
}
