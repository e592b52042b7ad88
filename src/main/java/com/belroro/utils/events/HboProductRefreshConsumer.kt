/*
 * Consumer view of the product refresh event, typed with a star projection.
 */
package com.belroro.utils.events

/**
 * relation
 * [HboProductWatcher]
 */

interface HboProductRefreshConsumer {
    val refreshEventFlow: SingleFlowEvent<*>
}
