/*
 * Renders a single-line password input with a bordered row, a visibility toggle icon and a helper
 * line underneath. The caller owns the text and updates it through onTextChanged, while focus,
 * masking and colours are held locally. Tapping the eye icon flips showPassword, which switches
 * the masking transformation and, as the key of iconRes, selects the matching drawable. Each
 * emission on the supplied flow blinks the border to the error colour twice, so the caller can
 * signal a problem without changing the helper. The helper text sets the resting border and helper
 * colour, and the line under the field falls back to the placeholder when the helper is blank.
 */
package com.belroro.widget.compose.widget.input

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belroro.widget.R
import com.belroro.widget.compose.theme.body1
import com.belroro.widget.compose.theme.colorAccent
import com.belroro.widget.compose.theme.colorError
import com.belroro.widget.compose.theme.colorHelper
import com.belroro.widget.compose.theme.colorPrimary

import kotlin.text.Typography

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest

@Composable
fun PasswordTextField(
    modifier: Modifier,
    label: String,
    placeholder: String = "",
    helper: String,
    flow: SharedFlow<Unit> = MutableSharedFlow(),
    text: String,
    onTextChanged: (String) -> Unit
) {
    val focusManager = LocalFocusManager.current
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val radius = dimensionResource(R.dimen.radius_8)
    val shape = remember { mutableStateOf(RoundedCornerShape(radius)) }
    // Saved across configuration changes so the label overlay keeps its state; only the
    // onFocusChanged callback below writes it.
    val isFocused = rememberSaveable { mutableStateOf(false) }
    val showPassword = remember { mutableStateOf(false) }
    // Keyed on showPassword.value, so each toggle rebuilds the icon state with the drawable for
    // the new mode.
    val iconRes =
        rememberSaveable(showPassword.value) { getIconVisibility(showPassword) }
    val icon = ImageVector.vectorResource(iconRes.intValue)
    // A blank helper gives the accent colour at 40% alpha; any non-blank helper switches to the
    // helper colour.
    val helperColor = remember(helper) {
        mutableStateOf(if (helper.isBlank()) colorAccent.copy(alpha = 0.4F) else colorHelper)
    }
    // A new Animatable is created whenever the resting colour changes, so the border starts at the
    // new colour instead of animating toward it.
    val borderColor =
        remember(helperColor.value) { Animatable(helperColor.value) }
    // Shows the helper when present, otherwise the placeholder; with both blank, the line under
    // the field is empty.
    val command =
        rememberSaveable(helper) { mutableStateOf(helper.ifBlank { placeholder }) }

    // Blink the border twice every time the flow emits
    LaunchedEffect(borderColor, helperColor) {
        // collectLatest cancels a blink still running when a new emission arrives, so rapid
        // emissions restart the blink rather than queue. Because the effect is keyed on
        // borderColor, it restarts collecting after a helper change recreates the Animatable.
        flow.collectLatest {
            // Two cycles of 100 ms to the error colour and 100 ms back take 400 ms in total and
            // end on the resting colour.
            repeat(2) {
                borderColor.animateTo(colorError, tween(100))
                borderColor.animateTo(helperColor.value, tween(100))
            }
        }
    }

    BasicTextField(
        value = text,
        onValueChange = { onTextChanged(it) },
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .onFocusChanged {
                // Drives the label overlay: once the field is focused, the label disappears even
                // while the text is empty.
                isFocused.value = it.isFocused
            },
        textStyle = Typography.body1.copy(textAlign = TextAlign.Center),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
                softwareKeyboardController?.hide()
            }
        ),
        singleLine = true,
        maxLines = 1,
        visualTransformation = if (showPassword.value) {
            // Plain text is shown only after the eye icon has been tapped an odd number of times.
            VisualTransformation.None
        } else {
            PasswordVisualTransformation()
        },
        cursorBrush = SolidColor(colorPrimary),
        decorationBox = { innerTextField ->
            Column {
                // The border colour is read from the Animatable on every frame, so the blink
                // redraws the border as it runs.
                Row(
                    modifier = Modifier.border(1.dp, borderColor.value, shape.value),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1 gives the text all the width the icon leaves, keeping the icon at
                    // the row's end.
                    Box(modifier = Modifier.weight(1F)) {
                        // The label shares the Box with the inner field, which is drawn on top of
                        // it, and acts as a hint only while the text is empty and the field is
                        // unfocused.
                        if (text.isEmpty() && !isFocused.value) {
                            Text(text = label)
                        }
                        innerTextField()
                    }
                    // Tapping toggles masking; the icon has no content description.
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.clickable { showPassword.value = !showPassword.value }
                    )
                }
                // Uses the same colour as the resting border, so with no helper the placeholder
                // appears in the faded accent.
                Text(text = command.value, color = helperColor.value)
            }
        }
    )
}

/** The eye icon for the field's toggle: open while the password is shown, crossed out otherwise. */
private fun getIconVisibility(showPassword: androidx.compose.runtime.MutableState<Boolean>): androidx.compose.runtime.MutableIntState =
    androidx.compose.runtime.mutableIntStateOf(
        if (showPassword.value) R.drawable.ic_password_visible else R.drawable.ic_password_hidden
    )
