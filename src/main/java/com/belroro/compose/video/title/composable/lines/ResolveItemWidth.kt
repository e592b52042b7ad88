/*
 * Works out one card's width so that itemsInRow cards, the gaps between them and the row's padding
 * on both sides fill the window width.
 */
package com.belroro.compose.video.title.composable.lines

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belroro.compose.video.title.composable.defaultPadding

@Composable
internal fun calculateItemWidth(
    itemsInRow: Int,
    horizontalPaddings: Dp = 0.dp,
): Dp {
    // Zero or negative counts return horizontalPaddings unchanged, which avoids dividing by zero.
    if (itemsInRow < 1) return horizontalPaddings
    val density = LocalDensity.current
    val currentWindowInfo = LocalWindowInfo.current
    val lazyRowPaddings = defaultPadding()

    val screenWidth = with(density) {
        currentWindowInfo.containerSize.width.toDp()
    }
    val spaceBetweenElements = dimensionResource(com.belroro.uikit.R.dimen.horizontal_margin)
    val spaceForElements = screenWidth - lazyRowPaddings * 2
    val spaceInBetween = spaceBetweenElements * (itemsInRow - 1)

    // For example, with a 400dp window, 16dp padding, 8dp spacing and 2 items: (400 − 32 − 8) / 2
    // = 180dp.
    return (spaceForElements - spaceInBetween) / itemsInRow
}
