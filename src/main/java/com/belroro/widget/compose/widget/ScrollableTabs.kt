/*
 * Draws a strip of tabs on a colored surface and declares a shared tween for tab animations. The
 * surface supplies the background and content colors. Inside it, a box padded horizontally by
 * edgePadding stacks the tabs, then the optional divider, then the optional indicator, which gets
 * the selected index.
 */
package com.belroro.widget.compose.widget

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.UiComposable
import androidx.compose.ui.unit.Dp

/**
 * A 250 ms float tween with FastOutSlowInEasing; nothing in this file reads it.
 */
val scrollTabAnimationSpec: TweenSpec<Float> = tween(
        durationMillis = 250,
        easing = FastOutSlowInEasing
)


@Composable
@UiComposable
fun ScrollableTabs(
        selectedTabIndex: Int,
        modifier: Modifier?,
        backgroundColor: Color,
        contentColor: Color = contentColorFor(backgroundColor),
        edgePadding: Dp,
        alignment: Alignment?,
        indicator: (@Composable @UiComposable (selectedTabIndex: Int) -> Unit)?,
        divider: (@Composable @UiComposable () -> Unit)?,
        tabs: @Composable @UiComposable () -> Unit
) {

    // A null modifier falls back to the plain Modifier, and a null alignment falls back to
    // TopStart below.
    Surface(modifier = modifier ?: Modifier,
            color = backgroundColor, contentColor = contentColor) {
        Box(modifier = Modifier.padding(horizontal = edgePadding),
                contentAlignment = alignment ?: Alignment.TopStart) {
            // Box children draw in call order, so the divider draws over the tabs and the
            // indicator over both.
            tabs()
            divider?.invoke()
            indicator?.invoke(selectedTabIndex)
        }
    }
}
