/*
 * Builds, on each call, vote-button event metadata from the held status value and the view model's
 * video id.
 */
package com.belroro.mvvm.video

import com.belroro.repositories.models.NullableStatus
import com.belroro.utils.analytics.models.EventMeta

internal class SetupLikeStatusLambda(private val status: NullableStatus, private val model: VideoInfoViewModel) :
    () -> Any? {
    override fun invoke(): Any? = EventMeta.ProductMeta.VoteButton(status.status, model.videoId)
}
