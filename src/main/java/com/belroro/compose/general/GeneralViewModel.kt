/*
 * Drives the home tab's state. On creation it starts one load and asks the update manager to check
 * for an update, and both refresh actions rerun the same load. Each load runs in viewModelScope
 * and moves a single GeneralScreenState from refreshing to one of three outcomes: region blocked,
 * request failed, or lines shown. The screen collects screenState and sets isVisible, and
 * onScreenTop tracks a view only while that flag is true.
 */
package com.belroro.compose.general

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.managers.appupdate.AppUpdateManager
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.AnalyticsScreenContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * View model of the home tab: loads the current showcase and exposes its lines, the geo block
 * (content locked for this region) and network errors.
 */
@HiltViewModel
class GeneralViewModel @Inject constructor(
    private val showCasesRepository: ShowCasesRepository,
    private val analyticsHelper: AnalyticsHelper,
    private val appUpdateManager: AppUpdateManager,
) : BaseViewModel() {

    /**
     * Only load writes this state, and always through update, so each change is a copy of the
     * previous state.
     */
    private val mutableScreenState = MutableStateFlow(GeneralScreenState.Initial)
    val screenState: StateFlow<GeneralScreenState> = mutableScreenState.asStateFlow()

    /** Set by the screen while it is shown; the view is tracked only when visible. */
    var isVisible: Boolean = false

    /** The screen's analytics context; the same value as BaseViewModel.screenContext. */
    var analyticsContext: AnalyticsScreenContext
        get() = screenContext
        set(value) {
            screenContext = value
        }

    init {
        load()
        appUpdateManager.checkForUpdate()
    }

    override fun onScreenTop() {
        if (isVisible) {
            analyticsHelper.trackEvent(AnalyticsAction.VIEW, screenContext.urlPath) { emptyMap() }
        }
    }

    /**
     * Both refresh actions take the same path and rerun the full load.
     */
    fun accept(action: GeneralScreenActions) {
        when (action) {
            GeneralScreenActions.OnRefresh,
            GeneralScreenActions.Refresh -> load()
        }
    }

    private fun load() {
        viewModelScope.launch {
            mutableScreenState.update { it.copy(isRefreshing = true) }
            // The proxy/region check runs before the showcase request. When it reports blocked,
            // the showcases are never requested and netErrorType keeps its previous value.
            val geoBlocked = showCasesRepository.checkForProxy().data
            if (geoBlocked) {
                mutableScreenState.update { it.copy(isRefreshing = false, inError = true) }
                return@launch
            }
            val result = showCasesRepository.getCurrentShowcases()
            if (result.hasError()) {
                // A failure counts as NETWORK only when isNetworkError says so. Any other failure
                // is SERVER.
                val errorType = if (result.isNetworkError()) NetErrorType.NETWORK else NetErrorType.SERVER
                // copy keeps the earlier mainSectionItems, so after a failed refresh the state
                // still holds the last loaded lines next to the error type.
                mutableScreenState.update { it.copy(isRefreshing = false, inError = false, netErrorType = errorType) }
                return@launch
            }
            // Success clears both error markers and replaces the lines with the current showcase's
            // lines.
            mutableScreenState.update {
                it.copy(
                    isRefreshing = false,
                    inError = false,
                    netErrorType = NetErrorType.NO_ERROR,
                    mainSectionItems = result.data.lines,
                )
            }
        }
    }
}
