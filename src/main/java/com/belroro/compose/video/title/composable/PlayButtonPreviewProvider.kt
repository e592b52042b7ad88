/*
 * Feeds previews three play-ring progress values and 99, which shows the repeat icon.
 */
package com.belroro.compose.video.title.composable

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class PlayButtonPreviewProvider : PreviewParameterProvider<Int> {
    override val values: Sequence<Int> = sequenceOf(0, 35, 79, 99)
}
