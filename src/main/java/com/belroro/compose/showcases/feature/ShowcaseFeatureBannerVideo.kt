/*
 * Draws one video banner page: a clipped, clickable box with the video playing under the banner
 * content. Playback runs only while not paused. The video's position, duration and end are wrapped
 * as AssetEvents and pushed into the view model's asset event channel with trySend, which never
 * suspends.
 */
package com.belroro.compose.showcases.feature

import androidx.annotation.OptIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.media3.common.util.UnstableApi
import com.belroro.entity.AssetWithVideoEntity
import com.belroro.entity.ShowcaseFeatureBannerEntity
import com.belroro.widget.compose.widget.noRippleClickable
import com.belroro.widget.compose.widget.video_asset.AssetWithVideo
import com.belroro.widget.compose.widget.video_asset.AssetEvents

@OptIn(UnstableApi::class)
@Composable
internal fun VideoBanner(
    model: ShowcaseFeatureBannerEntity,
    style: ShowcaseFeatureStyle,
    isPaused: Boolean,
    onAction: (ShowcaseFeatureAction) -> Unit,
    pageIndex: Int,
    videoAssetListener: ShowcaseFeatureViewModel,
    modifier: Modifier,
) {
    // The box is clipped to the style's shape, a rectangle or rounded corners, so the video and
    // content inside take that outline too.
    Box(
        modifier = modifier
            .clip(style.shape())
            .noRippleClickable {
                // The page index travels with the banner so the click handler can tell which page
                // was tapped.
                onAction(ShowcaseFeatureAction.OnBannerClick(model, pageIndex))
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Box stacks children in order, so the video sits underneath and BannerContent below is
        // drawn over it. Its position, length and end feed the page indicator.
        AssetWithVideo(
            asset = AssetWithVideoEntity(
                model.assets.hValvoroFeatured,
                model.assets.vValvoroFeatured,
                model.assets.hVideoAsset,
                model.assets.vVideoAsset,
            ),
            modifier = Modifier.fillMaxSize(),
            index = pageIndex,
            autoPlay = !isPaused,
            onPositionChange = { videoAssetListener.assetEventChannel.trySend(AssetEvents.Progress(it)) },
            onDurationChange = { videoAssetListener.assetEventChannel.trySend(AssetEvents.Duration(it)) },
            onEnded = { videoAssetListener.assetEventChannel.trySend(AssetEvents.End) },
        )
        // Gets a fresh full-size modifier rather than the caller's, since the outer box already
        // carries that one.
        BannerContent(
            model,
            style,
            onAction,
            pageIndex,
            Modifier.fillMaxSize(),
        )
    }
}
