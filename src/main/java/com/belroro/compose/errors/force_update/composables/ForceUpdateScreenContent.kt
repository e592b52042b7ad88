/*
 * Renders a full-screen prompt telling the user that an update is required. The layout has a top
 * image, a centered block with an icon, a title and body text, and one button at the bottom. From
 * the state it reads only the button label. Its only output is sending
 * ForceUpdateActions.OpenPlayMarket through the action callback on click. A preview function
 * renders it with a fixed label and a no-op callback.
 */
package com.belroro.compose.errors.force_update.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belroro.compose.errors.R
import com.belroro.compose.errors.force_update.ForceUpdateActions
import com.belroro.compose.errors.force_update.ForceUpdateScreenState
import com.belroro.widget.compose.theme.backgroundColor
import com.belroro.widget.compose.theme.bodyStyle
import com.belroro.widget.compose.theme.titleStyle
import com.belroro.widget.compose.widget.buttons.PrimaryButton
import com.belroro.widget.compose.widget.layouts.AdaptiveColumn
import com.belroro.widget.compose.widget.utils.responsiveSize
import com.belroro.widget.compose.widget.utils.statusBarPadding

import kotlin.text.Typography

/**
 * The caller's modifier has no default and reaches only the outer Surface, since every inner
 * layout builds its own Modifier chain, so padding passed here shifts the whole screen.
 */
@Composable
fun ForceUpdateScreenContent(
    state: ForceUpdateScreenState,
    action: (ForceUpdateActions) -> Unit,
    modifier: Modifier,
) {
    Surface(modifier, color = backgroundColor) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With fillMaxHeight and SpaceBetween, the first image sits at the top, the button at
            // the bottom, and the middle column between them. Status and navigation bar padding
            // keep all three clear of the system bars. The fraction value is passed through to
            // AdaptiveColumn unchanged.
            AdaptiveColumn(
                modifier = Modifier
                    .fillMaxHeight()
                    .statusBarPadding()
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally,
                fraction = 0.6f
            ) {
                Image(
                    painter = rememberVectorPainter(ImageVector.vectorResource(id = R.drawable.ic_world)),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.double_margin))
                )
                // weight(1f) gives this column all the height the top image and button leave over,
                // and Center arrangement puts the icon and texts in the middle of that space.
                Column(
                    modifier = Modifier
                        .padding(vertical = dimensionResource(R.dimen.quadruple_margin))
                        .fillMaxWidth()
                        .weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Weighted children are measured after unweighted ones, and fill = false lets
                    // the icon use up to the leftover height without stretching to fill it. The
                    // two texts therefore keep their full size, and on a short screen the icon is
                    // the part that shrinks.
                    Image(
                        painter = painterResource(id = wtf.amd.compose.widget.R.drawable.ic_cloud_arrow_down_solid),
                        contentDescription = null,
                        modifier = Modifier.weight(1f, false)
                    )
                    Text(
                        text = stringResource(id = R.string.require_update_title),
                        modifier = Modifier
                            .padding(top = dimensionResource(id = R.dimen.quadruple_margin)),
                        style = Typography.titleStyle,
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        text = stringResource(id = R.string.require_update),
                        modifier = Modifier
                            .padding(top = dimensionResource(id = R.dimen.double_margin)),
                        style = Typography.bodyStyle,
                        textAlign = TextAlign.Center
                    )
                }
                // Each click sends OpenPlayMarket, and the label comes from state. Both paddings
                // come before responsiveSize in the chain, so they sit outside the sized area.
                PrimaryButton(
                    text = state.actionButtonText,
                    onClick = { action(ForceUpdateActions.OpenPlayMarket) },
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.double_margin))
                        .padding(bottom = dimensionResource(id = R.dimen.quadruple_margin))
                        .responsiveSize()
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ForceUpdateScreenContentPreview() {
    // The 32 dp top padding goes to the Surface, so the preview shows the whole screen shifted
    // down, as a real caller's modifier would shift it.
    ForceUpdateScreenContent(
        state = ForceUpdateScreenState(actionButtonText = "Открыть play Market"),
        action = {},
        modifier = Modifier.padding(top = 32.dp)
    )
}
