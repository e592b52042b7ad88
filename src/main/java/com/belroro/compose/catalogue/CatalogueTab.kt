/*
 * Pairs a catalogue tab with the analytics screen context reported for it.
 */
package com.belroro.compose.catalogue

import com.belroro.utils.analytics.models.AnalyticsScreenContext

data class CatalogueTab(
    val tabItem: CatalogueTabItem,
    val analyticsContext: AnalyticsScreenContext
)
