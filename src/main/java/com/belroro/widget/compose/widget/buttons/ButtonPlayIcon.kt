/*
 * Shows the play drawable as a square, tappable image whose ripple is unbounded, and forwards each
 * tap to onClick.
 */
package com.belroro.widget.compose.widget.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.belroro.widget.R
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

@Composable
fun PlayIconButton(
    modifier: Modifier,
    onClick: () -> Unit
) {

    // The modifier parameter is required and is applied before the size. The content description
    // is null, so accessibility services get no label for this control.
    Image(
        painter = painterResource(R.drawable.ic_play_icon),
        contentDescription = null,
        modifier = modifier
            .size(dimensionResource(2131165590))
            .height(dimensionResource(2131165590))
            .clickableRippleBounds(
                bounded = false,
                onClick = { onClick.invoke() }
            )
    )
}
