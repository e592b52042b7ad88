package com.belroro.widget.compose.widget.video_asset

import kotlinx.coroutines.channels.Channel

/**
 * Receives a video asset's events (position, length, end) through [assetEventChannel].
 */
interface VideoAssetListener {
    val assetEventChannel: Channel<AssetEvents>
}
