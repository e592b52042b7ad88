/*
 * Keeps the current editors line and publishes it as screen state, loading the line's items from
 * the showcase repository on an IO coroutine. onStart stores the line and emits it at once, and
 * setData repeats the load for the stored line. A successful load copies the fetched results into
 * that line and emits it again. The More action opens the collection through the main router.
 */
package com.belroro.compose.showcases.lines.editors

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.experience.ExperienceRepository
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.showcases.lines.ShowCaseLineRefreshData
import com.belroro.repositories.models.showcases.lines.editors.ShowcaseLineEditors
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
class ShowcaseLineEditorsViewModel @Inject constructor(
    private val showCasesRepository: ShowCasesRepository,
    private val experienceRepository: ExperienceRepository,
    private val mainRouter: MainRouter,
) : BaseViewModel() {

    private val mutableState =
        MutableStateFlow(ShowcaseLineEditorsState.empty)
    val state: StateFlow<ShowcaseLineEditorsState> = mutableState.asStateFlow()


    /**
     * Working copy of the line. loadLine reads its collection id and replaces it with the copy
     * holding the items, so onStart must set it first.
     */
    private var line: ShowcaseLineEditors = ShowcaseLineEditors.EMPTY

    /** Shows the given line and loads its items. */
    fun onStart(line: ShowcaseLineEditors) {
        this.line = line
        // Emitted before loading so the screen shows the line at once, even when no fetch follows.
        mutableState.update { ShowcaseLineEditorsState(line) }
        // A zero or negative collection id skips the fetch, so the line keeps the items it came
        // with.
        if (line.collectionId > 0) {
            viewModelScope.launch(Dispatchers.IO) { loadLine() }
        }
    }

    /** "More" opens the line's collection. */
    fun accept(action: ShowcaseLineEditorsActions) {
        when (action) {
            is ShowcaseLineEditorsActions.OnMoreClick -> mainRouter.openCollection(action.collectionId)
        }
    }

    fun setData(data: ShowCaseLineRefreshData) {

        if (line.collectionId > 0) {
            viewModelScope.launch(Dispatchers.IO) {
                loadLine()
            }
        }
    }

    private suspend fun loadLine() {
        val lineData = showCasesRepository.getShowcaseItems(line.collectionId, false)
        // On error nothing changes: the stored line and the state keep their earlier items.
        if (!lineData.hasError()) {
            lineData.data.let {
                val newData = line.copy(items = it.results)
                line = newData
                mutableState.update { ShowcaseLineEditorsState(newData) }
            }
        }
    }

}
