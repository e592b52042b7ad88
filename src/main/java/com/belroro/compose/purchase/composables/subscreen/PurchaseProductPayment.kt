/*
 * Shows a loading state while a payment is created: a heading, a description and a looping Lottie
 * animation, placed in a column half as tall as the space it gets, with the content pushed to its
 * bottom.
 */
package com.belroro.compose.purchase.composables.subscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belroro.compose.purchase.R
import com.belroro.widget.compose.theme.LocalConfiguration
import com.belroro.widget.compose.theme.elBlack
import com.belroro.widget.compose.theme.hdBlack
import com.belroro.widget.compose.theme.taBlack

import kotlin.text.Typography

@Composable
internal fun PaymentLoader(modifier: Modifier = Modifier) {
    val localConfiguration = LocalConfiguration.current
    // The composition loads from the app's assets and is null until loading finishes, and
    // LottieAnimation draws nothing while it is null.
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.Asset("content_loader.json"))
    // IterateForever restarts the animation each time it ends, so progress keeps cycling from 0 to
    // 1 while the loader stays composed.
    val lottieProgress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )
    // The heading uses hdBlack on tablets and taBlack on phones; the description uses elBlack on
    // both.
    val textStyle = if (localConfiguration.isTablet) Typography.hdBlack else Typography.taBlack
    Column(
        modifier = modifier
            .fillMaxHeight(0.5f)
            .padding(horizontal = dimensionResource(R.dimen.compose_purchase_padding_standard)),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.compose_screen_create_payment_escape),
            style = textStyle,
            textAlign = TextAlign.Center
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.compose_purchase_padding_standard)),
            text = stringResource(R.string.compose_screen_create_payment_escape_description),
            style = Typography.elBlack,
            textAlign = TextAlign.Center
        )

        // Progress is passed as a lambda, so it is read at draw time and not on every frame's
        // recomposition. The weight gives the animation the column height left after the two
        // texts, and since it is the only weighted child, 2f acts like any positive weight.
        LottieAnimation(
            composition = composition,
            progress = { lottieProgress },
            modifier = Modifier
                .size(dimensionResource(R.dimen.content_loader_size))
                .weight(2f, fill = true)
        )
    }
}
