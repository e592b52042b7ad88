/*
 * Produces a spacer whose height follows the on-screen keyboard and animates between states. The
 * IME bottom inset is converted from pixels to dp and added to LocalContentPadding, and the
 * animated result is passed to spacerOf.
 */
package com.belroro.navigation.widget.bottomspacer

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.belroro.widget.compose.widget.utils.spacerOf

@Composable
fun KeyboardAwareSpacer() {
    val contentPadding = LocalContentPadding.current
    val imeInsets = WindowInsets.ime
    val density = LocalDensity.current

    val heightDp = with(density) { imeInsets.getBottom(density).toDp() }

    // Keyed on both inputs, so the sum is rebuilt whenever either changes; a 300dp keyboard with
    // 16dp of padding gives a target of 316dp.
    val paddingHeight =
        remember(heightDp, contentPadding) {
            derivedStateOf { heightDp + contentPadding }
        }.value

    spacerOf(
        animateDpAsState(
            paddingHeight,
            animationSpec =
                if (heightDp > 0.dp) {
                    // While the keyboard height is above zero the animation runs over 600ms; once
                    // it reaches zero the spec switches to 300ms for the drop back to the padding
                    // alone.
                    tween(durationMillis = 600, easing = LinearOutSlowInEasing)
                } else {
                    tween(durationMillis = 300, easing = LinearOutSlowInEasing)
                },
            label = "Spacer",
        ).value,
    )
}
