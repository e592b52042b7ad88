/*
 * Hands out request ids "0", "1", "2" and so on from an atomic counter, so concurrent callers
 * never receive the same id.
 */
package com.dorsaren.core.webview

import java.util.concurrent.atomic.AtomicLong

internal class RequestIdProvider {

    private val counter: AtomicLong = AtomicLong(0)

    fun getRequestId(): String = counter.getAndIncrement().toString()
}
