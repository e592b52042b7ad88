/*
 * Pairs an item's parent showcase line with its position, for analytics events.
 */
package com.belroro.repositories.models.showcases.lineitems

import com.belroro.repositories.models.showcases.lines.ShowcaseLine

data class AnalyticsLineContext(
    val parentLine: ShowcaseLine,
    val itemIndex: Int,
)
