package com.belroro.widget.compose.widget.trailers

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import com.belroro.widget.compose.theme.gradientStart
import com.belroro.widget.compose.theme.overlayColor
import com.belroro.widget.compose.widget.utils.findActivity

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
    // Null when no activity is found in the context, so the content must accept a missing width
    // class.
    val wwsc = activity?.let {
        calculateWindowSizeClass(it).widthSizeClass
    }

    // isVisible is read during composition, so visibility changes only when this composable
    // recomposes. Keying on the result recomputes the value on each change.
    val shouldShow = remember(isVisible()) { isVisible() }

    // Built once from theme colors, so it need not follow any parameter.
    val brush = remember {
        Brush.linearGradient(
            listOf(gradientStart, overlayColor.copy(alpha = 0.8f))
        )
    }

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
