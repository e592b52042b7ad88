/*
 * Builds a product view analytics event from the statuses of two already fetched results.
 */
package com.belroro.mvvm.video

import com.belroro.repositories.Result
import com.belroro.repositories.models.NullableStatus
import com.belroro.repositories.models.Status
import com.belroro.utils.analytics.models.EventMeta

internal class ViewEvent(private val status: Result<Status>, private val nullableStatus: Result<NullableStatus>) :
    () -> Any {

    override fun invoke(): Any {
        // Both statuses are read from the results' data each time this is invoked, not when it is
        // constructed.
        return EventMeta.ProductMeta.View(
            status.data.status,
            nullableStatus.data.status
        )
    }
}
