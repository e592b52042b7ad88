/*
 * Holds one TimeProvider, created with each RequestContext.
 */
package com.yandex.metrica.networktasks.impl

class RequestContext {
    val timeProvider: TimeProvider
    init {
        timeProvider = TimeProvider()
    }
}
