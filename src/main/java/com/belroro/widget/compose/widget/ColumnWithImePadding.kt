/*
 * A column that keeps its content clear of the soft keyboard by adding an animated spacer at its
 * bottom and scrolling when the keyboard shows. It measures the window height once, then records
 * the column's first measured height and the first nonzero navigation bar inset. Subtracting both
 * gives the room below the column that the keyboard can fill before it overlaps. Only the part of
 * the keyboard inset beyond that room becomes spacer height. The preview wraps an empty theme.
 */
package com.belroro.widget.compose.widget

import android.os.Build
import android.util.DisplayMetrics
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.window.layout.WindowMetricsCalculator
import com.belroro.widget.compose.theme.ThemeProvider
import com.belroro.widget.compose.widget.utils.findActivity

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ColumnWithImePadding(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    fraction: Float = 1f,
    content: @Composable ColumnScope.() -> Unit
) {
    val activity = LocalContext.current.findActivity()
    val density = LocalDensity.current
    val fullScreenHeight = remember(activity, density) {
        // On API 30 and above with an activity, the height comes from the current window bounds.
        // Otherwise it comes from the default display's real metrics, whose height stays 0 when no
        // activity is found.
        val displayHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && activity != null) {
            with(density) {
                WindowMetricsCalculator.getOrCreate()
                    .computeCurrentWindowMetrics(activity).bounds.height().toDp()
            }
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            activity?.windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
            with(density) {
                displayMetrics.heightPixels.toDp()
            }
        }
        displayHeight
    }
    // A value of 0.dp means not measured yet. After the first nonzero value it is never updated,
    // so the growing spacer cannot feed back into imePadding.
    var collapsedHeight by remember { mutableStateOf(0.dp) }
    // Like collapsedHeight, 0.dp means unset, and only the first nonzero inset is kept.
    var navigationBarHeight by remember { mutableStateOf(0.dp) }
    val scrollState = rememberScrollState()
    // Screen height left below the column, which the IME covers before the column itself
    val imePadding by remember(fullScreenHeight, collapsedHeight, navigationBarHeight) {
        derivedStateOf {
            // Example: an 800dp screen minus a 500dp column minus a 48dp bar leaves 252dp, so a
            // 300dp keyboard inset yields a 48dp spacer.
            fullScreenHeight - collapsedHeight - navigationBarHeight
        }
    }
    val isVisible = WindowInsets.isImeVisible
    val imeBottom = WindowInsets.ime.asPaddingValues().calculateBottomPadding()
    val navigationBarBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // Keyed on maxValue so the scroll reruns as the spacer enlarges the scroll range. For example,
    // with fraction 0.5 and a 200px range, it targets 100px.
    LaunchedEffect(isVisible, scrollState.maxValue) {
        if (isVisible) {
            scrollState.animateScrollTo(
                (scrollState.maxValue * fraction).toInt(), animationSpec = SpringSpec()
            )
        }
    }
    LaunchedEffect(navigationBarBottom) {
        // Later inset changes, including a drop to zero, are ignored once a height is stored.
        if (navigationBarHeight == 0.dp && navigationBarBottom != 0.dp) {
            navigationBarHeight = navigationBarBottom
        }
    }

    // The size callback records only the first nonzero height, before any spacer is added.
    Column(
        modifier = modifier
            .onSizeChanged { if (collapsedHeight == 0.dp) collapsedHeight = with(density) { it.height.toDp() } }
            .verticalScroll(scrollState, true, reverseScrolling = true),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
    ) {
        content()
        // Clamped so that when the keyboard fits in the room below, no padding is added.
        val targetPadding = (imeBottom - imePadding).coerceAtLeast(0.dp)
        val bottom by animateDpAsState(
            targetValue = targetPadding,
            label = "Ime Padding Animation",
            animationSpec = tween(durationMillis = 300),
        )
        // Placed after the content so the extra height lands at the bottom.
        Spacer(Modifier.height(bottom))
    }
}

@[Composable]
private fun ColumnWithImePaddingPreview() {
    ThemeProvider(darkTheme = false) {}
}
