/*
 * Draws one round PIN pad key that shows its type's drawable and runs its callback when tapped.
 * Digit keys take the configuration's background color and a smaller icon. Other keys, such as
 * Delete and Biometric, use Color.Unspecified and a larger icon. Haptic feedback fires only when a
 * callback exists and the configuration enables it.
 */
package com.belroro.widget.compose.widget.pinpad

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource

import com.belroro.widget.compose.widget.utils.clickableRippleBounds

/**
 * Composable function to display a PIN pad button with an image.
 * @param data The data model representing the button, including its type and click callback.
 * @param config The configuration for the PIN pad, including the button background color.
 */
@Composable
fun PinButton(
    data: PinButtonData,
    config: PinConfiguration,
) {
    // This is recomputed only when data.type changes, because config is not a remember key.
    val containerColor = remember(data.type) {
        mutableStateOf(if (data.type is PinButtonType.Digit) config.backgroundColor else Color.Unspecified)
    }
    // Fraction of the button occupied by the icon
    val iconSize = remember(data.type) {
        // For example, a Digit icon fills 40% of the key's width and height, while Delete fills
        // 60%.
        mutableFloatStateOf(if (data.type is PinButtonType.Digit) 0.4f else 0.6f)
    }
    val haptic = LocalHapticFeedback.current
    // The 1:1 aspect ratio with a circle clip makes the key round, and the rectangular background
    // is cut to that circle.
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .clip(CircleShape)
            .clickableRippleBounds(bounded = false) {
                // With a null callback, as in the preview keys, a tap does nothing beyond the
                // ripple.
                if (data.callback != null) {
                    if (config.withHarpicEffect) {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    }
                    data.callback.invoke()
                }
            }
            .background(
                color = containerColor.value,
                shape = RectangleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // Fit scaling keeps the drawable's proportions inside the square sized by iconSize.
        Image(
            modifier = Modifier.fillMaxSize(iconSize.value),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            painter = painterResource(id = data.type.iconRes),
            contentDescription = null
        )
    }
}
