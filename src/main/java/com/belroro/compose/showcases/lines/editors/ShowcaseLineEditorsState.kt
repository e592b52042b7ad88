/*
 * Holds the editors line shown on screen, starting from the empty line.
 */
package com.belroro.compose.showcases.lines.editors

import com.belroro.repositories.models.showcases.lines.editors.ShowcaseLineEditors

data class ShowcaseLineEditorsState(
    val line: ShowcaseLineEditors = ShowcaseLineEditors.EMPTY,
) {
    companion object {
        /**
         * Shared default state, used before any line arrives.
         */
        val empty = ShowcaseLineEditorsState()
    }

}
