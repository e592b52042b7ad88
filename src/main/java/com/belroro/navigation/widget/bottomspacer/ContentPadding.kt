/*
 * Derives bottom spacing that clears the system navigation bar, plus an extra amount supplied
 * through LocalContentPadding. The spacer, the modifier and the PaddingValues builder each add the
 * bottom navigation bar inset to that local amount, so content placed with any of them ends above
 * both.
 */
package com.belroro.navigation.widget.bottomspacer

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Defaults to zero, so when no value is provided the helpers add only the navigation bar inset.
 */
val LocalContentPadding = compositionLocalOf { 0.dp }

@Composable
fun BottomSpacerInset(modifier: Modifier = Modifier) {
    val insets =
        WindowInsets.navigationBars
            .only(WindowInsetsSides.Bottom)
    // Modifier.size sets both width and height to the sum; for example, a 24dp inset plus 16dp of
    // local padding gives a 40dp square.
    Spacer(
        modifier =
            modifier.size(
                insets.asPaddingValues().calculateBottomPadding() +
                    LocalContentPadding.current,
            ),
    )
}

@Composable
fun Modifier.bottomContentPadding() =
    this
        .navigationBarsPadding()
        .padding(bottom = LocalContentPadding.current)

/**
 * Applies the one value to all four sides, and contentPadding then still adds the local padding
 * and the inset to the bottom.
 */
@Composable
fun rememberContentPadding(padding: Dp = 0.dp) =
    contentPadding(start = padding, top = padding, end = padding, bottom = padding)

@Composable
fun contentPadding(
    start: Dp = 0.dp,
    top: Dp = 0.dp,
    end: Dp = 0.dp,
    bottom: Dp = 0.dp,
): PaddingValues {
    val insets =
        WindowInsets.navigationBars
            .only(WindowInsetsSides.Bottom)

    // The bottom edge also covers the local content padding and the navigation bar inset.
    return PaddingValues(
        start = start,
        top = top,
        end = end,
        bottom = bottom +
            LocalContentPadding.current +
            insets.asPaddingValues().calculateBottomPadding(),
    )
}
