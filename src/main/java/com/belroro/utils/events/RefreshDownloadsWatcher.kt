/*
 * Singleton that serves as both producer and consumer of downloads refresh signals, so both sides
 * share one SingleFlowEvent.
 */
package com.belroro.utils.events

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RefreshDownloadsWatcher @Inject constructor() :
    RefreshDownloadsProducer,
    RefreshDownloadsConsumer {

    override val refreshDownloads = SingleFlowEvent<Unit>()
    /**
     * Returns the same object as refreshDownloads, widened to a star projection.
     */
    override val refreshDownloadsFlow: SingleFlowEvent<*>
        get() = refreshDownloads

}
