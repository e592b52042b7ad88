package com.belroro.widget.compose.widget.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.belroro.widget.compose.theme.surfaceColor

/**
 * Card styling on devices that lay settings out as cards (tablets): rounded corners over the
 * surface colour. Elsewhere the modifier is returned unchanged.
 */
fun Modifier.withCard(useCards: Boolean): Modifier =
    if (useCards) clip(RoundedCornerShape(8.dp)).background(surfaceColor) else this
