/*
 * Shows a feature banner's still picture with its content. While the visibility tracker reports
 * the banner visible, it feeds the view model's asset event channel a simulated playback: one
 * Duration, then a Progress every 10 ms, then End. Visibility lives in state that restarts the
 * effect each time it flips. The played position is saveable, so playback picks up where it
 * stopped. Taps go out through action.
 */
package com.belroro.compose.showcases.feature

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.belroro.widget.compose.widget.noRippleClickable
import com.belroro.entity.ShowcaseFeatureBannerEntity
import com.belroro.widget.compose.theme.localDeviceConfig
import com.belroro.widget.compose.widget.video_asset.AssetEvents
import com.belroro.widget.compose.widget.utils.VisibilityTrackerWithThreshold
import kotlinx.coroutines.delay

@Composable
internal fun ShowcaseFeatureBannerStandard(
	model: ShowcaseFeatureBannerEntity,
	style: ShowcaseFeatureStyle,
	index: Int,
	action: (ShowcaseFeatureAction) -> Unit,
	modifier: Modifier = Modifier,
	videoAssetListener: ShowcaseFeatureViewModel,
) {
	val isLandscape = localDeviceConfig().current.isLandscape
	// Starts false, so nothing plays until the tracker's callback first reports the banner
	// visible.
	val isVisible = remember { mutableStateOf(false) }
	// Not reset when the effect is cancelled because the banner left view, so the next visible
	// spell continues from the last step. Only a finished run sets it back to 0.
	val position = rememberSaveable { mutableLongStateOf(0L) }

	// While the banner is visible, report a simulated playback progress in 10 ms steps
	LaunchedEffect(isVisible.value) {
		if (isVisible.value) {
			videoAssetListener.assetEventChannel.trySend(AssetEvents.Duration(model.showDuration))

			// With showDuration 30, Progress goes out for 0, 10, 20 and 30, and position 40 ends
			// the loop. A negative duration sends no Progress at all, only Duration and End.
			while (position.longValue <= model.showDuration) {
				videoAssetListener.assetEventChannel.trySend(AssetEvents.Progress(position.longValue))
				position.longValue += 10L
				delay(10L)
			}

			position.longValue = 0L
			videoAssetListener.assetEventChannel.trySend(AssetEvents.End)
		}
	}

	// Writes into isVisible, which restarts the effect above on each change.
	VisibilityTrackerWithThreshold(
		0.5f,
		{ visible -> isVisible.value = visible },
		true
	) {
		ShowcaseFeatureBannerStandardContent(
			modifier,
			style,
			action,
			model,
			index,
			isLandscape
		)
	}
}

/**
 * The banner's still picture (horizontal in landscape, vertical otherwise) with its content over
 * it; a tap anywhere reports the banner with its index.
 */
@Composable
private fun ShowcaseFeatureBannerStandardContent(
	modifier: Modifier,
	style: ShowcaseFeatureStyle,
	action: (ShowcaseFeatureAction) -> Unit,
	model: ShowcaseFeatureBannerEntity,
	index: Int,
	isLandscape: Boolean,
) {
	Box(
		modifier = modifier
			.clip(style.shape())
			.noRippleClickable { action(ShowcaseFeatureAction.OnBannerClick(model, index)) },
		contentAlignment = Alignment.TopStart
	) {
		AsyncImage(
			model = if (isLandscape) model.assets.hValvoroFeatured else model.assets.vValvoroFeatured,
			contentDescription = null,
			modifier = Modifier.fillMaxSize(),
			contentScale = ContentScale.Crop,
		)
		BannerContent(model, style, action, index, Modifier.fillMaxSize())
	}
}
