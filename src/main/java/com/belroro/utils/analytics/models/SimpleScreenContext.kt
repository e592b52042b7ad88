package com.belroro.utils.analytics.models

import kotlinx.parcelize.Parcelize

/**
 * A simple data class that provides [urlPath]
 */
@Parcelize
data class SimpleScreenContext(
    override val urlPath: String = ""
) : AnalyticsScreenContext {
    companion object {
        /**
         * Shared instance with blank urlPath; equals any default-built SimpleScreenContext.
         */
        val EMPTY = SimpleScreenContext()
    }
}
