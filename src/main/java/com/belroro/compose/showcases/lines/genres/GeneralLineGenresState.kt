/*
 * Screen state for a genres line: the line itself, a filtered list of its genre items, the current
 * genre content type and whether the selector is enabled. These default to empty, UNKNOWN and
 * disabled.
 */
package com.belroro.compose.showcases.lines.genres

import com.belroro.repositories.models.showcases.lineitems.GenresItemContentType
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemGenre
import com.belroro.repositories.models.showcases.lines.genres.ShowcaseLineGenres

data class GeneralLineGenresState(
    val line: ShowcaseLineGenres = ShowcaseLineGenres.EMPTY,
    val filteredList: List<ShowcaseLineItemGenre> = emptyList(),
    val currentGenreType: GenresItemContentType = GenresItemContentType.UNKNOWN,
    val isSelectorEnabled: Boolean = false,
) {
    companion object {
        val empty = GeneralLineGenresState()
    }
}
