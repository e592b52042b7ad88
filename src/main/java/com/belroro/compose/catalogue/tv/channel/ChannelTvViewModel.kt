/*
 * Loads one TV channel and the tab list of channels shown with it, publishes both through uiState,
 * sends screen analytics, and turns screen actions into navigation or playback. refreshChannel is
 * the entry point. It cancels any load still running on the IO scope, marks the state as
 * refreshing, and runs loadChannel then loadChannelList in one coroutine, so the list is fetched
 * only after the channel call returns. loadChannel sets the screen context before each analytics
 * event, and onScreenTop later reads that context. The state flow, the supervisor job and
 * pendingChannelId are shared by the actions and the loaders. onCleared ends the scope.
 */
package com.belroro.compose.catalogue.tv.channel

import com.belroro.base.BaseViewModel
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.handleError
import com.belroro.repositories.models.GroupType
import com.belroro.repositories.models.TvChannel
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.repositories.tv.TvRepository
import com.belroro.router.MainRouter
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.SimpleScreenContext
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
class ChannelTvViewModel @Inject constructor(
    private val channelRepository: TvRepository,
    private val router: MainRouter,
    private val playBackHelper: PlayBackHelper,
    private val analytics: AnalyticsHelper,
) : BaseViewModel() {

    /**
     * The state starts as EMPTY, and onScreenTop relies on currentChannel staying TvChannel.EMPTY
     * until a channel loads.
     */
    private val mutableState = MutableStateFlow(ChannelTvScreenState.EMPTY)
    val uiState = mutableState.asStateFlow()

    /**
     * Under a SupervisorJob, one failed load does not cancel the scope. cancelChildren stops loads
     * but keeps the scope usable, while cancel in onCleared ends it.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * This holds the id from the last refreshChannel call. OnRefresh reloads this id, not one
     * captured when that load started.
     */
    private var pendingChannelId: Long = 0L

    override fun onScreenTop() {
        val state = mutableState.value
        // SKELETON is sent while no channel has loaded (the channel is still EMPTY), VIEW after
        // that.
        val eventType = if (state.currentChannel == TvChannel.EMPTY)
            AnalyticsAction.SKELETON else AnalyticsAction.VIEW
        // The path is whatever screenContext last held, which loadChannel sets to "/tv/<slug>" or
        // "/tv/".
        analytics.trackEvent(eventType, screenContext.urlPath) { emptyMap() }
    }

    override fun onCleared() {
        // Cancels any load in progress before the base cleanup, so no state or analytics update
        // runs after clearing.
        scope.cancel()
        super.onCleared()
    }

    fun refreshChannel(channelId: Long) {
        // отменяем незавершённые загрузки
        job.cancelChildren()
        // This runs synchronously before launch. Clearing networkError matters because the loaders
        // only overwrite it with a new error and otherwise keep the old value.
        mutableState.update { it.copy(isRefreshing = true, networkError = NetErrorType.NO_ERROR) }
        scope.launch {
            // The id is assigned inside the coroutine, so it changes only once that coroutine
            // starts running.
            pendingChannelId = channelId
            // Sequential calls: the list loader runs only after loadChannel returns, on success or
            // error. On success, isRefreshing stays true until the list loader clears it.
            loadChannel(channelId)
            loadChannelList(channelId)
        }
    }

    private suspend fun loadChannel(channelId: Long) {
        // 1. Получение канала из репозитория
        val channelResult = channelRepository.getTvChannel(channelId)

        // 1a. Успех — экран /tv/<slug>, em = VIEW, текущий канал
        if (!channelResult.hasError()) {
            val currentChannel = channelResult.data
            // Set before tracking so the path reports this title, e.g. slug "news" gives
            // "/tv/news".
            updateScreenContext(SimpleScreenContext("/tv/${currentChannel.slug}"))
            analytics.trackEvent(AnalyticsAction.VIEW, screenContext.urlPath) { emptyMap() }
            mutableState.update { it.copy(currentChannel = currentChannel, isContentNotFound = false) }
        }

        // 1b. Ошибка — определяем 404, экран /tv/, em = ERROR (для 404) или VIEW, networkError
        if (channelResult.hasError()) {
            val failureCause = channelResult.error
            // Only an ApiException with code 404 counts. Any other failure, such as a timeout or a
            // 500, gives false, so VIEW is tracked and isContentNotFound stays false.
            val is404 = (failureCause as? ApiException)?.code == 404
            updateScreenContext(SimpleScreenContext("/tv/"))
            val action = if (is404) AnalyticsAction.ERROR else AnalyticsAction.VIEW
            analytics.trackEvent(action, screenContext.urlPath) { emptyMap() }
            // loadError changes only if handleError invokes the callback. If it stays NO_ERROR,
            // the existing networkError is kept.
            var loadError = NetErrorType.NO_ERROR
            channelResult.handleError { loadError = it }
            mutableState.update {
                it.copy(
                    currentChannel = TvChannel.EMPTY,
                    isContentNotFound = is404,
                    isRefreshing = false,
                    networkError = if (loadError != NetErrorType.NO_ERROR) loadError else it.networkError,
                )
            }
        }
    }

    suspend fun loadChannelList(selectedChannelId: Long) {
        // 2. Получение списка каналов для таб-бара
        val channelsResult = channelRepository.getAvailableTvChannels()

        // 2a. Успех — фильтрация по группе и расчёт selectedTabIndex
        if (!channelsResult.hasError()) {
            val allChannels = channelsResult.data
            // The selected channel's group decides the filter. If the id is not in the list, the
            // group is UNKNOWN.
            val currentGroupType = allChannels
                .firstOrNull { it.id == selectedChannelId }
                ?.channelGroup?.groupType
                ?: GroupType.UNKNOWN

            // Government channels are shown only with each other. Any other group, UNKNOWN
            // included, gets the OBVERIX and LIVE channels.
            val filteredChannels = if (currentGroupType == GroupType.GOVERNMENT) {
                allChannels.filter { it.channelGroup.groupType == currentGroupType }
            } else {
                allChannels.filter {
                    it.channelGroup.groupType == GroupType.OBVERIX || it.channelGroup.groupType == GroupType.LIVE
                }
            }

            // For example, if the selected channel sits at position 3 of filteredChannels, the
            // index is 3. If it is missing, indexOf gives -1, which takeIf turns into 0.
            val targetChannel = filteredChannels.firstOrNull { it.id == selectedChannelId }
                ?: TvChannel.EMPTY
            val selectedTabIndex = filteredChannels
                .indexOf(targetChannel)
                .takeIf { it > 0 }
                ?: 0
            // This overwrites any selectedTabIndex set by OnTabSelect with the index computed from
            // the loaded list.
            mutableState.update {
                it.copy(channels = filteredChannels, selectedTabIndex = selectedTabIndex, isRefreshing = false)
            }
        }

        // 2b. Ошибка — channels = EMPTY, networkError, selectedTabIndex = 0
        if (channelsResult.hasError()) {
            var loadError = NetErrorType.NO_ERROR
            channelsResult.handleError { loadError = it }
            // On error the tab list is cleared and the first tab is selected, while currentChannel
            // from loadChannel is left as it is.
            mutableState.update {
                it.copy(
                    channels = emptyList(),
                    selectedTabIndex = 0,
                    isRefreshing = false,
                    networkError = if (loadError != NetErrorType.NO_ERROR) loadError else it.networkError,
                )
            }
        }
    }

    fun accept(action: ChannelTvScreenActions) {
        when (action) {
            is ChannelTvScreenActions.OnWatchChannelClick -> {
                val channel = action.channel
                // Non-government channels play directly. Government channels open through the
                // router by id instead.
                if (channel.channelGroup.groupType != GroupType.GOVERNMENT) {
                    // The callback opens playback only when the helper returns a non-null entity.
                    playBackHelper.playEntity(
                        VideoType.TV,
                        channel.id,
                        CatalogueType.UNKNOWN,
                        title = channel.title,
                        callback = { entity -> entity?.let { router.openPlayback(it) } }
                    )
                } else {
                    router.openChannelById(channel.id)
                }
            }
            is ChannelTvScreenActions.OnBroadCastClick -> Unit
            is ChannelTvScreenActions.OnTabSelect -> {
                // The tab index updates at once so the tab bar responds before the reload.
                // loadChannelList then replaces it with the index it computes.
                mutableState.update { it.copy(selectedTabIndex = action.index) }
                refreshChannel(action.id)
            }
            ChannelTvScreenActions.OnBackClick -> router.openBack()
            // If no refresh has started yet, pendingChannelId is still 0, so id 0 is requested.
            ChannelTvScreenActions.OnRefresh -> refreshChannel(pendingChannelId)
        }
    }
}
