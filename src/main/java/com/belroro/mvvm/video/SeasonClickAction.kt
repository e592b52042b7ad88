package com.belroro.mvvm.video

import com.belroro.repositories.models.Video
import com.belroro.utils.analytics.models.EventMeta

/**
 * Built only when invoked, from the clicked video's id.
 */
internal class SeasonClickAction(private val video: Video, private val model: VideoInfoViewModel) : () -> Any {

    override fun invoke(): Any {
        return EventMeta.ProductMeta.SeasonClick(
            video.id
        )
    }

}
