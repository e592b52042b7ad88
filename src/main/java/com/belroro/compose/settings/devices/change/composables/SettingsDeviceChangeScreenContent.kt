/*
 * Renders the screen for renaming or deleting one device from a state object, and reports every
 * user input through one action callback; the only data it holds itself is a save-button flag.
 * SettingsDeviceChangeScreenContent gathers the composition locals and derived values, then hands
 * them to ScreenSurfaceContent, which lays out the header, picture, last-use line, name field and
 * buttons. The keyboard and focus are linked: a tap on the background hides the keyboard, and the
 * keyboard closing clears focus from the name field. The save button appears after the field is
 * first focused and is enabled only for a valid new name.
 */
package com.belroro.compose.settings.devices.change.composables

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belroro.R
import com.belroro.compose.settings.devices.change.SettingsDeviceChangeScreenAction
import com.belroro.compose.settings.devices.change.SettingsDeviceChangeScreenState
import com.belroro.widget.compose.theme.AccentColor
import com.belroro.widget.compose.theme.AppTextSelectionColors
import com.belroro.widget.compose.theme.BorderColor
import com.belroro.widget.compose.theme.ScreenBackgroundColor
import com.belroro.widget.compose.theme.SecondaryTextColor
import com.belroro.widget.compose.theme.TextColor
import com.belroro.widget.compose.theme.inputText
import com.belroro.widget.compose.widget.LoadImageBy
import com.belroro.widget.compose.widget.NoRippleSurface
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.buttons.GhostButton
import com.belroro.widget.compose.widget.buttons.PrimaryButton
import kotlin.text.Typography

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SettingsDeviceChangeScreenContent(
    modifier: Modifier = Modifier,
    state: SettingsDeviceChangeScreenState,
    action: (SettingsDeviceChangeScreenAction) -> Unit,
) {
    // Read here and passed down so the device picture can size itself from the screen height.
    val configuration = LocalConfiguration.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Reading this recomposes the function when the soft keyboard appears or disappears, which
    // restarts the effect below.
    val isKeyboardOpen = WindowInsets.isImeVisible
    // Set once the name field is first focused; the save button shows from then on. Being plain
    // remember, it resets on configuration change.
    val saveVisible = remember { mutableStateOf(false) }
    // With a saved name of Kitchen, the name Kitchen fails the check below, a 21-character name
    // fails, and Kitchen 2 passes; a blank name never passes.
    val newName = state.newDeviceName
    // The new name must be non-blank, at most 20 characters and differ from the saved one
    val isInputValid = newName.isNotBlank() && newName.length <= 20 && newName != state.savedDeviceName

    // Runs on first composition and again each time the keyboard state flips. When the keyboard
    // has closed, by the background tap or any other way, the field loses focus, so the cursor
    // does not stay in a field that has no keyboard.
    LaunchedEffect(isKeyboardOpen) {
        if (!isKeyboardOpen) focusManager.clearFocus()
    }

    // A tap anywhere on the background hides the keyboard, which in turn triggers the focus
    // clearing above; the safe call skips this when no keyboard controller is provided.
    NoRippleSurface(
        modifier = modifier.fillMaxSize(),
        color = ScreenBackgroundColor,
        onClick = { keyboardController?.hide() },
    ) {
        // The flag goes down as MutableState, not as a plain value, so the name field can switch
        // it on while the remembered storage stays in the parent.
        ScreenSurfaceContent(action, configuration, state, saveVisible, isInputValid)
    }
}

/**
 * The header, the device picture and insights, the name field and the save and delete buttons.
 */
