/*
 * A VideoAssetListener whose asset events go through its own unbuffered rendezvous Channel,
 * created once per instance.
 */
package com.belroro.compose.showcases.feature

import com.belroro.widget.compose.widget.video_asset.AssetEvents
import com.belroro.widget.compose.widget.video_asset.VideoAssetListener
import kotlinx.coroutines.channels.Channel

internal class GeneralBannerStandardPreviewListener : VideoAssetListener {
	override val assetEventChannel: Channel<AssetEvents> = Channel()
}
