package com.belroro.widget.compose.widget

import com.belroro.R

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.belroro.widget.compose.theme.gradientEnd
import com.belroro.widget.compose.theme.gradientStart
import com.belroro.widget.compose.widget.utils.clickableRippleBounds
import com.belroro.widget.compose.widget.utils.findActivity

/**
 * A composable function that displays the trailer player controls.
 *
 * It shows a set of icons for fullscreen mode and mute/unmute functionality.
 * The fullscreen icon is only shown on compact window widths.
 * The visibility of these controls is dictated by the `isVisible` lambda.
 *
 *
 * @param isFullScreen True if the player is currently in fullscreen mode.
 * @param isMuted True if the media is currently muted.
 * @param modifier Modifier for this composable.
 * @param isVisible A lambda function that determines if the controls should be visible.
 * @param onMuteToggle A callback triggered when the mute button is clicked.
 * @param onFullScreenToggle A callback triggered when the fullscreen button is clicked.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun TrailerPlayerControls(
    isFullScreen: Boolean,
    isMuted: Boolean,
    modifier: Modifier,
    isVisible: () -> Boolean,
    onMuteToggle: (Boolean) -> Unit,
    onFullScreenToggle: (Boolean) -> Unit
) {

    val context = LocalContext.current
    // findActivity can return null, leaving windowClass null; null never equals Compact, so the
    // fullscreen icon is then hidden.
    val windowClass =
        context.findActivity()?.let { calculateWindowSizeClass(activity = it).widthSizeClass }

    // isVisible is read during composition and its result is the remember key, so visible is
    // recomputed each time the lambda's answer changes.
    val visible = remember(isVisible()) { isVisible() }
    // The gradient colors are static, so the brush is created once.
    val backgroundBrush = remember {
        Brush.verticalGradient(
            listOf(gradientStart, gradientEnd)
        )
    }
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Box(
            modifier = modifier.background(backgroundBrush),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(
                        top = dimensionResource(R.dimen.base_padding_16),
                        end = dimensionResource(R.dimen.base_padding_16),
                        bottom = dimensionResource(R.dimen.base_padding_16)
                    ),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The fullscreen toggle is offered only on compact window widths; wider windows
                // show just the mute button.
                if (windowClass == WindowWidthSizeClass.Compact) {
                    // Keyed on isFullScreen, so the drawable is re-derived whenever the flag
                    // changes; nothing else writes to this state.
                    val fullScreenIcon = remember(isFullScreen) {
                        mutableIntStateOf(if (isFullScreen) R.drawable.exitfull_screen_24px else R.drawable.full_screen_24px)
                    }
                    Image(
                        painter = painterResource(
                            fullScreenIcon.intValue
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.btn_small))
                            .noRippleClickable {
                                // The callback receives the requested new state, not the current
                                // one. The icon changes only after the caller passes back an
                                // updated isFullScreen.
                                onFullScreenToggle(!isFullScreen)
                            },
                        contentScale = ContentScale.Crop,
                    )
                }
                // The weighted spacer takes the leftover height, pinning the mute button to the
                // bottom whether or not the fullscreen icon is present.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(
                        if (isMuted) R.drawable.unmute_24px else R.drawable.mute_24px
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.btn_small))
                        .noRippleClickable {
                            // As with fullscreen, the requested state is passed, and the icon
                            // follows only when the caller updates isMuted.
                            onMuteToggle(!isMuted)
                        },
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}


/**
 * The fullscreen icon appears here only if the preview context resolves to an activity with a
 * compact width.
 */
@Preview(showBackground = true)
@Composable
fun TrailerPlayerControlsPreview() {
    TrailerPlayerControls(
        isFullScreen = false,
        isMuted = false,
        modifier = Modifier.fillMaxSize(),
        isVisible = { true },
        onMuteToggle = {},
        onFullScreenToggle = {}
    )
}
