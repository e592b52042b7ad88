package com.belroro.compose.catalogue.tv.channel

import com.belroro.amedia_analytics.api.models.AnalyticsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valvovia.AnalyticsContext
import valvovia.AnalyticsTracker
import valvovia.ApiError2
import valvovia.ApiSuccess2
import valvovia.BaseViewModel
import valvovia.BillingRepository2
import valvovia.ChannelRepository
import valvovia.ChannelTvScreenState
import valvovia.ClientError2
import valvovia.ConnectionType
import valvovia.GroupType
import valvovia.PlaybackController
import valvovia.PlayerAnalyticsConfig
import valvovia.ScopeMarker
import valvovia.TabNavigator
import valvovia.TvChannel
import valvovia.toNetworkError

class ChannelTvViewModel(
    private val channelRepository: ChannelRepository,
    private val analyticsTracker: TabNavigator,
    private val channelMapper: PlaybackController,
    private val analytics: AnalyticsTracker,
    private val router: BillingRepository2,
    private val sourceProvider: PlayerAnalyticsConfig,
) : BaseViewModel(), ScopeMarker {

    override val isTvMode = true

    private val mutableState = MutableStateFlow(ChannelTvScreenState.DEFAULT)
    val uiState = mutableState.asStateFlow()

    private val job = SupervisorJob()
    /**
     * With a SupervisorJob, a failing child does not cancel the scope, and later refreshes can
     * still launch.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * This holds the id from the last refreshChannel call. The 404 retry reloads this id, not one
     * captured when that load started.
     */
    private var pendingChannelId: Long = 0L

    override fun trackScreen() {
        val state = mutableState.value
        // SKELETON is sent while no channel has loaded (the channel is still DEFAULT), VIEW after
        // that.
        val eventType = if (state.currentChannel == TvChannel.DEFAULT)
            AnalyticsAction.SKELETON else AnalyticsAction.VIEW
        analytics.trackEventDefaults(eventType, screen.path())
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    fun refreshChannel(channelId: Long) {
        // отменяем незавершённые загрузки
        job.cancelChildren()
        // Set before launching, so the refreshing flag and the cleared error show at once.
        mutableState.update { it.copy(isRefreshing = true, networkError = ConnectionType.NO_ERROR) }
        scope.launch {
            pendingChannelId = channelId
            // The channel loads first, then the list. The list still loads when the channel
            // request fails.
            loadChannel(channelId)
            loadChannelList(channelId)
        }
    }

    private suspend fun loadChannel(channelId: Long) {
        // 1. Получение канала из репозитория
        val channelResult = channelRepository.getChannel(channelId)

        // 1a. Успех — экран /tv/<slug>, em = VIEW, текущий канал
        if (channelResult is ApiSuccess2) {
            val currentChannel = channelResult.data
            // Set before tracking so screen.path() reports this title, e.g. slug "news" gives
            // "/tv/news".
            setPendingScreen(AnalyticsContext(title = "/tv/${currentChannel.slug}", source = 2))
            analytics.trackEventDefaults(AnalyticsAction.VIEW, screen.path())
            mutableState.update { it.copy(currentChannel = currentChannel, isContentNotFound = false) }
        }

        // 1b. Ошибка — определяем 404, экран /tv/, em = ERROR (для 404) или VIEW, networkError
        if (channelResult is ApiError2) {
            val failureCause = channelResult.error
            val is404 = failureCause.code == ClientError2(404)
            setPendingScreen(AnalyticsContext(title = "/tv/", source = 2))
            if (is404) {
                // On a 404, the tracked error carries a retry action that calls refreshChannel
                // again.
                analytics.trackEventDefaults(AnalyticsAction.ERROR, screen.path()) {
                    refreshChannel(pendingChannelId)
                }
            } else {
                analytics.trackEventDefaults(AnalyticsAction.VIEW, screen.path())
            }
            val loadError = failureCause.toNetworkError()
            // An error that maps to NO_ERROR keeps the earlier networkError instead of clearing
            // it.
            mutableState.update {
                it.copy(
                    currentChannel = TvChannel.DEFAULT,
                    isContentNotFound = is404,
                    networkError = if (loadError != ConnectionType.NO_ERROR) loadError else it.networkError,
                )
            }
        }
    }

    private suspend fun loadChannelList(selectedChannelId: Long) {
        // 2. Получение списка каналов для таб-бара
        val channelsResult = channelRepository.getChannels()

        // 2a. Успех — фильтрация по группе и расчёт selectedTabIndex
        if (channelsResult is ApiSuccess2) {
            val allChannels = channelsResult.data
            // This is the selected channel's group, or UNKNOWN when that id is not in the list.
            val currentGroupType = allChannels
                .firstOrNull { it.id == selectedChannelId }
                ?.group?.type
                ?: GroupType.UNKNOWN

            // Government channels are shown only with each other. Any other group, UNKNOWN
            // included, gets the OBVERIX and LIVE channels.
            val filteredChannels = if (currentGroupType == GroupType.GOVERNMENT) {
                allChannels.filter { it.group.type == currentGroupType }
            } else {
                allChannels.filter {
                    it.group.type == GroupType.OBVERIX || it.group.type == GroupType.LIVE
                }
            }

            val targetChannel = filteredChannels.firstOrNull { it.id == selectedChannelId }
                ?: TvChannel.DEFAULT
            // takeIf turns -1 (channel not in the filtered list) into 0, and index 0 falls through
            // to 0 unchanged.
            val selectedTabIndex = filteredChannels
                .indexOf(targetChannel)
                .takeIf { it > 0 }
                ?: 0
            mutableState.update {
                it.copy(channels = filteredChannels, selectedTabIndex = selectedTabIndex)
            }
        }

        // 2b. Ошибка — channels = EMPTY, networkError, selectedTabIndex = 0
        if (channelsResult is ApiError2) {
            val loadError = channelsResult.error.toNetworkError()
            // On failure the tab bar is emptied and reset to the first tab. The earlier error is
            // kept if this one maps to NO_ERROR.
            mutableState.update {
                it.copy(
                    channels = emptyList(),
                    selectedTabIndex = 0,
                    networkError = if (loadError != ConnectionType.NO_ERROR) loadError else it.networkError,
                )
            }
        }
    }
}
