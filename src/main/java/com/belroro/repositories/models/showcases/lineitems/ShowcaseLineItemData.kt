/*
 * Declares what showcase line items expose: an id, a video type, an emptiness check, and a
 * composable DrawItem whose default body draws nothing.
 */
package com.belroro.repositories.models.showcases.lineitems

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.VideoType

interface ShowcaseLineItemData {
    val id: Long
    val type: VideoType

    fun isEmpty(): Boolean

    @Composable
    fun DrawItem(
        lineType: LineType,
        lineContext: AnalyticsLineContext,
        modifier: Modifier,
    ) {}
}
