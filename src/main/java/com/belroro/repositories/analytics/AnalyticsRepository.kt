/*
 * Sends analytics events, returning the event id in a Result, and exposes a unique id.
 */
package com.belroro.repositories.analytics

import com.belroro.repositories.Result
import com.belroro.database.analytics.api.AnalyticsEntity

interface AnalyticsRepository {

    suspend fun sendEvent(entity: AnalyticsEntity): Result<Long>

    fun getUniqueId(): String

}
