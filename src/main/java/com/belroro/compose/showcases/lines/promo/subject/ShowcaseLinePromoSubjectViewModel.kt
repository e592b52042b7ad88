/*
 * Loads the items of one promo subject line and turns its cover clicks into navigation. `setData`
 * keeps the given line and, for a positive collection id, runs `loadLine` on the IO dispatcher.
 * `loadLine` fetches that collection's items, merges them into the kept line and publishes the
 * result through `state`. Clicks go through `accept`, which acts only on the clicked model.
 */
package com.belroro.compose.showcases.lines.promo.subject

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.showcases.lines.promo.subject.ShowcaseLinePromoSubject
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
class ShowcaseLinePromoSubjectViewModel @Inject constructor(
    private val showCasesRepository: ShowCasesRepository,
    private val mainRouter: MainRouter,
) : BaseViewModel() {

    /**
     * Starts empty, so collectors see the empty subject until the first successful load.
     */
    private val mutableState = MutableStateFlow(ShowcaseLinePromoSubjectState.empty)
    val state: StateFlow<ShowcaseLinePromoSubjectState> = mutableState.asStateFlow()

    /**
     * Shared by `setData` and `loadLine`; a load merges its items into whichever line is set when
     * the load finishes.
     */
    private var line: ShowcaseLinePromoSubject = ShowcaseLinePromoSubject.EMPTY

    private suspend fun loadLine(collectionId: Long) {
        val result = showCasesRepository.getShowcaseItems(collectionId, false)
        // On error nothing changes: the state and the kept line keep their old items.
        if (!result.hasError()) {
            val value = result.data
            // Only the results are replaced; other fields come from the line last passed to
            // `setData`.
            line = line.copy(items = value.results)
            mutableState.update {
                ShowcaseLinePromoSubjectState(
                    line = line
                )
            }
        }
    }

    fun setData(line: ShowcaseLinePromoSubject) {
        val collectionId = line.collectionId
        // A zero or negative id is ignored, so neither the kept line nor the state changes.
        if (collectionId > 0L) {
            this.line = line
            viewModelScope.launch(Dispatchers.IO) {
                loadLine(collectionId)
            }
        }
    }

    fun accept(action: ShowcaseLinePromoSubjectActions) {
        when (action) {
            // The cover opens the subject's collection, after the click is reported.
            is ShowcaseLinePromoSubjectActions.OnCoverClick -> {
                action.model.analytics.sendCoverClick(action.model)
                mainRouter.openCollection(action.model.collectionId)
            }
        }
    }
}
