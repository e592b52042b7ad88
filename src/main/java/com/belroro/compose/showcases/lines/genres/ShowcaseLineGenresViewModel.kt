/*
 * Holds the UI state for a genres showcase line. `setData` stores and publishes the line, then
 * loads its items on an IO coroutine. `applyItems` keeps those items, picks a default content
 * type, filters by it and decides whether the selector is enabled. `accept` later re-filters the
 * same stored `items` when the toggle changes, so it only shows anything after a load has
 * succeeded.
 */
package com.belroro.compose.showcases.lines.genres

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.models.showcases.lineitems.GenresItemContentType
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemGenre
import com.belroro.repositories.models.showcases.lines.genres.ShowcaseLineGenres
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ShowcaseLineGenresViewModel @Inject constructor(
    private val repository: ShowCasesRepository
) : BaseViewModel() {

    /**
     * Every update copies the current state, so fields not named in a copy keep their earlier
     * values.
     */
    private val mutableState = MutableStateFlow(GeneralLineGenresState.empty)
    val state: StateFlow<GeneralLineGenresState> = mutableState.asStateFlow()

    var genres: ShowcaseLineGenres = ShowcaseLineGenres.EMPTY
    var items: List<ShowcaseLineItemGenre> = emptyList()

    fun applyItems(items: List<ShowcaseLineItemGenre>) {
        this.items = items
        val contentTypes = items.map { it.contentType }
        // UNKNOWN takes priority over SERIES, and SERIES over MOVIES: [MOVIES, SERIES] picks
        // SERIES, and an empty list falls through to MOVIES with an empty filtered list.
        val currentGenreType = when {
            contentTypes.isNotEmpty() && contentTypes.contains(GenresItemContentType.UNKNOWN) ->
                GenresItemContentType.UNKNOWN

            contentTypes.contains(GenresItemContentType.SERIES) -> GenresItemContentType.SERIES

            else -> GenresItemContentType.MOVIES
        }

        val filteredList = items.filter { it.contentType == currentGenreType }
        // The selector is enabled only when two or more distinct types are present, so [MOVIES,
        // MOVIES] gives false.
        val isSelectorEnabled = contentTypes.distinct().size > 1

        mutableState.update {
            it.copy(
                filteredList = filteredList,
                currentGenreType = currentGenreType,
                isSelectorEnabled = isSelectorEnabled
            )
        }
    }

    private suspend fun loadLine(collectionId: Long) {
        val result = repository.getShowcaseItems(collectionId, false)
        // On error nothing is updated and the previous state stays.
        if (result.hasError().not()) {
            val slice = result.data
            // Results of any other item type are dropped.
            val items = slice.results.filterIsInstance<ShowcaseLineItemGenre>()
            applyItems(items)
        }
    }

    /** Checked shows the movies genres, unchecked the series genres. */
    fun accept(action: GeneralLineGenresActions) {
        when (action) {
            is GeneralLineGenresActions.OnChecked -> {
                // The toggle can only select MOVIES or SERIES, and it leaves `isSelectorEnabled`
                // as it was.
                val type = if (action.value) GenresItemContentType.MOVIES else GenresItemContentType.SERIES
                mutableState.update {
                    it.copy(filteredList = items.filter { item -> item.contentType == type }, currentGenreType = type)
                }
            }
        }
    }

    fun setData(genres: ShowcaseLineGenres) {
        this.genres = genres
        mutableState.update { it.copy(line = genres) }
        val collectionId = genres.collectionId
        // Each call launches a new load without cancelling one already running.
        viewModelScope.launch(Dispatchers.IO) {
            loadLine(collectionId = collectionId)
        }
    }
}
