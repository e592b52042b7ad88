/*
 * Implements VideoAssetListener with two unbuffered channels of its own and no other behaviour.
 */
package com.belroro.compose.showcases.feature

import com.belroro.widget.compose.widget.video_asset.AssetEvents
import com.belroro.widget.compose.widget.video_asset.VideoAssetListener

import kotlinx.coroutines.channels.Channel

internal class ShowcaseFeaturePreviewListener : VideoAssetListener {

    val previewTimerJob = Channel<Unit>()

    override val assetEventChannel = Channel<AssetEvents>()
}
