/*
 * Renders a device settings screen where the user can rename or delete a device: a header with a
 * back action, the device image, a line naming the detected device, a name field, and a bottom
 * block of buttons. The composable does not own the device name. Every keystroke and button press
 * is sent to the caller as a SettingsDeviceChangeScreenAction, and the field shows only what the
 * caller passes back in state.newDeviceName. The only local state is a flag that shows the update
 * button once the field has gained focus. The on-screen keyboard's visibility is also read: it
 * clears focus when the keyboard closes and enlarges the bottom padding on phones.
 */
package com.belroro.compose.settings.devices.change.composables

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belroro.R
import com.belroro.compose.settings.devices.change.SettingsDeviceChangeScreenAction
import com.belroro.compose.settings.devices.change.SettingsDeviceChangeScreenState
import com.belroro.widget.compose.theme.AccentColor
import com.belroro.widget.compose.theme.AppTextSelectionColors
import com.belroro.widget.compose.theme.BackgroundColor
import com.belroro.widget.compose.theme.BorderColor
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.TextColor
import com.belroro.widget.compose.theme.inputText
import com.belroro.widget.compose.widget.ColumnWithImePadding
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.LoadImageBy
import com.belroro.widget.compose.widget.NoRippleSurface
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.buttons.GhostButton
import com.belroro.widget.compose.widget.buttons.PrimaryButton
import com.belroro.widget.compose.widget.layouts.AdaptiveColumn
import kotlin.text.Typography

