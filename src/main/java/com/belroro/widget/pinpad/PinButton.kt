/*
 * Draws one round keypad key. A Box fills the space it is given, is made square and is clipped to
 * a circle, because RoundedCornerShape(50) rounds each corner by 50 percent. Clicking it runs the
 * button's callback, and the key's icon is centred inside. Digit keys get the configured
 * background colour and an icon at half the key's size. Delete and Biometric keys get no
 * background and an icon at 60 percent of the key's size.
 */
package com.belroro.widget.pinpad

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.belroro.widget.compose.widget.utils.clickableRippleBounds
import com.belroro.widget.pinpad.PinButtonType.Digit

/**
 * A composable function for displaying a PIN button.
 *
 * @param data [PinButtonData] object containing [PinButtonType] and callback.
 * @param config [PinConfiguration] object containing PIN configuration.
 */
@Composable
internal fun PinButton(data: PinButtonData, config: PinConfiguration) {
    val type = data.type
    // The colour is remembered per key type and recomputed only when the type changes.
    // Color.Unspecified makes the background modifier paint nothing.
    val backgroundColor = remember(type) {
        mutableStateOf(if (type is Digit) config.backgroundColor else Color.Unspecified)
    }
    val sizeFraction = remember(type) {
        // For example, a 100 dp key draws a digit icon in a 50 dp box and the other icons in a 60
        // dp box. ContentScale.Fit then scales each icon to that box.
        mutableFloatStateOf(if (type is Digit) 0.5f else 0.6f)
    }
    // The clip comes before the click and background modifiers. This keeps the RectangleShape
    // background inside the circle.
    val modifier = Modifier.fillMaxSize().aspectRatio(1f).clip(RoundedCornerShape(50))
    Box(
        modifier = modifier
            .clickableRippleBounds { data.callback?.invoke() }
            .background(backgroundColor.value, shape = RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(type.iconRes),
            modifier = Modifier
                .fillMaxSize(sizeFraction.floatValue),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * The preview renders once for each value that PinPadKeysProvider yields.
 */
@Preview
@Composable
private fun MessageCardPreview(@PreviewParameter(PinPadKeysProvider::class) data: PinButtonData) {
    PinButton(data, PinConfiguration())
}
