// Stand-in for com.microsoft.clarity:clarity (not served by the registry): remembers the config it
// was started with and records nothing.
package com.microsoft.clarity

import android.content.Context
import com.microsoft.clarity.store.ClarityConfigStore

object Clarity {
    @Volatile
    var config: ClarityConfig? = null
        private set

    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        this.config = config
        ClarityConfigStore.logSink = ClarityConfigStore.LogSink(config.logLevel)
        return true
    }
}
