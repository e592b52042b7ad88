package com.belroro.compose.general.banner

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.belroro.AppDelegate
import com.belroro.entity.GeneralBannerEntity
import com.belroro.mvvm.general.GeneralBannerAction
import com.belroro.widget.compose.widget.videoPlayerModifier
import com.belroro.widget.compose.widget.utils.CollectAsEvents
import com.belroro.widget.compose.widget.utils.VisibilityTracker
import com.belroro.widget.compose.widget.video_asset.AssetWithVideo
import com.belroro.widget.compose.widget.video_asset.AssetWithVideoViewModel
import com.belroro.widget.compose.widget.video_asset.PlayerState

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun GeneralBannerVideo(
    pagerState: PagerState,
    model: GeneralBannerEntity,
    action: (GeneralBannerAction) -> Unit,
    index: Int,
    modifier: Modifier = Modifier,
    onVideoEnd: () -> Unit,
    bannerShowDuration: (Long) -> Unit,
    bannerShowProgress: (Long) -> Unit
) {
    // The cast throws if the application object is not an AppDelegate. The banner id is passed as
    // the key, once per banner.
    val viewModel = rememberViewModel<AssetWithVideoViewModel>(
        LocalContext.current.applicationContext as AppDelegate,
        model.id.toString()
    )
    // Holds the latest scroll flag, so the filter below follows the pager without restarting
    // anything.
    val isScrolling by rememberUpdatedState(pagerState.isScrollInProgress)

    val assetWithVideo by viewModel.assetVideoState.collectAsState()
    // Restarts only when the player state changes. Error and End both call onVideoEnd, so a failed
    // video is handled like a finished one. Ready reports the content duration each time the state
    // becomes Ready.
    LaunchedEffect(assetWithVideo.playerState) {
        when (assetWithVideo.playerState) {
            is PlayerState.Error -> onVideoEnd()
            is PlayerState.End -> onVideoEnd()
            is PlayerState.Ready -> bannerShowDuration((assetWithVideo.playerState as PlayerState.Ready).player.contentDuration)
            else -> Unit
        }
    }
    /** Sadece isScrollInProgress durumunda bir değişiklik olduğunda çalışır.
     * Pager içinde sadece video bulunduğunda, kaydırma devam ederken videonun oynamaması ve kaydırma sonrası tekrar oynaması için gereklidir.*/
    LaunchedEffect(pagerState.isScrollInProgress) {
        (assetWithVideo.playerState as? PlayerState.Ready)?.player?.playWhenReady =
            !pagerState.isScrollInProgress
    }
    // Every emitted progress value is forwarded to the caller.
    CollectAsEvents(viewModel.progressCurrentDuration) {
        bannerShowProgress(it)
    }

    // Reports this banner together with its page index.
    val onClick: () -> Unit = { action(GeneralBannerAction.OnBannerClick(model, index)) }
    val videoModifier = modifier
        .videoPlayerModifier(
            hasOverlay = true,
            onClick = onClick
        )
    // Loads the video while at least half of the banner is visible and releases it otherwise
    VisibilityTracker(
        0.5f,
        onVisibilityChanged = {
            if (it) viewModel.loadVideo(model.assets.toAssetWithVideoEntity(), 0)
            else viewModel.releaseMetadataVideoVideo()
        },
        false
    ) {
        Box(
            modifier = videoModifier,
            contentAlignment = Alignment.Center
        ) {
            // While the pager scrolls, the filter painter is applied to the video.
            AssetWithVideo(
                assetWithVideo = assetWithVideo,
                modifier = Modifier.fillMaxSize(),
                isFilterPainter = isScrolling
            )
            // Placed after the video in the Box, so the overlay is drawn on top of it.
            GeneralBannerOverlay(
                model = model,
                action = action,
                index = index,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

@Preview(device = "spec:width=411dp,height=891dp", showSystemUi = true)
@Composable
internal fun GeneralBannerVideoPreview() {
    GeneralBannerVideo(
        pagerState = rememberPagerState { 3 },
        model = GeneralBannerEntity.EMPTY,
        action = { _ -> },
        index = 0,
        onVideoEnd = {},
        bannerShowDuration = {},
        bannerShowProgress = {}
    )
}
