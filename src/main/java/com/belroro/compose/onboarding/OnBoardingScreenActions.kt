/*
 * Lists the three user clicks the onboarding screen reports to its view model.
 */
package com.belroro.compose.onboarding

sealed interface OnBoardingScreenActions {
    data object OnSkipClick : OnBoardingScreenActions
    data object OnContinueClick : OnBoardingScreenActions
    data object OnVideoClick : OnBoardingScreenActions
}
