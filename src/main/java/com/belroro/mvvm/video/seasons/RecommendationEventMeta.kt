/*
 * Supplies analytics metadata for a recommendation, built on each call from its id and the given
 * position.
 */
package com.belroro.mvvm.video.seasons

import com.belroro.repositories.models.Recommendation
import com.belroro.utils.analytics.models.EventMeta

class RecommendationEventMeta(
    private val recommendation: Recommendation,
    private val position: Int
) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> =
        EventMeta.ProductMeta.Recommendation(
            recommendation.id,
            position
        )
}
