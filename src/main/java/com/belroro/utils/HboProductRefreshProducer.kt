/*
 * Producer view, giving typed access to the refresh SingleLiveEvent so it can raise events.
 */
package com.belroro.utils

interface HboProductRefreshProducer {
    val refreshEvent: SingleLiveEvent<Any>
}
