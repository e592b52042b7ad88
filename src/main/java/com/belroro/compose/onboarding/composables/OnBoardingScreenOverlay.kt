/*
 * Draws the registration overlay: shaded gradients at the top and bottom of the screen, a logo at
 * the top, and continue and skip buttons at the bottom. All of these are layered in one Box, where
 * later children draw over earlier ones. The buttons only call the two callbacks passed in, so the
 * caller decides what each tap does.
 */
package com.belroro.compose.onboarding.composables

import com.belroro.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import com.belroro.widget.compose.theme.GradientBase
import com.belroro.widget.compose.theme.OverlayShade
import com.belroro.widget.compose.theme.TopShade
import com.belroro.widget.compose.widget.adaptiveButtons
import com.belroro.widget.compose.widget.buttons.PrimaryButton
import com.belroro.widget.compose.widget.buttons.SecondaryButton
import com.belroro.widget.compose.widget.gradients.LinearGradientTopBottomTwoColors
import com.belroro.widget.compose.widget.utils.statusBarPadding

@Composable
internal fun onBoardingScreenOverlay(
    onContinueClick: () -> Unit,
    onSkipClick: () -> Unit,
    modifier: Modifier?
) {

    Box(
        modifier = (modifier ?: Modifier).fillMaxSize()
    ) {
        // The first top shade covers 14% of the height, fading from a 48% alpha shade into the
        // base color. On a 2000 px tall box that is 280 px.
        LinearGradientTopBottomTwoColors(
            startColor = TopShade.copy(alpha = 0.48f),
            endColor = GradientBase,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.14f)
                .align(Alignment.TopCenter)
        )
        // A taller 22% strip, drawn over the first one from a 40% alpha overlay shade, so the two
        // darken the top edge together.
        LinearGradientTopBottomTwoColors(
            startColor = OverlayShade.copy(alpha = 0.4f),
            endColor = GradientBase,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.22f)
                .align(Alignment.TopCenter)
        )
        // The bottom 56% fades from the base color into an 80% alpha shade behind the buttons.
        LinearGradientTopBottomTwoColors(
            startColor = GradientBase,
            endColor = OverlayShade.copy(alpha = 0.8f),
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.56f)
                .align(Alignment.BottomCenter)
        )

        // The weighted Spacer makes the column take the Box's full height, which pushes the
        // buttons to the bottom.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The logo has no content description. It is moved below the status bar before the
            // extra top padding is added.
            Image(
                painter = rememberVectorPainter(image = ImageVector.vectorResource(id = R.drawable.gojek_logo)),
                contentDescription = null,
                modifier = Modifier
                    .statusBarPadding()
                    .padding(top = dimensionResource(com.belroro.widget.compose.R.dimen.horizontal_padding))
            )
            Spacer(modifier = Modifier.weight(1f, fill = true))
            // The safe drawing insets are applied first, then the side and bottom padding, so the
            // buttons stay clear of the system bars and the screen edges.
            adaptiveButtons(
                modifier = Modifier
                    .safeDrawingPadding()
                    .padding(horizontal = dimensionResource(com.belroro.widget.compose.R.dimen.horizontal_padding))
                    .padding(bottom = dimensionResource(com.belroro.widget.compose.R.dimen.horizontal_padding)),
                positiveButton = {
                    PrimaryButton(text = stringResource(R.string.onboarding_register_btn_continue), onClick = { onContinueClick() })
                },
                secondButton = {
                    SecondaryButton(text = stringResource(R.string.onboarding_register_btn_skip), onClick = { onSkipClick() })
                },
            )
        }
    }
}
