/*
 * Keeps named Chrono timers in a concurrent map and reports each one's delta time in milliseconds
 * through payload. start reuses the timer already stored under a name, and stop calls stop on it.
 * setDuration installs a timer whose offset is set from a given length. Each Chrono is locked
 * while it is used, because several threads may reach the same instance.
 */
package com.npaw.analytics.video

import android.annotation.SuppressLint
import com.npaw.core.util.Chrono

import java.util.concurrent.ConcurrentHashMap

@SuppressLint("DDLintContextComplying")
internal open class CustomChronos {
    private val chronosMap = ConcurrentHashMap<String, Chrono>()

    val payload: Map<String, Long>
        get() {
            if (chronosMap.isEmpty()) {
                return emptyMap()
            }

            val result: MutableMap<String, Long> = mutableMapOf()

            for ((key, value) in chronosMap) {
                val deltaTime = synchronized(value) { value.getDeltaTime(false) }
                // A negative delta is reported as 0.
                result[key] = if (deltaTime >= 0) deltaTime else 0
            }
            return result
        }

    fun remove(name: String) {
        // Every mutating method ignores an empty name.
        if (name.isEmpty()) {
            return
        }
        chronosMap.remove(name)
    }

    fun reset() {
        chronosMap.clear()
    }

    fun setDuration(name: String, durationMs: Int) {
        if (name.isEmpty()) {
            return
        }
        if (durationMs <= 0) {
            return
        }
        val chrono = Chrono()
        synchronized(chrono) {
            chrono.start()
            // The value returned by stop is subtracted from durationMs. For example, durationMs
            // 5000 and a return of 1 give an offset of 4999.
            chrono.offset = durationMs - chrono.stop()
        }
        chronosMap[name] = chrono
    }

    fun start(name: String) {
        if (name.isEmpty()) {
            return
        }
        val newChrono = Chrono()
        // putIfAbsent stops two racing callers from storing separate timers under one name, and
        // the caller that loses starts the stored timer.
        val oldChrono = chronosMap.putIfAbsent(name, newChrono)

        val chrono = oldChrono ?: newChrono

        // start chrono
        synchronized(chrono) {
            chrono.start()
        }
    }

    fun stop(name: String) {
        if (name.isEmpty()) {
            return
        }
        val chrono = chronosMap[name] ?: return
        synchronized(chrono) {
            chrono.stop()
        }
    }
}
