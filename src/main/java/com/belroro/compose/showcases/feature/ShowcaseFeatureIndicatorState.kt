/*
 * Elapsed progress and total delay, which the indicator draws as a fill ratio.
 */
package com.belroro.compose.showcases.feature

internal data class ShowcaseFeatureIndicatorState(
    val progress: Long = 0L,
    val delay: Long = 7_000,
) {
    companion object {
        val DEFAULT = ShowcaseFeatureIndicatorState()
    }
}
