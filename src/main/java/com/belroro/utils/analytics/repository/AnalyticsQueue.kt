package com.belroro.utils.analytics.repository

import com.belroro.database.analytics.api.AnalyticsEntity
import com.belroro.database.analytics.api.AnalyticsDao
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Describes abstraction of the object which handled functions of queue of the data
 */
class AnalyticsQueue @Inject constructor(
    private val analyticsDao: AnalyticsDao
) : Queue<AnalyticsEntity> {

    private val job: CompletableJob = SupervisorJob()
    /**
     * SupervisorJob keeps the scope alive after one insert or delete fails, so later calls still
     * launch.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Returns before the write finishes; launches on IO may run in any order.
     */
    fun enqueue(element: AnalyticsEntity) {
        scope.launch {
            analyticsDao.insert(element)
        }
    }

    /**
     * Emits the oldest queued entity, or null while the queue is empty, checking again every
     * [POLL_INTERVAL_MS]. The same entity keeps coming until it is removed.
     */
    fun observeEntities(): Flow<AnalyticsEntity?> = flow {
        while (true) {
            emit(analyticsDao.getNext())
            delay(POLL_INTERVAL_MS)
        }
    }

    fun removeById(id: Long) {
        scope.launch {
            analyticsDao.deleteById(id)
        }
    }

    private companion object {
        const val POLL_INTERVAL_MS = 1000L
    }
}
