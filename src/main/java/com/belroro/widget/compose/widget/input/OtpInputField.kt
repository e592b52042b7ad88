/*
 * Renders numeric OTP entry as one BasicTextField whose decoration box draws a row of digit cells,
 * one per position up to otpLength. The text is owned by the caller: edits go through
 * onValueChange to onOtpModified, and the caller must pass the new text back as otpText before the
 * cells change. Focus is tracked in local state and, with enabled and the text length, picks which
 * cell gets the active border.
 */
package com.belroro.widget.compose.widget.input

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.belroro.widget.compose.theme.BorderActive
import com.belroro.widget.compose.theme.BorderDefault
import com.belroro.widget.compose.theme.BorderFilled

/**
 * A stateless OTP input field composable.
 *
 * @param modifier The modifier to apply to the field container.
 * @param otpText The current OTP text.
 * @param otpLength Number of OTP digits to show.
 * @param enabled Whether the digit box awaiting input is highlighted.
 * @param digitSpacing Spacing after each digit box, by index (optional).
 * @param digitBoxSize Size of each digit box (optional).
 * @param onOtpModified Callback when OTP changes and validation passes.
 */
@Composable
fun OtpInputField(
    modifier: Modifier,
    otpText: String,
    otpLength: Int,
    enabled: Boolean,
    digitSpacing: @Composable (index: Int) -> Dp = { 8.dp },
    digitBoxSize: DpSize = DpSize(dimensionResource(2131166021), dimensionResource(2131166021)),
    onOtpModified: (otp: String, isValid: Boolean) -> Unit
) {
    // Keyed on Unit, so this length check runs once when the field enters composition.
    LaunchedEffect(Unit) {
        if (otpText.length > otpLength) {
            throw IllegalArgumentException("OTP should be $otpLength digits")
        }
    }
    val focused = remember { mutableStateOf(false) }
    val finalModifier = modifier.onFocusChanged { focused.value = it.isFocused }
    // Rebuilt on each recomposition with a collapsed cursor after the last character.
    val textFieldValue = TextFieldValue(otpText, TextRange(otpText.length))
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.NumberPassword,
        imeAction = ImeAction.Next
    )
    // Text longer than otpLength is dropped without a callback; with otpLength 6, length 5 reports
    // isValid false, length 6 reports true, length 7 is ignored. Remembered per callback, so it is
    // rebuilt only when onOtpModified changes.
    val onValueChange = remember(onOtpModified) {
        { value: TextFieldValue ->
            if (value.text.length <= otpLength) {
                onOtpModified(value.text, value.text.length == otpLength)
            }
        }
    }
    val decorator: @Composable (innerTextField: @Composable () -> Unit) -> Unit = {
        Row {
            repeat(otpLength) { index ->
                val char = otpText.getOrNull(index)?.toString() ?: ""
                // The active cell is the first empty one: text "12" with otpLength 4 makes index 2
                // active; a full text makes no index active.
                val isActive = enabled && focused.value && index == otpText.length
                val isFilled = char.isNotEmpty()
                val border by remember(isActive, isFilled) {
                    derivedStateOf {
                        // Active takes priority over filled, and filled over the default border
                        // dimmed to 0.8 alpha.
                        if (isActive) BorderActive else if (isFilled) BorderFilled else BorderDefault.copy(alpha = 0.8f)
                    }
                }
                OtpDigitCell(char, border, digitBoxSize)
                // Spacers go only between cells, so digitSpacing is called for indices 0 to
                // otpLength - 2.
                if (index < otpLength - 1) {
                    Spacer(Modifier.width(digitSpacing(index)))
                }
            }
        }
    }
    // The decorator never places innerTextField, so only the cells show the digits.
    BasicTextField(
        value = textFieldValue,
        onValueChange = onValueChange,
        modifier = finalModifier,
        keyboardOptions = keyboardOptions,
        decorationBox = decorator
    )
}
