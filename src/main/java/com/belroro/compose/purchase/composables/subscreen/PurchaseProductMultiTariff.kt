/*
 * Shows the multi-tariff purchase screen, choosing a tablet or phone layout from
 * LocalConfiguration.isTablet. Both layouts build the same stack: an optional registered-user
 * line, the title, a radio list of tariffs, an optional flexible-trial toggle and a purchase
 * button. Each layout keeps its own saved selectedIndex, seeded once from state.selectedItem. A
 * tariff tap updates that index and emits OnTariffSelect, and the button looks up the tariff at
 * that index and emits OnPurchaseClick with the whole state. The highlighted row and the toggle's
 * checked value are not held here; they come back in through the state object.
 */
package com.belroro.compose.purchase.composables.subscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.belroro.compose.purchase.PurchaseScreenAction
import com.belroro.R
import com.belroro.compose.purchase.composables.FlexibleTrialToggle
import com.belroro.compose.purchase.composables.paywall.PaywallTariffItemPortrait
import com.belroro.entity.SubsMultiTariffEntity
import com.belroro.widget.compose.widget.layouts.VerticalRadioGroup
import com.belroro.compose.purchase.states.PurchaseProductScreenData
import com.belroro.widget.compose.theme.LocalConfiguration
import com.belroro.widget.compose.theme.elBlack
import com.belroro.widget.compose.theme.elBold
import com.belroro.widget.compose.widget.buttons.PrimaryButton
import com.belroro.widget.compose.widget.layouts.AdaptiveColumn

import kotlin.text.Typography

/**
 * Entry point that centers one of the two layouts in a Box carrying the caller's modifier. The
 * branches are different composables, so if isTablet changes, the dropped layout loses its
 * remembered selection and the other one starts again from state.selectedItem.
 */
@Composable
internal fun MultiTariffContent(
    state: PurchaseProductScreenData.MultiTariff,
    actionHandler: (PurchaseScreenAction) -> Unit,
    modifier: Modifier = Modifier
) {
    val localConfiguration = LocalConfiguration.current
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        if (localConfiguration.isTablet) {
            MultiTariffDetails(state, actionHandler)
        } else {
            MultiTariffPanel(state, actionHandler)
        }
    }
}

/**
 * Tablet layout: a full-size Column whose content is pushed to the bottom, with standard side and
 * bottom padding.
 */
@Composable
private fun MultiTariffDetails(
    multiTariff: PurchaseProductScreenData.MultiTariff,
    actionHandler: (PurchaseScreenAction) -> Unit
) {
    // rememberSaveable has no key, so this reads multiTariff.selectedItem only on first
    // composition and then survives configuration changes, while later updates to selectedItem do
    // not reset it. It indexes the unfiltered items list, because a tap stores
    // items.indexOf(tariff), and indexOf returns the first equal element, so two equal entries
    // both map to the first one's index.
    var selectedIndex by rememberSaveable { mutableStateOf(multiTariff.selectedItem) }
    Column(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.compose_purchase_padding_standard))
            .padding(bottom = dimensionResource(R.dimen.compose_purchase_padding_standard))
            .fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Shown only for registered users; otherwise the title is the top line.
        if (multiTariff.isUserRegistered) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.compose_purchase_padding_standard)),
                text = stringResource(R.string.compose_screen_registered_user),
                style = Typography.elBold,
                textAlign = TextAlign.Center
            )
        }

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.compose_purchase_padding_standard)),
            text = multiTariff.title,
            style = Typography.elBlack,
            textAlign = TextAlign.Center
        )


        // The highlight comes from state.selectedItem, not from selectedIndex. A tap stores the
        // index locally first, then reports the tariff as OnTariffSelect.
        VerticalRadioGroup(
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.compose_purchase_paddings_extra)
            ),
            selectedIndex = multiTariff.selectedItem,
            items = multiTariff.items.filterIsInstance<SubsMultiTariffEntity>(),
            onItemSelected = { tariff ->
                selectedIndex = multiTariff.items.indexOf(tariff)
                actionHandler(PurchaseScreenAction.OnTariffSelect(tariff))
            },
            itemContent = { isSelected, tariff, _, itemModifier ->
                PaywallTariffItemPortrait(model = tariff, isSelected = isSelected, modifier = itemModifier)
            }
        )

        // The toggle appears only when flexibleTrialSwitchState is non-null, and that Boolean
        // decides whether it is enabled, while checked comes from flexibleTrialSwitchEnabled. The
        // click sends an action with no value, so the new checked value has to arrive through a
        // new state.
        multiTariff.flexibleTrialSwitchState?.let { enabled ->
            FlexibleTrialToggle(
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.compose_purchase_padding_standard_5x),
                    bottom = dimensionResource(R.dimen.compose_purchase_padding_standard_2x)
                ),
                days = multiTariff.trialDays,
                checked = multiTariff.flexibleTrialSwitchEnabled,
                onClick = { actionHandler(PurchaseScreenAction.OnFlexibleTrialToggleSwitch) },
                enabled = enabled
            )
        }

        // Reads selectedIndex when clicked, so items must contain that index; an empty or shorter
        // list throws here. The tariff is sent with the data it was chosen on.
        PrimaryButton(
            text = stringResource(R.string.compose_screen_cta_button),
            modifier = Modifier.padding(top = dimensionResource(R.dimen.compose_purchase_padding_standard_8x)),
            onClick = {
                val tariff = multiTariff.items[selectedIndex] as SubsMultiTariffEntity
                actionHandler(PurchaseScreenAction.OnPurchaseClick(tariff, multiTariff))
            }
        )
    }
}

