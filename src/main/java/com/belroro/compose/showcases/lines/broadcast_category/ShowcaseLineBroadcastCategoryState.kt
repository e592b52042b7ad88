package com.belroro.compose.showcases.lines.broadcast_category

import com.belroro.repositories.models.showcases.lines.categories.broadcast.ShowcaseLineBroadcastCategory

data class ShowcaseLineBroadcastCategoryState(
    val line: ShowcaseLineBroadcastCategory = ShowcaseLineBroadcastCategory.EMPTY
) {
    companion object {
        /**
         * EMPTY keeps the default line, ShowcaseLineBroadcastCategory.EMPTY.
         */
        val EMPTY = ShowcaseLineBroadcastCategoryState(
        )
    }
}
