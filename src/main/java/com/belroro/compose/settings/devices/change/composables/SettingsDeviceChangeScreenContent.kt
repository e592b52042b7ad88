package com.belroro.compose.settings.devices.change.composables

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.belroro.compose.settings.devices.change.SettingsDeviceChangeScreenState
import com.belroro.widget.compose.theme.ScreenBackgroundColor
import com.belroro.widget.compose.widget.NoRippleSurface
import valvovia.devicechange.ScreenSurfaceContent

/**
 * Inputs are read here and passed down to the surface content, which owns the text field and error
 * display.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SettingsDeviceChangeScreenContent(
    modifier: Modifier = Modifier,
    state: SettingsDeviceChangeScreenState,
    action: (SettingsDeviceChangeAction) -> Unit,
) {
    val configuration = LocalConfiguration.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val isKeyboardOpen = WindowInsets.isImeVisible
    // Error flag survives recomposition but, being plain remember, resets on configuration change.
    val errorState = remember { mutableStateOf(false) }
    val newName = state.newDeviceName
    // The new name must be non-blank, at most 20 characters and differ from the saved one
    val isInputValid = newName.isNotBlank() && newName.length <= 20 && newName != state.savedDeviceName

    // When the keyboard closes (for example by the back gesture), focus is cleared so the field
    // does not stay focused without a keyboard. Keyed on isKeyboardOpen, so this reruns on every
    // show or hide.
    LaunchedEffect(isKeyboardOpen) {
        if (!isKeyboardOpen) focusManager.clearFocus()
    }

    // Tapping the background hides the keyboard, and the effect above then clears focus.
    NoRippleSurface(
        modifier = modifier.fillMaxSize(),
        color = ScreenBackgroundColor,
        onClick = { keyboardController?.hide() },
        bodyContent = ScreenSurfaceContent(action, configuration, state, errorState, isInputValid)
    )
}
