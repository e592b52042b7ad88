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
import com.belroro.widget.compose.widget.video_asset.VideoAssetActions

/**
 * Opt-in marker for Media3 APIs flagged UnstableApi.
 */
@OptIn(UnstableApi::class)
@Composable
internal fun VideoBanner(
    model: ShowcaseFeatureBannerEntity,
    style: ShowcaseFeatureStyle,
    isPaused: Boolean,
    onAction: (ShowcaseFeatureCommands) -> Unit,
    pageIndex: Int,
    videoAssetListener: ShowcaseFeatureViewModel,
    modifier: Modifier,
) {
    // The clip and click cover the whole banner, so a tap anywhere reports this banner with its
    // page index.
    Box(
        modifier = modifier
            .clip(style.shape())
            .noRippleClickable {
                onAction(ShowcaseFeatureCommands.Banner.Clicked(model, pageIndex))
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Box stacks children in order, so the video sits underneath and BannerContent below is
        // drawn over it.
        AssetWithVideo(
            assets = AssetWithVideoEntity(
                model.assets.hValvoroFeatured,
                model.assets.vValvoroFeatured,
                model.assets.hVideoAsset,
                model.assets.vVideoAsset,
            ),
            placeholderRes = 0,
            isPlaying = !isPaused,
            onStart = { videoAssetListener.onAction(VideoAssetActions.Prepared) },
            onEnd = { videoAssetListener.onAction(VideoAssetActions.Ended) },
            onCellAction = {
                videoAssetListener.onAction(
                    VideoAssetActions.CellAction(
                        it
                    )
                )
            },
        )
        BannerContent(
            model,
            style,
            onAction,
            pageIndex,
            Modifier.fillMaxSize(),
        )
    }
}
