/*
 * Renders the screen for a user with no account. It shows an icon, a background asset image under
 * gradient overlays with a headline and subtext, a sign-in button, and a debug button when the
 * state asks for one. The composable only reads state. Back presses, sign-in clicks and debug
 * clicks are all passed to the caller through the action callback as NoAccountScreenActions
 * values.
 */
package com.belroro.compose.account.composables

import android.graphics.Shader
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import com.belroro.R
import com.belroro.compose.account.NoAccountScreenActions
import com.belroro.compose.account.NoAccountScreenState
import com.belroro.compose.debug.composables.DebugButton
import com.belroro.navigation.widget.bottomspacer.BottomSpacerInset
import com.belroro.widget.compose.theme.AccentColor
import com.belroro.widget.compose.theme.BackgroundColor
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.body
import com.belroro.widget.compose.theme.headline
import com.belroro.widget.compose.widget.AssetImage
import com.belroro.widget.compose.widget.buttons.PrimaryButton
import com.belroro.widget.compose.widget.utils.columnSpacer
import com.belroro.widget.compose.widget.utils.statusBarPadding
import kotlin.math.min
import kotlin.text.Typography

// Accent glow centred on the top-right corner, fading out over the smaller side of the area.
private val radialGradient = object : ShaderBrush() {
    // Runs with the size of the area being painted, so the glow scales with it. For example, in a
    // 1080×600 box the radius is 600 and the centre is (1080, 0), so the glow reaches x = 480
    // along the top edge and the bottom of the right edge.
    override fun createShader(size: Size): Shader {
        val smallerDimension = min(size.height, size.width)
        return RadialGradientShader(
            colors = listOf(
                AccentColor.copy(alpha = 0.16f),
                BackgroundColor.copy(alpha = 0.0f),
            ),
            center = Offset(size.width, 0f),
            radius = smallerDimension,
        )
    }
}
/**
 * No start or end offsets are given, so the fade spans the full height of whatever box it paints:
 * transparent at the top, solid BackgroundColor at the bottom.
 */
private val linearGradient = Brush.verticalGradient(
        listOf(
            BackgroundColor.copy(alpha = 0.0f),
            BackgroundColor,
        )
    )

/**
 * Declared on BoxScope so the boxes can use align inside the caller's Box. Later boxes paint over
 * earlier ones. The two bottom boxes overlap in the lowest 30%, which deepens the fade there. At
 * 15% from the bottom, the 0.4 box gives alpha 0.625 and the 0.3 box gives 0.5, so the combined
 * coverage is 1 − 0.375 × 0.5 ≈ 0.81.
 */
@Composable
private fun BoxScope.drawGradientOverlay() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.63f)
            .background(radialGradient)
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.4f)
            .align(Alignment.BottomCenter)
            .background(linearGradient)
    )
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.3f)
            .align(Alignment.BottomCenter)
            .background(linearGradient)
    )
}

/**
 * The caller's modifier goes only to the outer Column. The debug button is emitted as a sibling of
 * that Column, so its placement depends on the caller's parent layout.
 */
@Composable
fun NoAccountScreenContent(
    state: NoAccountScreenState,
    action: (NoAccountScreenActions) -> Unit,
    modifier: Modifier
) {
    // Drawable shown by the asset image, chosen by orientation
    val imageRes = if (LocalDeviceConfig.current.isLandscape) {
        2131230861
    } else {
        2131230860
    }

    // System back is sent to the action handler as OnBackClick instead of using the default back
    // behaviour.
    BackHandler {
        action(NoAccountScreenActions.OnBackClick)
    }

    Column(modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {
        // contentDescription is null, so accessibility services treat the icon as decorative.
        Image(
            painter = rememberVectorPainter(ImageVector.vectorResource(R.drawable.ic_marketplace)),
            contentDescription = null,
            modifier = Modifier
                .padding(top = dimensionResource(2131166010))
        )

        // Takes 70% of the height the Column offers it. The image, overlay and text are layered
        // inside this box.
        Box(
            modifier = Modifier
                .padding(top = dimensionResource(2131166010))
                .fillMaxWidth()
                .fillMaxHeight(0.7f)
        ) {
            // Crop scales the asset to cover the whole box without distortion and clips what
            // overflows.
            AssetImage(
                state.backgroundAsset,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                placeholder = imageRes
            )
            // Must come after the image and before the text so that the gradients cover the image
            // but not the text.
            drawGradientOverlay()
            // Anchored to the bottom of the box, where the linear gradients fade towards
            // BackgroundColor, so the text sits on a mostly plain background.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(bottom = dimensionResource(2131166018))
                    .align(Alignment.BottomCenter),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    textAlign = TextAlign.Center,
                    text = stringResource(id = R.string.id_noaccount_description),
                    style = Typography.headline
                )
                Text(
                    modifier = Modifier.padding(top = dimensionResource(2131166010)),
                    textAlign = TextAlign.Center,
                    text = stringResource(id = R.string.id_noaccount_subtext),
                    style = Typography.body
                )
            }
        }
        columnSpacer(1f)
        // The paddings come before widthIn, so the maximum width applies inside the horizontal
        // padding. The button's total footprint can be that maximum plus both paddings.
        PrimaryButton(
            text = stringResource(R.string.id_button_signin),
            onClick = { action(NoAccountScreenActions.OnSignInUpClick) },
            modifier = Modifier.padding(bottom = dimensionResource(2131166010))
                .padding(horizontal = dimensionResource(2131166010))
                .widthIn(max = dimensionResource(2131166072))
        )
        BottomSpacerInset()
    }

    // Hidden unless the state's debugButtonVisible flag is true. Its clicks are forwarded as
    // OnDebugClick.
    if (state.debugButtonVisible) {
        DebugButton(
            Modifier.statusBarPadding()
                .padding(start = dimensionResource(2131166014)),
            0f
        ) { action(NoAccountScreenActions.OnDebugClick) }
    }
}
