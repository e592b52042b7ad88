/*
 * UI state for a genres showcase line: the line, its filtered items, the selected genre type and
 * whether the selector is enabled. DEFAULT is the empty, disabled starting state.
 */
package valvovia

import com.belroro.repositories.models.showcases.lines.genres.ShowcaseLineGenres

data class GeneralLineGenresState(
    val line: ShowcaseLineGenres,
    val filteredList: List<Any>,
    val currentGenreType: ContentType2,
    val isSelectorEnabled: Boolean
) {
    companion object {
        @JvmField
        val DEFAULT = GeneralLineGenresState(
            line = ShowcaseLineGenres.EMPTY,
            filteredList = emptyList(),
            currentGenreType = ContentType2.UNKNOWN,
            isSelectorEnabled = false
        )
    }
}
