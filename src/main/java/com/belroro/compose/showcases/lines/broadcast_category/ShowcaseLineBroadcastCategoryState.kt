/*
 * Holds the UI state of a broadcast-category line, which defaults to the empty line, and provides
 * an empty instance and a sample instance for previews.
 */
package com.belroro.compose.showcases.lines.broadcast_category

import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemBroadcastCategory
import com.belroro.repositories.models.showcases.lines.categories.broadcast.ShowcaseLineBroadcastCategory

data class ShowcaseLineBroadcastCategoryState(
    val line: ShowcaseLineBroadcastCategory = ShowcaseLineBroadcastCategory.EMPTY
) {
    companion object {
        /**
         * Built from the default, so its line is ShowcaseLineBroadcastCategory.EMPTY; the view
         * model starts its state flow with this value.
         */
        val EMPTY = ShowcaseLineBroadcastCategoryState(
        )

        /** A line of four categories, for previews. */
        val preview = ShowcaseLineBroadcastCategoryState(
            line = ShowcaseLineBroadcastCategory(
                id = 1L,
                title = "Спорт",
                items = List(4) { ShowcaseLineItemBroadcastCategory(id = it.toLong(), title = "Бокс") },
            )
        )
    }
}
