/*
 * A singleton holding one SingleLiveEvent, exposed both as the producer's refreshEvent and through
 * observeRefresh, so both sides share it.
 */
package com.belroro.utils

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HboProductObserver @Inject constructor() : HboProductRefreshProducer, HboProductRefreshConsumer {

    override val refreshEvent = SingleLiveEvent<Any>()

    override fun observeRefresh() = refreshEvent
}
