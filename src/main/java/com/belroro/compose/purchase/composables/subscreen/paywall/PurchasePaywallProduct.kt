/*
 * Builds the free-trial paywall screen from a Paywall state. PaywallScreen stacks an optional
 * dimmed background under a column that holds PaywallHeader (header, trial text and advantages)
 * and, below it, PaywallProductBlock (trial button, expiry date and disclaimer). Both blocks read
 * paywall.trialDays for their plural strings. Only the button reaches back out, passing the
 * Paywall to onGetTrialClick. Tablets get narrower, scrollable content, and the header's bottom
 * gap depends on whether the flow started from Auth and on PaywallStyle.isCompact().
 */
package com.belroro.compose.purchase.composables.subscreen.paywall

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.belroro.compose.purchase.composables.subscreen.paywall.composables.AdvantageBlock
import com.belroro.compose.purchase.composables.subscreen.paywall.composables.BackgroundBox
import com.belroro.compose.purchase.composables.subscreen.paywall.composables.PaywallStyle
import com.belroro.compose.purchase.composables.subscreen.paywall.composables.PurchaseHeader
import com.belroro.compose.purchase.states.PurchaseProductInitState
import com.belroro.compose.purchase.states.PurchaseProductScreenData.Paywall
import com.belroro.widget.compose.theme.ColorBackground
import com.belroro.widget.compose.theme.ColorOnBackground
import com.belroro.widget.compose.theme.ColorOnSurface
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.body
import com.belroro.widget.compose.theme.titleL
import com.belroro.widget.compose.widget.buttons.PrimaryButton

/**
 * Call-to-action part of the paywall; a tap hands the same paywall instance it was composed with
 * to onGetTrialClick, so the caller needs no other state to start the trial.
 */
@Composable
fun PaywallProductBlock(
    paywall: Paywall,
    modifier: Modifier = Modifier,
    onGetTrialClick: (Paywall) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // trialDays is passed twice: first as the quantity that picks the plural form, then as the
        // format argument that puts the number into the label, e.g. 7 selects the form for 7 and
        // renders 7.
        PrimaryButton(
            text = pluralStringResource(R.plurals.subscription_paywall_free_trial_button, paywall.trialDays, paywall.trialDays),
            onClick = { onGetTrialClick.invoke(paywall) },
            modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.margin_m))
        )
        // Both texts use titleL and differ only in colour: the expiry line uses ColorOnBackground
        // and the disclaimer uses ColorOnSurface.
        Text(
            text = stringResource(id = R.string.subscription_paywall_free_trial_expired_date, paywall.expiredDate),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dimensionResource(id = R.dimen.margin_l)),
            textAlign = TextAlign.Center,
            style = Typography.titleL.copy(color = ColorOnBackground)
        )
        Text(
            text = stringResource(id = R.string.subscription_paywall_free_trial_disclaimer),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = Typography.titleL.copy(color = ColorOnSurface)
        )
    }
}

/**
 * Upper part of the paywall; its header spacing depends on where the purchase flow started and on
 * the compact paywall style.
 */
@Composable
fun PaywallHeader(
    paywall: Paywall,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PurchaseHeader(
            startedFrom = paywall.startedFrom,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = dimensionResource(
                        id = when {
                            // Branch order matters: Auth plus compact must be tested first, or the
                            // plain Auth branch would also catch compact layouts. Only non-Auth
                            // compact screens get paywall_header_padding_compact; every other
                            // non-compact case ends at margin_xxl.
                            paywall.startedFrom is PurchaseProductInitState.Auth && PaywallStyle.isCompact() -> R.dimen.margin_xl
                            paywall.startedFrom is PurchaseProductInitState.Auth -> R.dimen.margin_xxl
                            PaywallStyle.isCompact() -> R.dimen.paywall_header_padding_compact
                            else -> R.dimen.margin_xxl
                        }
                    )
                )
        )
        Text(
            text = pluralStringResource(R.plurals.subscription_paywall_free_trial_text, paywall.trialDays, paywall.trialDays),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dimensionResource(id = R.dimen.margin_m)),
            textAlign = TextAlign.Center,
            style = Typography.body
        )
        // AdvantageBlock gets no arguments, so it shows the same content for every paywall.
        AdvantageBlock()
    }
}

@Composable
fun PaywallScreen(
    state: Paywall,
    onGetTrialClick: (Paywall) -> Unit,
    modifier: Modifier = Modifier,
) {
    // On tablets this flag narrows the content to a width fraction and makes the column scroll;
    // phones get full width and no scrolling.
    val isDeviceBig = LocalDeviceConfig.current.isTablet
    Box(
        modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center
    ) {
        // Box draws children in order, so this 40%-alpha overlay lies under the content column; it
        // is skipped when the flow started from Auth.
        if (state.startedFrom !is PurchaseProductInitState.Auth) BackgroundBox(
            color = ColorBackground.copy(0.4F),
            modifier = Modifier.fillMaxSize()
        )
        val scrollState = rememberScrollState()
        // Set the fraction of the screen width for the content
        val fraction = remember {
            // remember has no key, so the fraction chosen on first composition is kept across
            // recompositions.
            mutableFloatStateOf(
                if (isDeviceBig) 0.6.toFloat() else 1F
            )
        }

        // Padding comes before fillMaxWidth, so the fraction applies to the width left after
        // padding: with 1000 px and 20 px on each side, a tablet gets 960 × 0.6 = 576 px.
        val boxModifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.paywall_content_padding),
                top = dimensionResource(id = R.dimen.margin_xl),
                end = dimensionResource(id = R.dimen.paywall_content_padding),
                bottom = dimensionResource(id = R.dimen.paywall_content_padding)
            )
            .fillMaxWidth(fraction.floatValue)
            .fillMaxHeight()

        Column(
            modifier = (if (isDeviceBig) boxModifier.verticalScroll(scrollState) else boxModifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The two equal-weight spacers share the free height, one above the header and one
            // between header and product block, so the product block ends up at the bottom of the
            // column.
            Spacer(modifier = Modifier.weight(1f))
            PaywallHeader(
                paywall = state,
                modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.margin_xl))
            )
            Spacer(modifier = Modifier.weight(1f))
            PaywallProductBlock(
                paywall = state,
                onGetTrialClick = onGetTrialClick
            )
        }
    }
}
