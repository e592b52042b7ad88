/*
 * Builds the onboarding screen as a full-size surface in the background colour, holding a centered
 * box that hands the given state and action callback unchanged to onBoardingScreenContent, plus a
 * light-theme device preview.
 */
package com.belroro.compose.onboarding.composables

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.media3.common.util.UnstableApi

import com.belroro.compose.onboarding.OnBoardingScreenActions
import com.belroro.compose.onboarding.OnBoardingScreenState
import com.belroro.widget.compose.theme.BackgroundColor

/**
 * Marking the function with this media3 opt-in annotation passes the opt-in requirement on to its
 * callers.
 */
@UnstableApi
@Composable
fun OnBoardingScreen(state: OnBoardingScreenState, action: (OnBoardingScreenActions) -> Unit) {
    Surface(
        modifier = Modifier,
        color = BackgroundColor,
        content = {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.fillMaxSize().safeDrawingPadding(),
            ) {
                // The content draws the overlay on top of the video when registration is shown.
                onBoardingScreenContent(
                    modifier = null,
                    state = state,
                    action = action,
                )
            }
        }
    )
}


@Composable
@Preview(
    device = "id:Pixel_8_Pro",
    showSystemUi = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
)
fun OnBoardingScreenPreview() {
    // Empty state and a no-op callback let the preview render without real data; its interactions
    // do nothing.
    OnBoardingScreen(
        state = OnBoardingScreenState.EMPTY,
        action = {}
    )
}
