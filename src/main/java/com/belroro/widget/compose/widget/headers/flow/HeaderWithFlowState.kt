/*
 * Immutable settings read by HeaderWithFlow; the defaults give a header with no buttons that shows
 * the logo, since flowItems is empty.
 */
package com.belroro.widget.compose.widget.headers.flow

import androidx.compose.runtime.Stable

@Stable
data class HeaderWithFlowState(
    val showCloseButton: Boolean = false,
    val showBackButton: Boolean = false,
    val highlightedIndex: Int = 0,
    val flowItems: List<FlowItem> = emptyList()
) {
    /**
     * Ready-made states; WithFlowItems highlights the second of the four allFlowItems icons, and
     * WithCloseAndBack highlights the third.
     */
    companion object {
        val Empty = HeaderWithFlowState()
        val BackOnly = HeaderWithFlowState(showBackButton = true)
        val WithFlowItems = HeaderWithFlowState(
            showBackButton = true,
            highlightedIndex = 1,
            flowItems = allFlowItems
        )
        val WithCloseAndBack = HeaderWithFlowState(
            showCloseButton = true,
            showBackButton = true,
            highlightedIndex = 2,
            flowItems = allFlowItems
        )
    }
}
