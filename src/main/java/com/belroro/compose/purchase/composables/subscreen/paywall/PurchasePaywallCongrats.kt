/*
 * Shows the congratulations screen that follows a purchase, built from a PaywallCongrats state and
 * two click callbacks. CongratsScreen reads the device config and hands the same state and
 * callbacks to StackedLayout on tablets or CenteredLayout otherwise. Both layouts put the shared
 * Content (optional image plus two centered text lines) above a button row from adaptiveButtons.
 * The continue button returns the whole state to its callback, and a second button appears only
 * when the state carries a watch link, passing that link to its callback.
 */
package com.belroro.compose.purchase.composables.subscreen.paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.belroro.R
import androidx.compose.ui.text.style.TextAlign
import com.belroro.compose.purchase.composables.subscreen.paywall.composables.BackgroundBox
import com.belroro.compose.purchase.composables.subscreen.paywall.composables.PaywallStyle
import com.belroro.compose.purchase.states.PurchaseProductScreenData
import com.belroro.widget.compose.theme.ColorElectricViolet
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.TypeFacePaywallCongratsLarge
import com.belroro.widget.compose.theme.TypeFacePaywallCongratsSmall
import com.belroro.widget.compose.theme.TypeFacePaywallCongratsSub
import com.belroro.widget.compose.widget.adaptiveButtons
import kotlin.text.Typography

@Composable
fun CongratsScreen(
    state: PurchaseProductScreenData.PaywallCongrats,
    onCongratsContinueClick: (PurchaseProductScreenData.PaywallCongrats) -> Unit,
    onCongratsWatchHboClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {

    // The only input that picks the layout: true gives StackedLayout, false gives CenteredLayout.
    val isTablet = LocalDeviceConfig.current.isTablet

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Box draws children in order, so this translucent violet fill is drawn first and the
        // chosen layout sits on top of it. It appears only when the default congrats image is
        // turned off, so the screen is never left without both the image and the fill.
        if (!state.showDefaultCongratsImage)
            BackgroundBox(color = ColorElectricViolet.copy(alpha = .4f), modifier = Modifier.fillMaxSize())
        if (isTablet) {
            // The tablet layout fills the whole box and gets side and bottom padding here, while
            // its button row only adds its own bottom padding.
            StackedLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = dimensionResource(id = 2131166010))
                    .padding(top = dimensionResource(id = 2131166017))
                    .padding(bottom = dimensionResource(id = 2131166010))
                    .align(Alignment.BottomCenter),
                state = state,
                onCongratsContinueClick = onCongratsContinueClick,
                onCongratsWatchHboClick = onCongratsWatchHboClick
            )
        } else {
            // Only the height is filled, so the column keeps its content width and BottomCenter
            // alignment centers it horizontally in the box.
            CenteredLayout(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(bottom = dimensionResource(id = 2131166017))
                    .align(Alignment.BottomCenter),
                state = state,
                onCongratsContinueClick = onCongratsContinueClick,
                onCongratsWatchHboClick = onCongratsWatchHboClick
            )
        }
    }

}

@Composable
fun Content(
    state: PurchaseProductScreenData.PaywallCongrats,
    modifier: Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The weighted box takes whatever height the two text lines leave, so it keeps that
            // space even when no image is drawn and the texts stay in the same place with or
            // without the image.
            Box(
                modifier = Modifier.weight(1f).padding(bottom = dimensionResource(id = 2131166014)),
                contentAlignment = Alignment.Center
            ) {
                if (state.showDefaultCongratsImage) {
                    Image(
                        painter = painterResource(id = com.belroro.widget.compose.R.drawable.paywall_congrats_hbo),
                        contentDescription = null
                    )
                }
            }
            // Compact paywalls get the small first-line style, and all others get the large one.
            // The second line always uses the sub style.
            Text(
                text = state.lineFirstDescription,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = if (PaywallStyle.isCompact()) Typography.TypeFacePaywallCongratsSmall else Typography.TypeFacePaywallCongratsLarge
            )
            Text(
                text = state.lineSecondDescription,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = 2131166010)),
                textAlign = TextAlign.Center,
                style = Typography.TypeFacePaywallCongratsSub
            )
        }
    }
}

@Composable
fun StackedLayout(
    state: PurchaseProductScreenData.PaywallCongrats,
    onCongratsContinueClick: (PurchaseProductScreenData.PaywallCongrats) -> Unit,
    onCongratsWatchHboClick: (String) -> Unit,
    modifier: Modifier
) {
    // The click passes the watch link to the callback. This lambda is used only when
    // watchHboLink is not empty.
    val moreButtonContent: @Composable () -> Unit = {
        Button(onClick = { onCongratsWatchHboClick(state.watchHboLink) }) {
            Text(text = stringResource(id = R.string.purchase_congrats_watch_hbo))
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The content gets 65% of the column height, and the top padding is taken from inside that
        // share. For a 1000 px column it is 650 px tall, and the spacer below takes what the
        // buttons leave, pushing the buttons to the bottom.
        Content(
            state = state,
            modifier = Modifier
                .fillMaxHeight(0.65f)
                .padding(top = dimensionResource(id = 2131166014))
        )
        Spacer(modifier = Modifier.weight(1f))

        // Unlike CenteredLayout, this row fills the width and adds no side padding, because the
        // outer modifier from CongratsScreen already pads the sides.
        adaptiveButtons(
            modifier = Modifier
                .padding(bottom = dimensionResource(id = 2131166010))
                .fillMaxWidth(),
            positiveButton = {
                Button(onClick = { onCongratsContinueClick(state) }) {
                    Text(text = state.buttonText)
                }
            },
            // The second button is shown only when it has a text
            secondButton = if (state.watchHboLink.isNotEmpty()) moreButtonContent else null
        )
    }
}

@Composable
fun CenteredLayout(
    state: PurchaseProductScreenData.PaywallCongrats,
    onCongratsContinueClick: (PurchaseProductScreenData.PaywallCongrats) -> Unit,
    onCongratsWatchHboClick: (String) -> Unit,
    modifier: Modifier
) {
    // Built the same way as in StackedLayout. It is only used when the watch link is non-empty.
    val moreButtonContent: @Composable () -> Unit = {
        Button(onClick = { onCongratsWatchHboClick(state.watchHboLink) }) {
            Text(text = stringResource(id = R.string.purchase_congrats_watch_hbo))
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Both spacers have weight 1, so they split the leftover height equally and center the
        // content above the buttons. For example, a 1000 px column with 420 px of content and a
        // 100 px button row leaves 240 px for each spacer.
        Spacer(modifier = Modifier.weight(1f))
        // The content here takes 42% of the column height, a smaller share than the 65% in the
        // tablet layout.
        Content(
            state = state,
            modifier = Modifier
                .fillMaxHeight(0.42f)
                .padding(top = dimensionResource(id = 2131166014))
        )
        Spacer(modifier = Modifier.weight(1f))

        // Side padding is applied to the button row itself, because the modifier passed in from
        // CongratsScreen pads only the bottom.
        adaptiveButtons(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = 2131166010))
                .padding(bottom = dimensionResource(id = 2131166010)),
            positiveButton = {
                Button(onClick = { onCongratsContinueClick(state) }) {
                    Text(text = state.buttonText)
                }
            },
            // The second button is shown only when it has a text
            secondButton = if (state.watchHboLink.isNotEmpty()) moreButtonContent else null

        )
    }
}