/**
 * Phone layout: the same stack as MultiTariffDetails inside an AdaptiveColumn with fraction 0.6f,
 * anchored to the bottom of a full-size Box with a larger bottom padding.
 */
@Composable
private fun MultiTariffPanel(
    multiTariff: PurchaseProductScreenData.MultiTariff,
    actionHandler: (PurchaseScreenAction) -> Unit
) {
    // A saved selection separate from the tablet layout's, seeded and updated the same way: a tap
    // stores the tariff's index in the full items list, and the button reads items at that index.
    var selectedIndex by rememberSaveable { mutableStateOf(multiTariff.selectedItem) }
    Box(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.compose_purchase_padding_standard))
            .padding(bottom = dimensionResource(R.dimen.compose_purchase_paddings_very_extra))
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Every child here repeats MultiTariffDetails, so keeping both screens consistent needs
        // the same edit to rows, actions or paddings in both places.
        AdaptiveColumn(
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
            fraction = 0.6f,
            content = {
                if (multiTariff.isUserRegistered) {
                    // Shown only for registered users, as in the tablet layout.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = dimensionResource(R.dimen.compose_purchase_padding_standard)),
                        text = stringResource(R.string.compose_screen_registered_user),
                        style = Typography.elBold,
                        textAlign = TextAlign.Center
                    )
                }

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimensionResource(R.dimen.compose_purchase_padding_standard)),
                    text = multiTariff.title,
                    style = Typography.elBlack,
                    textAlign = TextAlign.Center
                )

                VerticalRadioGroup(
                    modifier = Modifier.padding(
                        top = dimensionResource(R.dimen.compose_purchase_paddings_extra)
                    ),
                    selectedIndex = multiTariff.selectedItem,
                    items = multiTariff.items.filterIsInstance<SubsMultiTariffEntity>(),
                    onItemSelected = { tariff ->
                        selectedIndex = multiTariff.items.indexOf(tariff)
                        actionHandler(PurchaseScreenAction.OnTariffSelect(tariff))
                    },
                    itemContent = { isSelected, tariff, _, itemModifier ->
                        PaywallTariffItemPortrait(model = tariff, isSelected = isSelected, modifier = itemModifier)
                    }
                )

                multiTariff.flexibleTrialSwitchState?.let { enabled ->
                    FlexibleTrialToggle(
                        modifier = Modifier.padding(
                            top = dimensionResource(R.dimen.compose_purchase_padding_standard_5x),
                            bottom = dimensionResource(R.dimen.compose_purchase_padding_standard_2x)
                        ),
                        days = multiTariff.trialDays,
                        checked = multiTariff.flexibleTrialSwitchEnabled,
                        onClick = { actionHandler(PurchaseScreenAction.OnFlexibleTrialToggleSwitch) },
                        enabled = enabled
                    )
                }

                PrimaryButton(
                    text = stringResource(R.string.compose_screen_cta_button),
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.compose_purchase_padding_standard_8x)),
                    onClick = {
                        val tariff = multiTariff.items[selectedIndex] as SubsMultiTariffEntity
                        actionHandler(PurchaseScreenAction.OnPurchaseClick(tariff, multiTariff))
                    }
                )
            }
        )
    }
}
