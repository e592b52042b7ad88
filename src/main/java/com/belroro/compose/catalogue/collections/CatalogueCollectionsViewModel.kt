/*
 * Holds the collections catalogue screen state and loads it page by page through a paginator that
 * asks the repository for offset-keyed pages of collections. The paginator callbacks and reload()
 * all write one state flow, which the UI reads as uiState. onAction turns UI events into reloads,
 * next-page loads, analytics events and navigation. Creating the view model starts the first load.
 */
package com.belroro.compose.catalogue.collections

import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.helper.AnalyticsHelper.Companion.trackEventWithDefaultMeta

import com.belroro.base.BaseViewModel
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.VideoCollection
import com.belroro.router.MainRouter
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.paginator.OwnCoroutineScopePaginator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class CatalogueCollectionsViewModel @Inject constructor(
    private val casesRepository: ShowCasesRepository,
    private val mainRouter: MainRouter,
    private val analyticsHelper: AnalyticsHelper
) : BaseViewModel() {

    companion object {
        /**
         * Used both as the page size sent to the repository and as the step between keys, so each
         * key is an item offset.
         */
        private const val PAGE_SIZE = 20
    }

    private val _screenState = MutableStateFlow(CatalogueCollectionsScreenState.EMPTY)
    internal val uiState: StateFlow<CatalogueCollectionsScreenState> = _screenState.asStateFlow()


    private val paginator = OwnCoroutineScopePaginator<Int, VideoCollection>(
        initialKey = 0,
        onLoadUpdated = {

        },
        onRequest = { page, isNextPage ->
            // The proxy flag is refreshed only for the first page
            if (!isNextPage) {
                // The repository result's data becomes isProxy, and later pages leave it as it is.
                val isUnlocked = casesRepository.checkForProxy().data
                _screenState.update {
                    it.copy(
                        isProxy = isUnlocked
                    )
                }
            }

            casesRepository.getCollection(PAGE_SIZE, page ?: 0)
        },
        getNextKey = { _screenState.value.page + PAGE_SIZE },
        onError = {
            _screenState.update {
                // Every failed page load shows as a server error, whatever the cause.
                it.copy(networkError = NetErrorType.SERVER)
            }
        },
        onSuccess = { data, page, isNextPage ->
            val list = if (isNextPage) uiState.value.data + data.results
            else data.results
            // Types of elements that are available for a user, plus empty collections
            val filteredList = list.filter {
                // Runs over the whole merged list, so earlier pages are filtered again each time.
                // A collection of any other type is kept only if it is empty.
                it.type == LineType.EDITORS ||
                    it.type == LineType.PARTNER ||
                    it.type == LineType.PROMO_SUBJECT ||
                    it.type == LineType.PROMO_EDITORS ||
                    it.isEmpty()
            }
            _screenState.update {
                // The stored page is the key just loaded, and getNextKey builds on it: after key 0
                // the next request uses 20, then 40. A result with no next page marks the list
                // end.
                it.copy(
                    data = filteredList,
                    page = page ?: 0,
                    listEndReached = !data.hasNext()
                )
            }
        },
    )

    init {
        // Starts the first load as soon as the view model is created.
        reload()
    }

    internal fun onAction(action: CatalogueCollectionsScreenActions) {
        when (action) {
            is CatalogueCollectionsScreenActions.OnRefresh -> reload()
            is CatalogueCollectionsScreenActions.LoadNextPage -> paginator.loadNextItems()
            is CatalogueCollectionsScreenActions.VisibilityChanged -> {
                if (action.isVisible) {
                    analyticsHelper.trackEventWithDefaultMeta(
                        AnalyticsAction.VIEW,
                        screenContext.urlPath,
                    )
                }
            }

            is CatalogueCollectionsScreenActions.OnItemClick -> {
                // The click is logged for every item, including items that do not navigate below.
                analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenContext.urlPath) {
                    EventMeta.CollectionMeta.Click(action.model.id, action.index)
                }
                val item = action.model
                val type = item.type
                // These are the same four types as the list filter. An empty collection of another
                // type is shown and logged, but it opens nothing.
                if (type == LineType.EDITORS ||
                    type == LineType.PARTNER ||
                    type == LineType.PROMO_SUBJECT ||
                    type == LineType.PROMO_EDITORS
                ) {
                    mainRouter.openCollection(item.id)
                }
            }
        }
    }

    private fun reload() {
        _screenState.update {
            // Clearing the error lets the grid show again. The proxy flag stays false until the
            // first page's check sets it.
            it.copy(networkError = NetErrorType.NO_ERROR, isProxy = false)
        }
        paginator.reset()
    }
}
