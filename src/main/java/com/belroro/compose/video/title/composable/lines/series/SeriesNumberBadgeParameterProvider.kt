/*
 * Gives Compose previews two Int–Boolean pairs, (1, false) and (2, true), one with the flag off
 * and one with it on.
 */
package com.belroro.compose.video.title.composable.lines.series

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class SeriesNumberBadgeParameterProvider : PreviewParameterProvider<Pair<Int, Boolean>> {
    override val values = sequenceOf(
        Pair(1, false),
        Pair(2, true)
    )
}
