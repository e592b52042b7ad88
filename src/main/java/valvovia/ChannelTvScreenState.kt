/*
 * Immutable state for a TV channel screen: the channel list, the channel in view, the refresh and
 * error flags and the chosen tab.
 */
package valvovia

data class ChannelTvScreenState(
    val channels: List<TvChannel>,
    val currentChannel: TvChannel,
    val isRefreshing: Boolean,
    val networkError: ConnectionType,
    val isContentNotFound: Boolean,
    val selectedTabIndex: Int,
) {
    companion object {
        /**
         * Starting state with no channels, no error and the first tab selected.
         */
        val DEFAULT =
            ChannelTvScreenState(
                channels = emptyList(),
                currentChannel = TvChannel.DEFAULT,
                isRefreshing = false,
                networkError = ConnectionType.NO_ERROR,
                isContentNotFound = false,
                selectedTabIndex = 0
            )
    }
}
