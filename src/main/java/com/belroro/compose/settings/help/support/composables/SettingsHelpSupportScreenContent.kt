/*
 * Hosts the help-and-support screen. It reads the software keyboard, focus manager and device
 * configuration from composition locals. It fills the given space with a background surface and
 * passes state and the action callback down to SettingsHelpSupportScreen. It also registers a
 * visual-media picker whose result is turned into an OnImageSelected action through the same
 * callback.
 */
package com.belroro.compose.settings.help.support.composables

import androidx.compose.ui.graphics.RectangleShape
import com.belroro.compose.settings.help.support.SettingsHelpSupportScreenAction
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp

import com.belroro.compose.settings.help.support.SettingsHelpSupportScreenState
import com.belroro.widget.compose.theme.BackgroundColor
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.NoRippleSurface

@Composable
internal fun SettingsHelpSupportScreenContent(
    modifier: Modifier,
    state: SettingsHelpSupportScreenState,
    action: (SettingsHelpSupportScreenAction) -> Unit,
    forceShowBackButton: Boolean
) {
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val config = LocalDeviceConfig.current
    // Keyed on action so the result callback is rebuilt only when a new action lambda arrives,
    // rather than on every recomposition.
    val resultPicker: (Uri?) -> Unit = remember(action) {
        { uri: Uri? ->
            action.invoke(SettingsHelpSupportScreenAction.OnImageSelected(uri))
        }
    }
    // PickVisualMedia delivers a null Uri when the user backs out of the picker, and that null is
    // forwarded unchanged in OnImageSelected.
    val getContent = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = resultPicker
    )
    NoRippleSurface(
        modifier.fillMaxSize(),
        RectangleShape,
        BackgroundColor,
        Color.Transparent,
        0.dp,
        // A tap outside the inputs drops focus and hides the keyboard
        remember(softwareKeyboardController, focusManager) { {
            focusManager.clearFocus()
            // The keyboard controller can be absent, in which case only focus is cleared.
            softwareKeyboardController?.hide()
        } },
    ) {
        // The wide layout is chosen purely from the device config's tablet flag, so the same state
        // renders in either layout.
        SettingsHelpSupportScreen(
            state = state,
            action = action,
            isWideLayout = config.isTablet,
        )
    }
}
