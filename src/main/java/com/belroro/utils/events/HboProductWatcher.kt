/*
 * Singleton that serves as both producer and consumer, so both sides share one SingleFlowEvent
 * instance.
 */
package com.belroro.utils.events

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HboProductWatcher  @Inject constructor() :
    HboProductRefreshProducer,
    HboProductRefreshConsumer {

    override val refreshEvent = SingleFlowEvent<Unit>()
    /**
     * The getter returns the same object as refreshEvent, only widened to a star projection.
     */
    override val refreshEventFlow: SingleFlowEvent<*>
        get() = refreshEvent

}
