/*
 * Drives a screen for binding a TV with a one-time code. It gets a Hilt view model, shows its
 * state, and sends user actions back to it. A code passed in at construction follows the same
 * steps as a fully typed code: it is stored on the model, shown in the input, and then handled in
 * the model's coroutine scope. The applyStatusBarPadding argument both pads the layout and decides
 * which router the back action closes.
 */
package com.belroro.compose.settings.bindtv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.belroro.compose.settings.bindtv.composables.SettingsBindTvScreenContent
import com.belroro.navigation.BaseScreen
import com.belroro.widget.compose.widget.utils.statusBarPadding
import com.github.terrakok.modo.ExperimentalModoApi
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@Parcelize
class SettingsBindTvScreen(
    val code: String = "",
    val applyStatusBarPadding: Boolean = false,
) : BaseScreen(SettingsBindTvScreen::class) {

    @ExperimentalModoApi
    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val model = hiltViewModel<SettingsBindTvViewModel>()

        val state by model.state.collectAsState()

        // Screen-scoped effect: applies the launch arguments and handles a code passed in
        LaunchedScreenEffect {
            // The back action reads this later to choose mainRouter over settingsRouter.
            model.openedFromMain = applyStatusBarPadding
            model.updateState { copy(isFullscreen = applyStatusBarPadding) }

            if (code.isNotEmpty()) {
                // The code is stored on the model before handleCode is launched, matching the
                // typed-entry path below.
                model.code = code
                model.updateState { copy(otpText = code) }
                // DialogResolver.dismiss() puts up the loading overlay.
                model.dialogResolver.dismiss()
                // Launching in viewModelScope ties handling to the view model's lifetime rather
                // than this composable's.
                model.viewModelScope.launch {
                    model.handleCode(code)
                }
            }
        }

        // Padding is added only when the flag is true; otherwise the caller's modifier is passed
        // through unchanged.
        val screenModifier = if (applyStatusBarPadding.not()) {
            modifier
        } else {
            modifier.statusBarPadding()
        }

        SettingsBindTvScreenContent(
            state = state,
            action = { action ->
                when (action) {
                    SettingsBindTvScreenAction.OnBackClick -> {
                        if (model.openedFromMain) {
                            model.mainRouter.close()
                        } else {
                            model.settingsRouter.close()
                        }
                    }

                    is SettingsBindTvScreenAction.OnOtpChanged -> {
                        model.updateState {
                            // Each edit clears the previous error text, so a stale error does not
                            // stay visible while the user types again.
                            copy(otpText = action.value, otpErrorText = "")
                        }

                        // Partial input only updates the text; handling starts once the input
                        // reports that it is filled.
                        if (action.isFilled) {
                            model.code = action.value
                            // DialogResolver.dismiss() puts up the loading overlay.
                            model.dialogResolver.dismiss()
                            model.viewModelScope.launch {
                                model.handleCode(action.value)
                            }
                        }
                    }
                }
            },
            modifier = screenModifier
        )
    }
}