/**
 * The screen is stateless: it reads all data from state and reports user intent through action.
 * The opt-in is required because WindowInsets.isImeVisible is an experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SettingsDeviceChangeScreen(
    state: SettingsDeviceChangeScreenState,
    action: (SettingsDeviceChangeScreenAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val deviceConfig = LocalDeviceConfig.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // This value is read during composition, so the screen recomposes whenever the keyboard
    // appears or disappears. Both the effect below and the bottom padding depend on it.
    val isImeVisible = WindowInsets.isImeVisible
    // The flag is only ever set to true here. After the field first gains focus, the update button
    // stays visible until this composable leaves the composition and remember starts the flag at
    // false again.
    val isFocused = remember { mutableStateOf(false) }
    // All three checks must pass for the update button to be enabled. For example, with a saved
    // name of "Phone": "Phone" fails because it is unchanged, "   " fails because it is blank, a
    // 21-character name fails on length, and "Phone 2" passes. Length counts UTF-16 chars, and the
    // field itself does not cap the input at 20.
    val isDeviceValid = state.newDeviceName.isNotBlank() &&
        state.newDeviceName.length <= 20 &&
        state.newDeviceName != state.savedDeviceName

    // The effect restarts on every keyboard visibility change. When the keyboard goes away, for
    // example after a tap on the surface or the system back gesture, focus is cleared so the field
    // does not keep a cursor. On first composition with the keyboard hidden, this clear does
    // nothing visible.
    LaunchedEffect(isImeVisible) {
        if (!isImeVisible) {
            focusManager.clearFocus()
        }
    }

    // A tap anywhere on the background that no child consumes hides the keyboard. That flips
    // isImeVisible, and the effect above then clears focus. If no keyboard controller is
    // available, the tap does nothing.
    NoRippleSurface(modifier = Modifier.fillMaxSize(), color = BackgroundColor, onClick = {
        keyboardController?.hide()
    }) {
        ColumnWithImePadding(
            horizontalAlignment = CenterHorizontally,
        ) {

            // top block
            SettingsHeader(
                onClick = {
                    action(SettingsDeviceChangeScreenAction.OnBackClick)
                },
                title = context.getString(R.string.settings_header_device),
                showIcon = true,
            )

            // body
            AdaptiveColumn(
                horizontalAlignment = CenterHorizontally,
                fullWidth = true,
                fraction = 0.5f,
            ) {

                // device picture
                UrlImage(
                    url = state.iconUrl,
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.padding_default),
                            top = dimensionResource(id = R.dimen.padding_image_top),
                            end = dimensionResource(id = R.dimen.padding_default),
                        )
                        .height(configuration.screenHeightDp.dp * 0.12f)
                        .aspectRatio(1f / 0.8f, true),
                    contentScale = ContentScale.Crop,
                    by = LoadImageBy.ORIGINAL,
                )

                // device insights
                Text(
                    text = if (state.isCurrentDevice) {
                        stringResource(id = R.string.settings_device_detected_current_device)
                    } else {
                        // For a device other than the current one, the stored savedDeviceName is
                        // inserted into the string, not the name being edited. Single-line
                        // ellipsis keeps long names from pushing the layout down.
                        stringResource(id = R.string.settings_device_detected, state.savedDeviceName)
                    },
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.padding_default),
                            top = dimensionResource(id = R.dimen.padding_default),
                            end = dimensionResource(id = R.dimen.padding_default),
                        )
                        .fillMaxWidth(),
                    color = TextColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                // The custom selection colors apply only to the text field inside this block, not
                // to the rest of the screen.
                CompositionLocalProvider(LocalTextSelectionColors provides AppTextSelectionColors) {
                    // This is a controlled field. onValueChange only forwards the new text, so
                    // typed characters appear only after the caller returns a state with the
                    // updated newDeviceName.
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
                                // Only gaining focus is recorded. Losing focus is ignored, so
                                // clearing focus when the keyboard hides does not remove the
                                // update button.
                                if (it.isFocused) {
                                    isFocused.value = true
                                }
                            },
                        textStyle = Typography.inputText.copy(textAlign = TextAlign.Center),
                        placeholder = {
                            Text(text = stringResource(id = R.string.settings_device_name_hint))
                        },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(
                            imeAction = ImeAction.Done,
                        ),
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.corner_radius_field)),
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            focusedBorderColor = AccentColor.copy(alpha = 0.64f),
                            unfocusedBorderColor = BorderColor,
                            disabledBorderColor = TextColor.copy(alpha = 0.4f),
                            errorBorderColor = TextColor.copy(alpha = 0.4f),
                        ),
                    )
                }
            }

            // space
            Spacer(modifier = Modifier.weight(1f, true))

            // bottom block
            AdaptiveColumn(
                horizontalAlignment = CenterHorizontally,
                fullWidth = true,
                fraction = 0.5f,
            ) {
                // The bottom padding depends on device type and keyboard state. On a phone with
                // the keyboard open, it uses padding_large. Tablets, and phones with the keyboard
                // closed, use padding_default. The buttons are spaced padding_default apart.
                Column(
                    horizontalAlignment = CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.padding_default)),
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.padding_default))
                        .padding(
                            top = dimensionResource(id = R.dimen.padding_default),
                            bottom = dimensionResource(
                                id = if (!deviceConfig.isTablet && isImeVisible) {
                                    R.dimen.padding_large
                                } else {
                                    R.dimen.padding_default
                                },
                            ),
                        ),
                ) {
                    // the update button appears once the name field has been focused
                    if (isFocused.value) {
                        // The button can be visible but disabled. It becomes clickable only while
                        // isDeviceValid holds for the current state.
                        PrimaryButton(
                            text = stringResource(id = R.string.settings_device_update),
                            onClick = {
                                action(SettingsDeviceChangeScreenAction.OnUpdateDeviceClick)
                            },
                            enabled = isDeviceValid,
                        )
                    }
                    // The delete button depends only on state.canDeleteDevice, not on focus. The
                    // bottom block can therefore show neither button, either one alone, or both.
                    if (state.canDeleteDevice) {
                        GhostButton(
                            text = stringResource(id = R.string.settings_device_delete),
                            onClick = {
                                action(SettingsDeviceChangeScreenAction.OnDeleteDeviceClick)
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * The preview uses a default state and an action that discards every event. Typing in the preview
 * therefore never changes the field, and no button does anything.
 */
@Preview
@Composable
fun SettingsDeviceChangeScreenPreview() {
    SettingsDeviceChangeScreen(
        state = SettingsDeviceChangeScreenState(),
        action = { },
    )
}
