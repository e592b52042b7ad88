package com.belroro.widget.compose.widget.pinpad

import com.belroro.R

import androidx.annotation.DimenRes
import androidx.compose.ui.graphics.Color

import com.belroro.widget.compose.theme.PinBackgroundColor
import com.belroro.widget.compose.theme.PinErrorColor
import com.belroro.widget.compose.theme.PinForegroundColor

/**
 * Data class to hold configuration for the PIN pad.
 * This includes settings for PIN length, colors, dimensions, and features like biometric support.
 * It allows for customization of the PIN pad's appearance and behavior.
 * @param pinLength The length of the PIN code.
 * @param backgroundColor The background color of the PIN pad buttons.
 * @param foregroundColor The foreground color of the PIN pad.
 * @param errorColor The color used when an error occurs.
 * @param symbolSize The size of the symbols in the PIN pad, defined as a dimension resource ID.
 * @param isBiometricEnabled Whether biometric authentication is enabled for the PIN pad.
 * @param withHarpicEffect Whether to perform haptic feedback on button clicks.
 */
data class PinConfiguration(
    val pinLength: Int = 4,
    val backgroundColor: Color = PinBackgroundColor,
    val foregroundColor: Color = PinForegroundColor,
    val errorColor: Color = PinErrorColor,
    @field:DimenRes
    val symbolSize: Int = R.dimen._38dp,
    val isBiometricEnabled: Boolean = false,
    val withHarpicEffect: Boolean = true
)
