/*
 * Loads a catalogue broadcast screen for a slug and publishes the result as one immutable state
 * that the UI observes through a read-only flow. The UI sends actions through onAction: becoming
 * visible logs a view event, and a refresh request starts a reload. A reload checks the proxy flag
 * first, then fetches lines and feature concurrently, so each result and any error lands in the
 * shared state on its own. When both fetches finish, every line that has a refresh listener is
 * told to reload its items.
 */
package com.belroro.compose.catalogue.broadcast

import com.belroro.repositories.models.showcases.lines.ShowCaseLineRefreshData
import kotlinx.coroutines.channels.Channel
import com.belroro.utils.analytics.helper.AnalyticsHelper.Companion.trackEventWithDefaultMeta

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.handleError
import com.belroro.repositories.models.showcases.lines.WithRefreshListener
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CatalogueBroadcastViewModel @Inject constructor(
  val showCasesRepository: ShowCasesRepository,
  val analyticsHelper: AnalyticsHelper,
) : BaseViewModel() {

  val mutableState = MutableStateFlow(CatalogueBroadcastState.empty)
  val state: StateFlow<CatalogueBroadcastState> = mutableState.asStateFlow()
  /**
   * Must be set before refresh, since an empty path makes refresh do nothing.
   */
  var path: String = ""

  fun onAction(action: CatalogueBroadcastActions) {
    when (action) {
      is CatalogueBroadcastActions.OnVisibilityChanged -> {
        if (action.isVisible) {
          analyticsHelper.trackEventWithDefaultMeta(
            AnalyticsAction.VIEW,
            screenContext.urlPath
          )
        }
      }

      is CatalogueBroadcastActions.OnRefresh -> refresh()
    }
  }

  fun refresh() {
    if (path.isEmpty()) return
    // Clears the earlier error so only failures from this run show, and marks refreshing before
    // any network work starts.
    mutableState.update { it.copy(networkError = NetErrorType.NO_ERROR, isRefreshing = true) }

    viewModelScope.launch {
      val isProxy = showCasesRepository.checkForProxy().data
      mutableState.update { it.copy(isProxy = isProxy) }
      // Lines and feature are loaded in parallel; refreshing ends once both are done
      val job = async {
        showCasesRepository.getShowcasesBySlug(path, true).apply {
          // On failure the error goes to the shared state and the earlier lines are kept.
          handleError(::screenErrorCallback)

          if (!hasError()) {
            mutableState.update {
              it.copy(lines = data.lines)
            }
          }
        }
      }
      val job2 = async {
        showCasesRepository.getFeatureBySlug(path).apply {
          handleError(::screenErrorCallback)
          if (!hasError()) {
            mutableState.update { it.copy(feature = data) }
          }
        }
      }
      job.await()
      job2.await()

      // Uses the lines now in state, so after a failed fetch the earlier lines still get the
      // signal; trySend does not suspend, so a full or closed channel drops it.
      mutableState.value.lines.filterIsInstance<WithRefreshListener<*>>().forEach {
        @Suppress("UNCHECKED_CAST")
        (it.forceRefresh as Channel<ShowCaseLineRefreshData>).trySend(RefreshRequest)
      }
      mutableState.update { it.copy(isRefreshing = false) }
    }
  }

  /**
   * If both fetches fail, the later error replaces the earlier one.
   */
  private fun screenErrorCallback(error: NetErrorType) {
    mutableState.update { it.copy(networkError = error) }
  }
}

/** Asks a line to load its items again. */
private object RefreshRequest : ShowCaseLineRefreshData
