// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the stopwatch that
// the bundled analytics code times with.
package com.npaw.core.util

/** Measures wall-clock time from start to stop, plus an offset. */
open class Chrono {
    var startTime: Long? = null
        private set
    var stopTime: Long? = null
        private set
    var offset: Long = 0

    fun start() {
        startTime = System.currentTimeMillis()
        stopTime = null
    }

    /** Stops and gives the time measured. */
    fun stop(): Long {
        stopTime = System.currentTimeMillis()
        return getDeltaTime(false)
    }

    /** Time from start to stop (or to now while running) plus the offset; -1 before start. */
    fun getDeltaTime(stop: Boolean): Long {
        val start = startTime ?: return -1
        if (stop) return stop()
        val end = stopTime ?: System.currentTimeMillis()
        return offset + end - start
    }
}
