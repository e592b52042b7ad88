/*
 * Builds the onboarding screen from the video content and, only when the state flags registration
 * as visible, the overlay, turning every click into one action sent to the caller.
 */
package com.belroro.compose.onboarding.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.media3.common.util.UnstableApi

import com.belroro.compose.onboarding.OnBoardingScreenActions
import com.belroro.compose.onboarding.OnBoardingScreenState

@UnstableApi
@Composable
internal fun onBoardingScreenContent(
    modifier: Modifier?,
    state: OnBoardingScreenState,
    action: (OnBoardingScreenActions) -> Unit
) {
    onBoardingScreenNestedContent(
        modifier = modifier,
        isLoading = state.showLoadingIndicator,
        player = state.player
    ) { action(OnBoardingScreenActions.OnContinueClick) }

    // Emitted after the video content, so in a stacking parent the overlay draws over it. A tap on
    // the video and its continue button send the same action.
    if(state.registrationVisibility)
    onBoardingScreenOverlay(
        modifier = modifier,
        onContinueClick = { action(OnBoardingScreenActions.OnContinueClick) },
        onSkipClick = { action(OnBoardingScreenActions.OnSkipClick) }
    )
}
