/*
 * Loads the items of an editors promo line by its collection id, publishes the line as a
 * StateFlow, and sends "More" clicks to the router. For a positive id, setData stores the line and
 * launches loadLine on the IO dispatcher. A successful fetch copies its results onto the stored
 * line and replaces the state. A failed fetch leaves the state as it was.
 */
package com.belroro.compose.showcases.lines.promo.editors

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.models.showcases.lines.promo.editors.ShowcaseLinePromoEditors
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
class ShowcaseLinePromoEditorsViewModel @Inject constructor(
    private val repository: ShowCasesRepository,
    private val router: MainRouter
) : BaseViewModel() {

    /**
     * Starts from the EMPTY state, so the view shows no items until a fetch succeeds.
     */
    private val _state = MutableStateFlow(GeneralLinePromoEditorsState.EMPTY)
    val state: StateFlow<GeneralLinePromoEditorsState> = _state.asStateFlow()

    /**
     * Holds the line from the latest accepted setData, so the state keeps the caller's fields
     * beside the fetched items.
     */
    private var _line: ShowcaseLinePromoEditors = ShowcaseLinePromoEditors.EMPTY

    /** "More" opens the line's collection. */
    fun accept(action: GeneralLinePromoEditorsActions) {
        when (action) {
            is GeneralLinePromoEditorsActions.OnMoreClick -> router.openCollection(action.collectionId)
        }
    }

    fun setData(line: ShowcaseLinePromoEditors) {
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
                // Only results is copied in; other fields come from _line, which setData sets
                // from the argument.
                _line = _line.copy(items = result.data.results)
                _state.update { GeneralLinePromoEditorsState(_line) }
            }
        }
    }
}