@Composable
private fun ScreenSurfaceContent(
    action: (SettingsDeviceChangeScreenAction) -> Unit,
    configuration: Configuration,
    state: SettingsDeviceChangeScreenState,
    saveVisible: MutableState<Boolean>,
    isInputValid: Boolean,
) {
    // Fills the whole surface so the weighted spacer further down has height to take.
    Column(horizontalAlignment = CenterHorizontally, modifier = Modifier.fillMaxSize()) {
        // The back arrow only sends OnBackClick; the screen does not navigate on its own.
        SettingsHeader(
            onClick = { action(SettingsDeviceChangeScreenAction.OnBackClick) },
            title = stringResource(id = R.string.settings_header_device),
            showIcon = true,
        )

        // The device picture's height is 12% of the screen height, with a 1.25 ratio.
        UrlImage(
            url = state.iconUrl,
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.padding_default),
                    top = dimensionResource(id = R.dimen.margin_padding_36dp),
                    end = dimensionResource(id = R.dimen.padding_default),
                )
                .height(configuration.screenHeightDp.dp * 0.12f)
                .aspectRatio(1.25f, true),
            contentScale = ContentScale.Crop,
            by = LoadImageBy.ORIGINAL,
        )

        // The current device gets a fixed text; any other device shows when it was last used.
        Text(
            text = if (state.isCurrentDevice) {
                // In this branch lastUseDate is not read.
                stringResource(id = R.string.settings_devices_item_current_device)
            } else {
                // lastUseDate is put into the string resource's format argument as given; a long
                // result is cut to one line with an ellipsis.
                stringResource(id = R.string.settings_devices_item_when, state.lastUseDate)
            },
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.padding_default),
                    top = dimensionResource(id = R.dimen.padding_default),
                    end = dimensionResource(id = R.dimen.padding_default),
                )
                .fillMaxWidth(),
            color = SecondaryTextColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // The app's selection colours apply only to the name field inside this block.
        CompositionLocalProvider(LocalTextSelectionColors provides AppTextSelectionColors) {
            // The field is controlled: it shows state.newDeviceName, and each edit only sends
            // OnUpdateDeviceName. Typed text appears only when a new state carrying that name
            // comes back.
            OutlinedTextField(
                value = state.newDeviceName,
                onValueChange = { action(SettingsDeviceChangeScreenAction.OnUpdateDeviceName(it)) },
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.padding_default),
                        top = dimensionResource(id = R.dimen.padding_large),
                        end = dimensionResource(id = R.dimen.padding_default),
                    )
                    .fillMaxWidth()
                    .onFocusChanged {
                        // Never reset: once focused, the save button stays.
                        if (it.isFocused) saveVisible.value = true
                    },
                textStyle = Typography.inputText.copy(textAlign = TextAlign.Center),
                placeholder = {
                    Text(
                        text = stringResource(id = R.string.settings_devices_change_edit_hint),
                        modifier = Modifier.fillMaxWidth(),
                        color = TextColor,
                        textAlign = TextAlign.Center,
                    )
                },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.corner_radius_field)),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = AccentColor.copy(alpha = 0.64f),
                    unfocusedBorderColor = BorderColor,
                    disabledBorderColor = TextColor.copy(alpha = 0.4f),
                    errorBorderColor = TextColor.copy(alpha = 0.4f),
                ),
            )
        }

        // Takes all the height left below the field, so the button column is pushed to the bottom
        // of the screen.
        Spacer(modifier = Modifier.weight(1f, true))

        // Spaced by the default padding, so both buttons stack with a gap; when neither shows, the
        // column is empty.
        Column(
            horizontalAlignment = CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.padding_default)),
            modifier = Modifier.padding(dimensionResource(id = R.dimen.padding_default)),
        ) {
            // Shown after the first focus, enabled only while the name passes the validity check.
            if (saveVisible.value) {
                // The click carries no name; the name to save is the newDeviceName last sent
                // through OnUpdateDeviceName.
                PrimaryButton(
                    text = stringResource(id = R.string.btn_default_save),
                    onClick = { action(SettingsDeviceChangeScreenAction.OnUpdateDeviceClick) },
                    enabled = isInputValid,
                )
            }
            // Depends only on canDeleteDevice, not on focus or input, so this button can show
            // without the save button.
            if (state.canDeleteDevice) {
                GhostButton(
                    text = stringResource(id = R.string.settings_devices_change_btn_delete),
                    onClick = { action(SettingsDeviceChangeScreenAction.OnDeleteDeviceClick) },
                )
            }
        }
    }
}
