/*
 * Supplies a Compose preview with three Boolean pairs, so one preview variant is rendered for each
 * pair, in the listed order.
 */
package com.belroro.compose.purchase.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class FlexibleTrialTogglePreviewParameterProvider : PreviewParameterProvider<Pair<Boolean, Boolean>> {
    override val values: Sequence<Pair<Boolean, Boolean>> = sequenceOf(
        false to false,
        false to true,
        true to true,
    )
}
