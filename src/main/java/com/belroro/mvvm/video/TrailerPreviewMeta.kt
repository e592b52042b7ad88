/*
 * Builds trailer-watch analytics metadata that pairs the trailer item's id with the view model's
 * video id, read when invoked.
 */
package com.belroro.mvvm.video

import com.belroro.repositories.models.LineItem
import com.belroro.utils.analytics.models.EventMeta

class TrailerPreviewMeta(
    private val item: LineItem,
    private val model: VideoInfoViewModel
) : () -> Map<String, Any?> {

    override fun invoke(): Map<String, Any?> {
        return EventMeta.ProductMeta.TrailerWatch(
            id = item.id,
            primaryId = model.videoId
        )
    }
}
