package com.belroro.widget.compose.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * composed gives each use its own remembered interaction source. A null indication shows no
 * ripple.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit) =
    composed {
        clickable(indication = null,
            interactionSource = remember { MutableInteractionSource() },
            onClick = onClick)
    }

/** A tap on the video calls [onClick] without a ripple; with [clickable] false taps are ignored. */
fun Modifier.videoClickable(clickable: Boolean, onClick: () -> Unit): Modifier =
    if (clickable) noRippleClickable(onClick) else this
