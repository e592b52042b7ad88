// Stand-in for com.microsoft.clarity:clarity (not served by the registry): the SDK's stored
// settings (report URL) and its log sink, which exists once Clarity.initialize ran.
package com.microsoft.clarity.store

import android.content.Context
import android.util.Log
import com.microsoft.clarity.models.LogLevel

object ClarityConfigStore {
    class LogSink(val level: LogLevel) {
        fun log(level: LogLevel, message: String?) {
            if (level.ordinal >= this.level.ordinal && this.level != LogLevel.None) {
                Log.println(Log.INFO, "Clarity", message ?: "")
            }
        }
    }

    data class StoredConfig(val reportUrl: String?)

    lateinit var logSink: LogSink

    fun load(context: Context): StoredConfig? {
        val prefs = context.getSharedPreferences("clarity_config", Context.MODE_PRIVATE)
        if (!prefs.contains("reportUrl")) return null
        return StoredConfig(prefs.getString("reportUrl", null))
    }
}
