/*
 * Gson model of the player's connect and read timeouts in milliseconds. Its getters swap unusable
 * raw values for defaults.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class VideoPlayerConfigurationModel (
    @SerializedName("player_connect_timeout_ms")
    private val _playerConnectTimeoutMs: Int?,
    @SerializedName("player_read_timeout_ms")
    private val _playerReadTimeoutMs: Int?,
) {
    /**
     * Null or any value up to 1000 yields 8000. For example, 1000 gives 8000 while 1001 stays
     * 1001.
     */
    val playerConnectTimeoutMs: Int get() = if (_playerConnectTimeoutMs == null || _playerConnectTimeoutMs <= 1000 )
            DEFAULT_CONNECTION_TIMEOUT else _playerConnectTimeoutMs
    /**
     * The read timeout follows the same fallback rule.
     */
    val playerReadTimeoutMs: Int
        get() = if (_playerReadTimeoutMs == null || _playerReadTimeoutMs <= 1000 ) DEFAULT_READ_TIMEOUT else _playerReadTimeoutMs

    companion object {
        private const val DEFAULT_CONNECTION_TIMEOUT = 8000
        private const val DEFAULT_READ_TIMEOUT = 8000
    }
}
