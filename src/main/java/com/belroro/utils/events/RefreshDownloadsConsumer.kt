/*
 * Consumer view of the downloads refresh event, typed with a star projection.
 */
package com.belroro.utils.events

/**
 * relation
 * [RefreshDownloadsWatcher]
 */

interface RefreshDownloadsConsumer {
    val refreshDownloadsFlow: SingleFlowEvent<*>
}
