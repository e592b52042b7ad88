/*
 * Builds a single-line text field with an optional label, a faded placeholder and a one-pixel-high
 * underline. The label's resting colour is picked from whether a label is given and is kept in a
 * MutableState. An Animatable starts at that colour and drives the underline. Each emission of the
 * optional SharedFlow blinks the underline to the accent colour and back twice. The public
 * function owns the state and the animation, and the private content function only reads them to
 * draw.
 */
package com.belroro.widget.compose.widget.input

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.tween
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign

import com.belroro.widget.compose.theme.AccentColor
import com.belroro.widget.compose.theme.AppTextSelectionColors
import com.belroro.widget.compose.theme.BaseColor
import com.belroro.widget.compose.theme.LabelColor

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest


@Composable
fun AmediaTextInputField(
    value: String,
    placeholder: String,
    label: String?,
    enabled: Boolean = true,
    flow: SharedFlow<Unit>?,
    textAlign: TextAlign = TextAlign.Start,
    alpha: Float = 1f,
    modifier: Modifier = Modifier,
    options: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    transformation: VisualTransformation = VisualTransformation.None,
    onValueChange: (value: String) -> Unit,
) {
    // Recomputed only when label changes: a null or blank label gives the base colour at 40%
    // alpha, and any other label gives LabelColor.
    val state = remember(label) {
        mutableStateOf(
            if (label.isNullOrBlank()) {
                BaseColor.copy(alpha = 0.4f)
            } else {
                LabelColor
            },
        )
    }
    // A fresh Animatable is created whenever the resting colour changes, so the underline always
    // starts from the current label colour.
    val animatable = remember(state.value) {
        Animatable(state.value)
    }
    // Keyed on the same colour as the Animatable, so collection restarts against the new instance
    // when the colour changes; with a null flow the effect does nothing.
    LaunchedEffect(state.value) {
        // Flash the accent color on every emission of the flow
        flow?.collectLatest {
            // Because collectLatest is used, an emission that arrives mid-blink cancels the
            // running blink and starts a new one, so emissions do not queue up.
            val blinkCount = 2
            // Each cycle takes 100 ms to reach the accent colour and 100 ms to return, so one
            // emission blinks for 400 ms in total.
            repeat(blinkCount) {
                animatable.animateTo(
                    targetValue = AccentColor,
                    animationSpec = tween(100)
                )
                // Returning to state.value rather than a fixed colour leaves the underline at its
                // resting colour when the blinking ends.
                animatable.animateTo(
                    targetValue = state.value,
                    animationSpec = tween(100)
                )
            }
        }
    }
    // The field's selection highlight and handles take their colours from AppTextSelectionColors
    // instead of the theme default.
    CompositionLocalProvider(
        LocalTextSelectionColors provides AppTextSelectionColors,
    ) {
        AmediaTextInputFieldContent(
            modifier = modifier,
            alpha = alpha,
            textAlign = textAlign,
            animatable = animatable,
            value = value,
            onValueChange = onValueChange,
            enabled = enabled,
            transformation = transformation,
            options = options,
            label = label,
            placeholder = placeholder,
            state = state,
        )
    }
}

/**
 * The label (in [state]'s colour), the field with its placeholder while empty, and an underline
 * in [animatable]'s colour, which the caller blinks.
 */
@Composable
private fun AmediaTextInputFieldContent(
    modifier: Modifier,
    alpha: Float,
    textAlign: TextAlign,
    animatable: androidx.compose.animation.core.Animatable<Color, AnimationVector4D>,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    transformation: VisualTransformation,
    options: KeyboardOptions,
    label: String?,
    placeholder: String,
    state: MutableState<Color>,
) {
    // The placeholder copies this style with a faded colour, so it keeps the same alignment as the
    // typed text.
    val textStyle = TextStyle(color = BaseColor, textAlign = textAlign)
    // The alpha is applied to the whole column, so the label, field and underline fade together.
    Column(modifier = modifier.alpha(alpha)) {
        // The label row is left out entirely for a null or blank label, which matches the blank
        // case in the caller's colour choice.
        if (!label.isNullOrBlank()) {
            Text(text = label, color = state.value)
        }
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            enabled = enabled,
            textStyle = textStyle,
            keyboardOptions = options,
            visualTransformation = transformation,
            singleLine = true,
            cursorBrush = SolidColor(AccentColor),
            decorationBox = { innerTextField ->
                Box {
                    // The placeholder shows only while the value is empty, and it sits in the same
                    // Box beneath the inner field, so the cursor is drawn over it.
                    if (value.isEmpty()) {
                        Text(
                            text = placeholder,
                            modifier = Modifier.fillMaxWidth(),
                            style = textStyle.copy(color = BaseColor.copy(alpha = 0.4f)),
                        )
                    }
                    // The decoration box must call innerTextField, or no editable text or cursor
                    // would appear.
                    innerTextField()
                }
            },
        )
        // Reading animatable.value here redraws the underline on every animation frame during a
        // blink.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(animatable.value)
        )
    }
}
