/*
 * Holds one showcase line for a screen and exposes it as a read-only StateFlow. setData stores the
 * line and, for a positive collection id, fetches its items on the IO dispatcher. On success
 * loadLine copies the items into the stored line and pushes that line into state. accept turns the
 * more-click into a router call with the stored line's collection id.
 */
package com.belroro.compose.showcases.lines.govtv

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.models.showcases.lines.tv.ShowcaseLineGovTv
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
class ShowcaseLineGovTvViewModel @Inject constructor(val repository: ShowCasesRepository, val router: MainRouter) :
    BaseViewModel() {
    private val mutableState = MutableStateFlow(ShowcaseLineGovTvState.EMPTY)
    val state: StateFlow<ShowcaseLineGovTvState> = mutableState.asStateFlow()

    private var line: ShowcaseLineGovTv = ShowcaseLineGovTv.EMPTY

    fun setData(tv: ShowcaseLineGovTv) {
        line = tv
        // State is only updated after a successful load, so a line with id 0 or below is kept for
        // navigation but never reaches state, which stays EMPTY.
        if (tv.collectionId > 0) {
            viewModelScope.launch(Dispatchers.IO) { loadLine(tv.collectionId) }
        }
    }

    /** "View more" opens the line's collection. */
    fun accept(action: ShowcaseLineGovTvActions) {
        when (action) {
            ShowcaseLineGovTvActions.OnMoreClick -> router.openCollection(line.collectionId)
        }
    }

    private suspend fun loadLine(collectionId: Long) {
        val result = repository.getShowcaseItems(collectionId, true)
        // On error nothing changes: the stored line keeps its previous items and state is not
        // updated.
        if (!result.hasError()) {
            this.line = this.line.copy(items = result.data.results)
            mutableState.update { it.copy(line = this.line) }
        }
    }
}
