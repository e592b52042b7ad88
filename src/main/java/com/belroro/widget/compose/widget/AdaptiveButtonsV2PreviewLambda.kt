/*
 * Renders AdaptiveButtonsV2 at five fixed viewport sizes with empty lambdas, so only the container
 * layout is drawn.
 */
package com.belroro.widget.compose.widget

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview(
    widthDp = 411,
    heightDp = 891,
)
@Preview(
    widthDp = 411,
    heightDp = 891,
    showSystemUi = true,
)
@Preview(
    widthDp = 904,
    heightDp = 411,
)
@Preview(
    widthDp = 840,
    heightDp = 1024,
)
@Preview(
    widthDp = 684,
    heightDp = 840,
)
/**
 * The second preview repeats the first size with system UI shown, and safeDrawingPadding keeps the
 * outer Box clear of the drawing insets.
 */
@Composable
internal fun AdaptiveButtonsV2Preview() =
    AdaptiveButtonsV2(
        isPrimary = true,
        modifier = Modifier.safeDrawingPadding(),
        positiveButton = {},
        negativeButton = {},
        additionalContent = {},
    )
