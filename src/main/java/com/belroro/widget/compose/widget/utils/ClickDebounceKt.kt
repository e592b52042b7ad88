/*
 * Turns a tap into a click whose handler passes through a MultipleEventsCutterImpl, so repeat taps
 * that come too soon are dropped, with an optional bounded ripple in RippleColor.
 */
package com.belroro.widget.compose.widget.utils

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import com.belroro.widget.compose.theme.RippleColor

@SuppressLint("ModifierFactoryUnreferencedReceiver")
@Composable
fun Modifier.clickableDebounce(
    showRipple: Boolean = true,
    onClick: () -> Unit,
): Modifier {
    // The interaction source and ripple are created in the calling composition, so the same source
    // feeds clickable across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple(bounded = true, color = RippleColor)

    // The cutter records the time of every tap, dropped ones included, so taps at 0, 200 and 400
    // ms run only the first handler, because each gap is under 300 ms.
    return composed(
        inspectorInfo = debugInspectorInfo {
            this.name = "clickableDebounce"
            properties["onClick"] = onClick
        },
        factory = {
            // Drops clicks that follow the previous one too quickly
            val multipleEventsCutter = remember { MultipleEventsCutterImpl() }
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = if (showRipple) indication else null,
                onClick = { multipleEventsCutter.cutEvent(onClick) },
            )
        },
    )
}
