/*
 * Holds the line that the govtv line composables draw, defaulting to the empty line.
 */
package com.belroro.compose.showcases.lines.govtv

import com.belroro.repositories.models.showcases.lines.tv.ShowcaseLineGovTv

data class ShowcaseLineGovTvState(
    val line: ShowcaseLineGovTv = ShowcaseLineGovTv.EMPTY,
) {
    companion object {
        val EMPTY = ShowcaseLineGovTvState()
    }
}
