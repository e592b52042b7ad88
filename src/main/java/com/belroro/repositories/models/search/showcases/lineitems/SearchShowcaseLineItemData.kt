/*
 * Common contract for search showcase line items: an id, an emptiness check, and a composable that
 * draws nothing unless an implementation overrides it.
 */
package com.belroro.repositories.models.search.showcases.lineitems

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.lineitems.AnalyticsLineContext

sealed interface SearchShowcaseLineItemData {
    val id: Long

    @Composable
    fun DrawItem(lineType: LineType, lineContext: AnalyticsLineContext, modifier: Modifier) = Unit

    fun isEmpty(): Boolean
}
