/*
 * Holds whether the geo error is visible and sets it from the proxy check in ShowCasesRepository.
 * The UI reads state, a read-only view of mutableState, and sends GeoErrorActions to onAction.
 * refresh marks isRefreshing, waits for checkForProxy, and then writes its data as isVisible. The
 * description action opens an explanatory dialog through DialogResolver, and trackShow reports the
 * error's title to analytics.
 */
package com.belroro.widget.compose.widget

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.dialogs.DialogResolver
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsScreenContext
import com.belroro.R
import kotlinx.coroutines.flow.first
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class GeoErrorViewModel @Inject constructor(
    private val dialogResolver: DialogResolver,
    private val resReader: ResourceReader,
    private val showCasesRepository: ShowCasesRepository,
    private val analytics: AnalyticsHelper
) : BaseViewModel() {

    val mutableState = MutableStateFlow(GeoErrorState())

    val state: StateFlow<GeoErrorState> = mutableState.asStateFlow()

    /**
     * Each call launches its own coroutine and earlier ones are not cancelled, so when calls
     * overlap, the last check to finish sets isVisible.
     */
    fun refresh() {
        viewModelScope.launch {
            mutableState.update { it.copy(isRefreshing = true) }
            // Suspends until the check returns, and its data becomes isVisible.
            val geoBlocked = showCasesRepository.checkForProxy().data
            // Visibility and the end of refreshing are set in one update, so collectors never see
            // the new result with the spinner still on.
            mutableState.update { it.copy(isVisible = geoBlocked, isRefreshing = false) }
        }
    }

    fun onAction(action: GeoErrorActions) {
        when (action) {
            GeoErrorActions.OnRefresh -> refresh()
            // showDialog returns a flow, so it runs in a coroutine; first() suspends until the
            // dialog emits once, and that value is dropped.
            GeoErrorActions.OnDescriptionClick -> viewModelScope.launch {
                dialogResolver.showDialog(
                    title = resReader.getString(R.string.geo_error_title),
                    message = resReader.getString(R.string.geo_error_explained),
                    positive = resReader.getString(R.string.geo_error_close),
                    isCancelable = true,
                ).first()
            }
        }
    }

    /** Reports that the geo error was shown, with its title as the shown text. */
    fun trackShow(screenContext: AnalyticsScreenContext) {
        analytics.trackShow(screenContext, resReader.getString(R.string.geo_error_title))
    }
}
