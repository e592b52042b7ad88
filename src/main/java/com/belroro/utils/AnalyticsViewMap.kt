/*
 * Groups analytics event tuples under a view hash string, with EMPTY holding the default values.
 */
package com.belroro.utils

internal data class AnalyticsViewMap(
    val hashView: String = "",
    val events: List<AnalyticsEventTuple> = listOf()
) {
    companion object {
        val EMPTY = AnalyticsViewMap()
    }
}
