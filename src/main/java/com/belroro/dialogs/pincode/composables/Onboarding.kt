package com.belroro.dialogs.pincode.composables

import com.belroro.dialogs.pincode.ScreenAction
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.dialogs.pincode.ScreenState
import com.belroro.widget.compose.theme.backgroundColor

@Composable
fun Onboarding(
    state: ScreenState.OnBoarding,
    actions: (ScreenAction) -> Unit,
    modifier: Modifier
) {
    Surface(modifier, color = backgroundColor) {
        with(state) {
            // Only the background surface is drawn until title, subtitle and skip text are all
            // non-empty.
            if (title.isNotEmpty() && subtitle.isNotEmpty() && skipText.isNotEmpty()) {
                // Repay is turned off, so its text is just a single space. Both gradient colours
                // are darkened before use.
                OnboardingScreen(
                    title = title,
                    subtitle = subtitle,
                    repayText = " ",
                    skipText = skipText,
                    image = icon,
                    gradient = Gradient(
                        listOf(
                            startGradient.darken(),
                            endGradient.darken()
                        )
                    ),
                    isDarkTheme = isDarkTheme,
                    withRepay = false,
                    onSkipClick = { actions(ScreenAction.OnboardingSkip) },
                    onActionClick = { actions(ScreenAction.OnboardingComplete) },
                )
            }
        }
    }
}
