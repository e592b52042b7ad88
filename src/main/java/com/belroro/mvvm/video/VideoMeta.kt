package com.belroro.mvvm.video

import com.belroro.repositories.Result
import com.belroro.repositories.models.NullableStatus
import com.belroro.repositories.models.Status
import com.belroro.utils.analytics.models.EventMeta

/**
 * View-event meta of the video screen, built from the favourite and like requests.
 */
internal object VideoMeta {

    /** A failed or empty favourite request counts as not favourited. */
    fun WatchContext(favorite: Result<Status?>, liked: Result<NullableStatus>): Map<String, Any?> =
        EventMeta.ProductMeta.View(favorite.data?.status ?: false, liked.data.status)
}
