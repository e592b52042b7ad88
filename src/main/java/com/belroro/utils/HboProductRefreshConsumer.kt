/*
 * Consumer view of the refresh event; the out projection keeps consumers from setting values.
 */
package com.belroro.utils

interface HboProductRefreshConsumer {
    fun observeRefresh(): SingleLiveEvent<out Any?>
}
