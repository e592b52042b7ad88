/*
 * Wraps the profile data form in a full-size surface that manages the soft keyboard. Tapping the
 * surface hides the keyboard, and once the keyboard is reported hidden, an effect clears focus so
 * no text field stays focused. State and actions are passed unchanged to
 * SettingsProfileDataScreen.
 */
package com.belroro.compose.settings.profile.create.composables

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.belroro.compose.settings.profile.create.SettingsProfileDataActions
import com.belroro.compose.settings.profile.create.SettingsProfileDataState
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.surfaceColor
import com.belroro.widget.compose.widget.NoRippleSurface

/**
 * Create profile content.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SettingsProfileDataScreenContent(
    modifier: Modifier,
    state: SettingsProfileDataState,
    action: (SettingsProfileDataActions) -> Unit,
) {
    val deviceConfiguration = LocalDeviceConfig.current
    val isTablet = deviceConfiguration.isTablet

    val focusManager = LocalFocusManager.current
    // The controller can be null, hence the safe call in onClick below.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // This is read as composable state, so it changes whenever the keyboard shows or hides and
    // restarts the effect keyed on it.
    val isImeVisible = WindowInsets.isImeVisible

    // Clear the focus when the keyboard is hidden, remove the focus from the text field
    LaunchedEffect(isImeVisible) {
        // Only the hidden case acts, however the keyboard was dismissed; showing the keyboard
        // leaves focus alone.
        if (!isImeVisible) focusManager.clearFocus()
    }

    // Tapping the surface outside the fields hides the keyboard
    NoRippleSurface(
        modifier = modifier.fillMaxSize(),
        color = surfaceColor,
        onClick = {
            softwareKeyboardController?.hide()
        }
    ) {
        SettingsProfileDataScreen(state = state, action = action)
    }

}
