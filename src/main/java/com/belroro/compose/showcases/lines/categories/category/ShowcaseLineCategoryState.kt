/*
 * Immutable UI state holding the category line that ShowcaseLineCategoryBody draws; its default
 * line is ShowcaseLineCategory.EMPTY.
 */
package com.belroro.compose.showcases.lines.categories.category

import com.belroro.repositories.models.showcases.lines.categories.category.ShowcaseLineCategory

data class ShowcaseLineCategoryState(
    val line: ShowcaseLineCategory = ShowcaseLineCategory.EMPTY,
) {

    companion object {

        /**
         * A shared instance built with that default line.
         */
        val empty = ShowcaseLineCategoryState()

    }
}
