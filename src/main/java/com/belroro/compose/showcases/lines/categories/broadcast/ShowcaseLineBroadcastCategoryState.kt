/*
 * Holds what the broadcast category composable renders, a line and a visibility flag. Both default
 * so that a fresh state is an empty, visible line, and EMPTY equals the no-argument constructor.
 */
package com.belroro.compose.showcases.lines.categories.broadcast

import com.belroro.repositories.models.showcases.lines.categories.broadcast.ShowcaseLineBroadcastCategory

data class ShowcaseLineBroadcastCategoryState(
    val line: ShowcaseLineBroadcastCategory = ShowcaseLineBroadcastCategory.EMPTY,
    val isVisible: Boolean = true,
) {
    companion object {
        val EMPTY = ShowcaseLineBroadcastCategoryState(
            ShowcaseLineBroadcastCategory.EMPTY,
            true,
        )
    }
}
