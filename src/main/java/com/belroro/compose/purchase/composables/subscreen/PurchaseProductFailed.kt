/*
 * Renders the screen shown when a product purchase fails: an optional error image, a title and
 * message chosen by whether the failure came from a paywall, a restore button shown only when
 * restoring is available, and a support button that is always shown. The public composable centers
 * its content in a Box and chooses between a stacked layout and a wider layout based on the device
 * config. Both layouts read the same flags of the Failed state and pass the two click callbacks on
 * unchanged. The wider layout puts the image and text in a helper placed inside an AdaptiveColumn
 * and lays the buttons out in a row.
 */
package com.belroro.compose.purchase.composables.subscreen

import com.belroro.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.belroro.compose.purchase.states.PurchaseProductScreenData
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.body
import com.belroro.widget.compose.theme.title
import com.belroro.widget.compose.widget.buttons.PrimaryButton
import com.belroro.widget.compose.widget.buttons.SecondaryButton
import com.belroro.widget.compose.widget.layouts.AdaptiveColumn
import kotlin.text.Typography

/**
 * Entry point for the failed state; the caller's modifier applies only to the outer Box, not to
 * either inner layout.
 */
@Composable
fun PurchaseProductFailed(
    state: PurchaseProductScreenData.Failed,
    onRestorePurchaseClick: () -> Unit,
    onOpenSupportClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Compact devices get the stacked layout, others the split adaptive layout.
        if (LocalDeviceConfig.current.isCompact) {
            FailedCenteredContent(
                state = state,
                onRestorePurchaseClick = onRestorePurchaseClick,
                onOpenSupportClick = onOpenSupportClick
            )
        } else {
            FailedAdaptiveContent(
                state = state,
                onRestorePurchaseClick = onRestorePurchaseClick,
                onOpenSupportClick = onOpenSupportClick
            )
        }
    }
}

/**
 * Stacked layout where the image, text and buttons share the full height in one column.
 */
@Composable
private fun FailedCenteredContent(
    state: PurchaseProductScreenData.Failed,
    onRestorePurchaseClick: () -> Unit,
    onOpenSupportClick: () -> Unit,
) {
    // Picks the title string id from isPaywall, using the with_try title for a paywall and the
    // plain error title otherwise; the title Text reads it through intValue.
    val titleRes = remember {
        mutableIntStateOf(if (state.isPaywall) R.string.purchase_error_with_try else R.string.purchase_error_title)
    }
    // Picks the message id the same way as the title, so the title and message always come from
    // the same isPaywall branch.
    val messageRes = remember {
        mutableIntStateOf(if (state.isPaywall) R.string.purchase_error_mesage_with_try else R.string.purchase_error_message)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.spacing_medium)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weighted children share the height left after the unweighted button column is measured,
        // in a 2 to 1.4 ratio; with 680dp left, this box gets 400dp and the text column 280dp.
        Box(
            modifier = Modifier.weight(2f),
            contentAlignment = Alignment.BottomCenter
        ) {
            // When the image is hidden, the box still keeps its weighted share, so the text stays
            // in the same place.
            if (state.showDefaultErrorImage) {
                Image(
                    painter = painterResource(id = 2131230872),
                    contentDescription = null)
            }
        }
        Column(
            modifier = Modifier.weight(1.4f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = titleRes.intValue),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen.size_medium)),
                textAlign = TextAlign.Center,
                style = Typography.title
            )
            // fillMaxSize lets the message take the rest of the text column's weighted height
            // below the title.
            Text(
                text = stringResource(id = messageRes.intValue),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = dimensionResource(id = R.dimen.spacing_medium)),
                textAlign = TextAlign.Center,
                style = Typography.body
            )
        }
        // This column has no weight, so the buttons are measured first at their natural height and
        // stay at the bottom.
        Column(
            modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.spacing_medium)),
            verticalArrangement = Arrangement.Top,
        ) {
            // The restore button is added only when the state allows it; its bottom padding
            // separates it from the support button.
            if (state.isRestorePurchaseAvailable) {
                PrimaryButton(
                    text = stringResource(id = R.string.purchase_restore_button_text),
                    onClick = onRestorePurchaseClick,
                    modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.spacing_medium))
                )
            }
            // The support button is always shown, so the user has a way forward even when
            // restoring is not available.
            SecondaryButton(
                text = stringResource(id = R.string.purchase_support_button_text),
                onClick = onOpenSupportClick
            )
        }
    }
}

/** The icon, title and message of the wider layout. */
@Composable
private fun FailedAdaptiveBody(state: PurchaseProductScreenData.Failed) {
    // Same isPaywall choice as the stacked layout, computed directly on each composition instead
    // of being held in remembered state.
    val titleRes = if (state.isPaywall) R.string.purchase_error_with_try else R.string.purchase_error_title
    val messageRes = if (state.isPaywall) R.string.purchase_error_mesage_with_try else R.string.purchase_error_message
    if (state.showDefaultErrorImage) {
        Image(
            painter = painterResource(id = 2131230872),
            contentDescription = null)
    }
    Text(
        text = stringResource(id = titleRes),
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.size_medium)),
        textAlign = TextAlign.Center,
        style = Typography.title
    )
    Text(
        text = stringResource(id = messageRes),
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.spacing_medium)),
        textAlign = TextAlign.Center,
        style = Typography.body
    )
}

/**
 * Wider layout where the text block takes all the free height and the buttons sit side by side
 * beneath it.
 */
@Composable
private fun FailedAdaptiveContent(
    state: PurchaseProductScreenData.Failed,
    onRestorePurchaseClick: () -> Unit,
    onOpenSupportClick: () -> Unit,
) {
    // With SpaceBetween and a weighted first child, the AdaptiveColumn fills all the space left by
    // the row, which pushes the button row to the bottom edge.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Horizontal padding is applied before the weight, and the helper is given a fraction of
        // 0.55f.
        AdaptiveColumn(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_medium))
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            fraction = 0.55f
        ) {
            FailedAdaptiveBody(state = state)
        }

        // spacedBy adds a gap only between items, so when restore is hidden the support button
        // stands alone with no extra space.
        Row(
            modifier = Modifier.padding(
                top = dimensionResource(id = R.dimen.spacing_medium_high),
                bottom = dimensionResource(id = R.dimen.spacing_medium)
            ),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_extra_large))
        ) {
            if (state.isRestorePurchaseAvailable) {
                // defaultMinSize sets a minimum height that both buttons share, and either one can
                // still grow taller if its content needs more room.
                PrimaryButton(
                    text = stringResource(id = R.string.purchase_restore_button_text),
                    onClick = onRestorePurchaseClick,
                    modifier = Modifier.defaultMinSize(minHeight = dimensionResource(id = R.dimen.size_four_x_large))
                )
            }

            SecondaryButton(
                text = stringResource(id = R.string.purchase_support_button_text),
                onClick = onOpenSupportClick,
                modifier = Modifier.defaultMinSize(minHeight = dimensionResource(id = R.dimen.size_four_x_large))
            )
        }
    }
}
