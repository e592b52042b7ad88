/*
 * Renders a full-width, primary-coloured button whose label is replaced by a looping Lottie loader
 * while isLoading is true. The composition and its progress state are set up on every composition,
 * whether or not isLoading is set, so the loader is ready as soon as it is switched on.
 */
package com.belroro.widget.compose.widget.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belroro.widget.compose.theme.primaryButtonColors

@Composable
fun LoaderButton(
    onClick: () -> Unit,
    text: String,
    enabled: Boolean,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {

    // The composition loads asynchronously, so composition.value may be null until the asset is
    // parsed; both the progress animation and LottieAnimation receive that nullable value.
    val composition = rememberLottieComposition(LottieCompositionSpec.Asset("loader_dark.json"))

    // IterateForever runs progress from 0 to 1 repeatedly, so the loader never stops by itself;
    // only isLoading turning false removes it.
    val progress by animateLottieCompositionAsState(
        composition.value,
        iterations = LottieConstants.IterateForever,
    )

    val buttonColors = primaryButtonColors()

    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(dimensionResource(2131166021)),
        enabled = enabled,
        shape = RoundedCornerShape(dimensionResource(2131165342)),
        colors = buttonColors,
    ) {
        // Only one child is shown at a time. Enabled is independent of isLoading, so taps still
        // reach onClick during loading unless the caller also disables the button.
        if (isLoading) {
            LottieAnimation(
                composition = composition.value,
                progress = { progress },
            )
        } else {
            Text(text = text)
        }
    }
}
