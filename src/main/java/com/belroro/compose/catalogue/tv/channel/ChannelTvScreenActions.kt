/*
 * Defines the closed set of user actions the channel TV screen can emit, so a when expression over
 * them must handle every case.
 */
package com.belroro.compose.catalogue.tv.channel

import com.belroro.repositories.models.GroupType
import com.belroro.repositories.models.TvChannel

sealed interface ChannelTvScreenActions {
    data class OnWatchChannelClick(val channel: TvChannel) : ChannelTvScreenActions
    data class OnBroadCastClick(val broadcast: TvChannel.Broadcast) : ChannelTvScreenActions
    /**
     * Carries the tab position together with an id and its group type.
     */
    data class OnTabSelect(
        val index: Int,
        val id: Long,
        val group: GroupType
    ) : ChannelTvScreenActions
    data object OnBackClick : ChannelTvScreenActions
    data object OnRefresh : ChannelTvScreenActions
}
