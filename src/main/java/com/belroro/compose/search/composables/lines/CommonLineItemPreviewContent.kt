/*
 * Renders a design-time preview of CommonLineItem on an opaque white background, using a
 * hand-built LineItem.
 */
package com.belroro.compose.search.composables.lines

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belroro.repositories.models.AgeMarkData
import com.belroro.repositories.models.Badge
import com.belroro.repositories.models.LineItem
import com.belroro.repositories.models.LiveBroadCast
import com.belroro.repositories.models.LiveStatus

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
internal fun CommonLineItemPreview() {
    // The item sets AgeMarkData.Age18, a live broadcast with LiveStatus.Unknown, and a badge given
    // its text plus hex text and background colors. All other fields keep their defaults.
    val item = LineItem(
        ageRestrictions = AgeMarkData.Age18,
        liveBroadcast = LiveBroadCast(LiveStatus.Unknown),
        badge = Badge(
            text = "ПРЯМАЯ ТРАНСЛЯЦИЯ",
            textColor = "#FFFFFF",
            backgroundColor = "#C10E00"
        )
    )
    // Padding of 32dp on every side keeps the card away from the preview edges.
    CommonLineItem(
        model = item,
        modifier = Modifier.padding(32.dp)
    )
}
