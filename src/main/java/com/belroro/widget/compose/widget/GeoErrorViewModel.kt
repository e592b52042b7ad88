package com.belroro.widget.compose.widget

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.dialogs.DialogResolver
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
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

    private val mutableState = MutableStateFlow(GeoErrorState())

    val state: StateFlow<GeoErrorState> = mutableState.asStateFlow()

    fun refresh() {
        viewModelScope.launch {
            // Set before the repository call so the spinner shows while the check suspends.
            mutableState.update { it.copy(isRefreshing = true) }
            val isRegionSupported = showCasesRepository.checkUnlocked().data
            // Visibility and the refreshing flag change in one update, so no state pairs the new
            // visibility with a still-running spinner.
            mutableState.update { it.copy(isVisible = isRegionSupported, isRefreshing = false) }
        }
    }
}
