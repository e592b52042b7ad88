/*
 * Loads the items of a promo episodes line by collection id, publishes the line as a StateFlow,
 * and handles cover clicks. For a positive id, setData stores the line and launches loadLine on
 * the IO dispatcher. A successful result copies its items onto the stored line and replaces the
 * state. An error leaves the state as it was. accept sends a cover click to the model's analytics
 * and then opens a profile by the content id.
 */
package com.belroro.compose.showcases.lines.promo.episodes

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.models.showcases.lines.promo.episodes.ShowcaseLinePromoEpisodes
import com.belroro.router.MainRouter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ShowcaseLinePromoEpisodesViewModel @Inject constructor(
    private val repository: ShowCasesRepository,
    private val router: MainRouter
) : BaseViewModel() {

    private val _state = MutableStateFlow(ShowcaseLinePromoEpisodesState.empty)
    val state: StateFlow<ShowcaseLinePromoEpisodesState> = _state.asStateFlow()

    private var _line: ShowcaseLinePromoEpisodes = ShowcaseLinePromoEpisodes.EMPTY

    fun setData(line: ShowcaseLinePromoEpisodes) {
        val id = line.collectionId
        // An id of 0 or below returns early, so the stored line and the state keep their previous
        // values.
        if (id <= 0L) return
        _line = line
        viewModelScope.launch(Dispatchers.IO) {
            loadLine(id)
        }
    }

    private suspend fun loadLine(id: Long) {
        repository.getShowcaseItems(id, false).also { result ->
            if (!result.hasError()) {
                // Only results is copied in; other fields come from the line last passed to
                // setData.
                _line = _line.copy(items = result.data.results)
                _state.update { ShowcaseLinePromoEpisodesState(_line) }
            }
        }
    }

    fun accept(action: ShowcaseLinePromoEpisodesActions) {
        when (action) {
            // The cover opens the series the episodes belong to, after the click is reported.
            is ShowcaseLinePromoEpisodesActions.OnCoverClick -> {
                action.model.analytics.sendCoverClick(action.model)
                router.openProfileById(action.model.content.id)
            }
        }
    }
}
