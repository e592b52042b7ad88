/*
 * Producer view of the product refresh event, carrying Unit signals.
 */
package com.belroro.utils.events

/**
 * relation
 * [HboProductWatcher]
 */

interface HboProductRefreshProducer {
    val refreshEvent: SingleFlowEvent<Unit>
}
