/*
 * Shows the mute and fullscreen buttons over a playing trailer. TrailerPlayerControls fades them
 * in and out according to a visibility lambda, then delegates the drawing to
 * TrailerPlayerControlsContent. The window width class, read from the hosting activity, decides
 * whether the fullscreen button appears. The controls keep no state: each tap reports the negated
 * current flag, and the caller must pass the new isMuted or isFullScreen back before the icon
 * changes.
 */
package com.belroro.widget.compose.widget.trailers

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.belroro.R
import com.belroro.widget.compose.widget.noRippleClickable
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import com.belroro.widget.compose.theme.gradientStart
import com.belroro.widget.compose.theme.overlayColor
import com.belroro.widget.compose.widget.utils.findActivity

/**
 * isVisible is a lambda that is read during composition, so a change in its result takes effect
 * only when this composable recomposes.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun TrailerPlayerControls(
    isMuted: Boolean,
    isFullScreen: Boolean,
    modifier: Modifier,
    isVisible: () -> Boolean,
    onMuteToggle: (Boolean) -> Unit,
    onFullScreenToggle: (Boolean) -> Unit
) {

    val activity = LocalContext.current.findActivity()
    // With no activity, wwsc is null, which is not Compact, so the fullscreen button is hidden.
    val wwsc = activity?.let {
        calculateWindowSizeClass(it).widthSizeClass
    }

    // Keyed on the lambda's current result, so shouldShow always equals isVisible() at the latest
    // composition.
    val shouldShow = remember(isVisible()) { isVisible() }

    // Built once per slot from theme colours, darkening the video behind the buttons.
    val brush = remember {
        Brush.linearGradient(
            listOf(gradientStart, overlayColor.copy(alpha = 0.8f))
        )
    }

    // Changes in shouldShow fade the whole control layer in or out, not each button on its own.
    AnimatedVisibility(
        visible = shouldShow,
        enter = fadeIn(),
        exit = fadeOut(),
        modifier = modifier,
    ) {
        TrailerPlayerControlsContent(
            brush,
            wwsc,
            modifier = modifier,
            isMuted,
            onFullScreenToggle,
            onMuteToggle,
            isFullScreen,

            )
    }
}

/**
 * The controls over the video on [brush]: at the end edge the fullscreen toggle (compact widths
 * only) on top and the mute toggle at the bottom. Each toggle passes the requested new state.
 */
@Composable
private fun TrailerPlayerControlsContent(
    brush: Brush,
    widthSizeClass: WindowWidthSizeClass?,
    modifier: Modifier,
    isMuted: Boolean,
    onFullScreenToggle: (Boolean) -> Unit,
    onMuteToggle: (Boolean) -> Unit,
    isFullScreen: Boolean,
) {
    Box(
        modifier = modifier.background(brush),
        contentAlignment = Alignment.BottomEnd,
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(dimensionResource(R.dimen.base_padding_16)),
            horizontalAlignment = Alignment.End,
        ) {
            // The fullscreen toggle is offered only on compact widths; wider or unknown classes
            // show the mute toggle alone.
            if (widthSizeClass == WindowWidthSizeClass.Compact) {
                Image(
                    painter = painterResource(
                        if (isFullScreen) R.drawable.exitfull_screen_24px else R.drawable.full_screen_24px
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.btn_small))
                        .noRippleClickable { onFullScreenToggle(!isFullScreen) },
                    contentScale = ContentScale.Crop,
                )
            }
            // The weighted spacer fills the column's height, pinning the fullscreen toggle to the
            // top and the mute toggle to the bottom.
            Spacer(modifier = Modifier.weight(1f))
            // The icon follows isMuted, and a tap sends its negation; for example, with isMuted
            // true, onMuteToggle(false) is called.
            Image(
                painter = painterResource(if (isMuted) R.drawable.unmute_24px else R.drawable.mute_24px),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(R.dimen.btn_small))
                    .noRippleClickable { onMuteToggle(!isMuted) },
                contentScale = ContentScale.Crop,
            )
        }
    }
}
