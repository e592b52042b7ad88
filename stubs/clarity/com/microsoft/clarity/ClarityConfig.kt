// Stand-in for com.microsoft.clarity:clarity (not served by the registry): start-up settings.
package com.microsoft.clarity

import com.microsoft.clarity.models.LogLevel

data class ClarityConfig(
    val projectId: String,
    val userId: String? = null,
    val logLevel: LogLevel = LogLevel.None,
)
