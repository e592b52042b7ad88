/*
 * Producer view of the downloads refresh event, carrying Unit signals.
 */
package com.belroro.utils.events

/**
 * relation
 * [RefreshDownloadsWatcher]
 */

interface RefreshDownloadsProducer {
    val refreshDownloads: SingleFlowEvent<Unit>
}
