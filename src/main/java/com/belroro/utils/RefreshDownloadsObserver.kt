/*
 * A singleton holding one SingleLiveEvent of Any?. Producers use refreshDownloadsEvent and
 * consumers use observeRefreshDownloads, and both reach the same instance.
 */
package com.belroro.utils

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RefreshDownloadsObserver @Inject constructor() : RefreshDownloadsProducer, RefreshDownloadsConsumer {
    override fun observeRefreshDownloads(): SingleLiveEvent<out Any?> = refreshDownloadsEvent

    override val refreshDownloadsEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
}
