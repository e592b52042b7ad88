/*
 * Holds the immutable UI state of the channel TV screen; defaults describe an empty,
 * non-refreshing, error-free screen on the first tab.
 */
package com.belroro.compose.catalogue.tv.channel

import com.belroro.repositories.NetErrorType
import com.belroro.repositories.models.TvChannel

data class ChannelTvScreenState(
    val channels: List<TvChannel> = emptyList(),
    val currentChannel: TvChannel = TvChannel.EMPTY,
    val isRefreshing: Boolean = false,
    val networkError: NetErrorType = NetErrorType.NO_ERROR,
    val isContentNotFound: Boolean = false,
    val selectedTabIndex: Int = 0,
){
    companion object{
        /**
         * Shared instance built entirely from the defaults.
         */
        val EMPTY = ChannelTvScreenState()
    }
}
