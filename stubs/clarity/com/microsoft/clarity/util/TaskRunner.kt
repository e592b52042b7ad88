// Stand-in for com.microsoft.clarity:clarity (not served by the registry): runs a block inside a
// named trace section and logs how long it took to the SDK's log sink.
package com.microsoft.clarity.util

import android.os.Trace
import android.os.SystemClock
import com.microsoft.clarity.models.LogLevel
import com.microsoft.clarity.store.ClarityConfigStore

object TaskRunner {
    fun <T> run(sectionName: String, logSink: ClarityConfigStore.LogSink?, block: () -> T): T {
        val start = SystemClock.uptimeMillis()
        Trace.beginSection(sectionName)
        try {
            return block()
        } finally {
            Trace.endSection()
            logSink?.log(LogLevel.Debug, "$sectionName took ${SystemClock.uptimeMillis() - start} ms")
        }
    }
}
