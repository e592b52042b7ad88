/*
 * Loads the TV channel catalogue into a state flow and turns screen actions into analytics events,
 * navigation or a reload. The constructor starts the first load, and OnRefresh starts later ones.
 * Each load clears the error and proxy flags, cancels any load still running, then fills isProxy,
 * networkError and the grouped channel list from a background coroutine. Compose reads uiState,
 * and every write goes through mutableState.update, so the writes from the action thread and the
 * IO coroutine do not overwrite each other.
 */
package com.belroro.compose.catalogue.tv

import com.belroro.repositories.models.TvChannel
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.helper.AnalyticsHelper.Companion.trackEventWithDefaultMeta

import com.belroro.base.BaseViewModel
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.handleError
import com.belroro.repositories.models.GroupType
import com.belroro.repositories.tv.TvRepository
import com.belroro.router.MainRouter
import com.belroro.entity.CatalogueTvEntity
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CatalogueTvViewModel @Inject constructor(
    private val tvRepository: TvRepository,
    private val mainRouter: MainRouter,
    private val analyticsHelper: AnalyticsHelper,
    private val showCasesRepository: ShowCasesRepository,
) : BaseViewModel() {

    /**
     * Starts from CatalogueTvScreenState.EMPTY, so the screen has a state to draw before the first
     * load finishes.
     */
    private val mutableState = MutableStateFlow(CatalogueTvScreenState.EMPTY)

    internal val uiState = mutableState.asStateFlow()

    /**
     * Parent of every load coroutine; cancelChildren on it stops an old load without cancelling
     * the scope itself.
     */
    private val job = SupervisorJob()

    /**
     * This scope is owned by the view model, not viewModelScope, so onCleared must cancel it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    init {
        fetchChannels()
    }

    /**
     * Only OnRefresh touches the network; the other two actions only report analytics, and a click
     * also navigates.
     */
    fun handleAction(action: CatalogueTvScreenActions) {
        when (action) {
            is CatalogueTvScreenActions.OnItemClick ->
                analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenContext.urlPath) {
                    // Reports the channel id, its group type and the clicked index in the list.
                    EventMeta.TvChannelMeta.SelectBtn(action.item.id, action.item.channelGroup.groupType, action.index)
                }.also {
                    // Navigation runs after trackEvent returns, so the click is reported before
                    // the content screen opens.
                    mainRouter.openContentById(action.item.id)
                }

            CatalogueTvScreenActions.OnRefresh -> fetchChannels()

            is CatalogueTvScreenActions.VisibilityChanged -> {
                // A view event is sent only when the screen becomes visible, not when it is
                // hidden.
                if (action.isVisible) {
                    analyticsHelper.trackEventWithDefaultMeta(
                        AnalyticsAction.VIEW,
                        screenContext.urlPath,
                    )
                }
            }
        }
    }

    /**
     * For example, a refresh during a slow load cancels the first coroutine, so its late result
     * cannot replace the newer one.
     */
    private fun fetchChannels() {
        mutableState.update {
            it.copy(networkError = NetErrorType.NO_ERROR, isProxy = false)
        }
        // The error and proxy flags are reset before the cancel, and isRefreshing is set after it,
        // so the spinner shows for the new load.
        job.cancelChildren()
        mutableState.update { it.copy(isRefreshing = true) }
        scope.launch(Dispatchers.IO) {
            // The proxy check finishes before the channel request, so isProxy is set before any
            // channel groups appear.
            val isProxy = showCasesRepository.checkForProxy().data
            mutableState.update { it.copy(isProxy = isProxy) }
            val result = tvRepository.getAvailableTvChannels()
            result.handleError { error ->
                mutableState.update { it.copy(networkError = error, isRefreshing = false) }
            }
            // Channels of an unknown group are skipped; the rest are grouped by their group type.
            result.data.filter { channel -> channel.channelGroup.groupType != GroupType.UNKNOWN }
                .groupBy { channel -> channel.channelGroup.groupType }
                .map { entry ->
                    CatalogueTvEntity(
                        items = entry.value.map { channel -> channel.toCatalogueTvEntity() },
                    )
                }.let { data ->
                    mutableState.update { it.copy(groups = data, isRefreshing = false) }
                }
        }
    }

    /**
     * Copies each TvChannel field one to one into the entity, so the channel's identity and group
     * survive inside each group's items.
     */
    private fun TvChannel.toCatalogueTvEntity() = CatalogueTvEntity(
        id = id,
        title = title,
        description = description,
        channelGroup = channelGroup,
        logo = logo,
        noTrimLogo = noTrimLogo,
        smallLogo = smallLogo,
        valvoroUrl = valvoroUrl,
        current = current,
        broadcasts = broadcasts,
    )

    /**
     * Cancels the running loads before the base class clears up, so no coroutine writes to the
     * state after the view model is gone.
     */
    override fun onCleared() {
        job.cancel()
        scope.cancel()
        super.onCleared()
    }
}
