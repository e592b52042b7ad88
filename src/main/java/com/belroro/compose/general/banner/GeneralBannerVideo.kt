/*
 * Shows one pager page of a banner as a video with an overlay on top, and turns a tap on the page
 * into a banner-click action carrying the banner model and its page index. The video autoplays
 * only while the pager is not scrolling, and its length, position and end go straight to the
 * caller's callbacks. A preview draws it with an empty banner.
 */
package com.belroro.compose.general.banner

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.belroro.entity.AssetWithVideoEntity
import com.belroro.entity.GeneralBannerEntity
import com.belroro.mvvm.general.GeneralBannerAction
import com.belroro.widget.compose.widget.noRippleClickable
import com.belroro.widget.compose.widget.video_asset.AssetWithVideo

/**
 * PagerState is read only for its scroll flag, and the same index goes to the click action, the
 * video and the overlay.
 */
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
    // Holds the latest scroll flag: the video pauses while the pager scrolls and plays again after.
    val isScrolling by rememberUpdatedState(pagerState.isScrollInProgress)

    // The lambda captures model and index, so a tap reports the banner this composition was given.
    val onClick: () -> Unit = { action(GeneralBannerAction.OnBannerClick(model, index)) }
    // The click handler is on the outer container, so taps on the video or overlay that no child
    // handles fire onClick.
    Box(
        modifier = modifier.noRippleClickable(onClick),
        contentAlignment = Alignment.Center
    ) {
        // The video reports its length once ready, its position while playing, and its end; a
        // failed video ends like a finished one.
        AssetWithVideo(
            asset = AssetWithVideoEntity(
                model.assets.hValvoroFeatured,
                model.assets.vValvoroFeatured,
                model.assets.hVideoAsset,
                model.assets.vVideoAsset,
            ),
            modifier = Modifier.fillMaxSize(),
            index = index,
            autoPlay = !isScrolling,
            onPositionChange = bannerShowProgress,
            onDurationChange = bannerShowDuration,
            onEnded = onVideoEnd,
        )
        // Declared after the video, so it is drawn above it and fills the same area.
        GeneralBannerOverlay(
            model = model,
            action = action,
            index = index,
            modifier = Modifier.fillMaxSize()
        )
    }
}

@Preview(device = "spec:width=411dp,height=891dp", showSystemUi = true)
@Composable
internal fun GeneralBannerVideoPreview() {
    // Uses a three-page pager state and no-op callbacks, so the preview records nothing.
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
