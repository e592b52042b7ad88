/*
 * Builds analytics metadata for a product event, filled in only for view events with a non-empty
 * account.
 */
package com.belroro.mvvm.video

import com.belroro.R
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta

class ProductViewMeta(
    private val action: AnalyticsAction,
    private val model: VideoInfoViewModel
) : () -> Map<String, Any?> {

    override fun invoke(): Map<String, Any?> {
        return when {
            action == AnalyticsAction.VIEW && !model.accountManager.accountFlow.value.isEmpty() -> {
                EventMeta.ProductMeta.View(
                    favourites = model.favorited.value,
                    vote = when {
                        !model.likeStatus.value -> null
                        model.likeIcon.value == R.drawable.ic_like -> true
                        else -> false
                    }
                )
            }
            else -> emptyMap()
        }
    }
}
