/*
 * Renders the purchase screen for a product with a single tariff, and picks a phone column or an
 * adaptive layout from the device configuration. Both layouts read the same SingleTariff state.
 * That state supplies an optional bonus headline for registered users, the title, the advantage
 * items, an optional flexible-trial toggle and a purchase button. No state is held here. User
 * input leaves only through actionHandler, as OnFlexibleTrialToggleSwitch or as OnPurchaseClick
 * carrying the tariff and the whole state.
 */
package com.belroro.compose.purchase.composables.subscreen

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.belroro.compose.purchase.PurchaseScreenAction
import com.belroro.compose.purchase.composables.FlexibleTrialToggle
import com.belroro.compose.purchase.composables.PurchaseProductAdvantage
import com.belroro.compose.purchase.states.PurchaseProductScreenData
import com.belroro.widget.compose.theme.deviceConfigProvider
import kotlin.text.Typography
import com.belroro.widget.compose.theme.headlineSmall
import com.belroro.widget.compose.theme.titleLarge
import com.belroro.widget.compose.widget.buttons.PrimaryButton
import com.belroro.widget.compose.widget.layouts.AdaptiveColumn

/**
 * Экран покупки продукта с одним тарифом.
 *
 * @param state данные для текущего экрана покупки продукта с одним тарифом.
 * @param actionHandler обработчик событий экрана покупки продукта.
 * @param modifier модификатор.
 */
@Composable
internal fun SingleTariffScreen(
    state: PurchaseProductScreenData.SingleTariff,
    actionHandler: (PurchaseScreenAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Box fills the available space and centres whichever layout is picked below, so neither
    // layout has to centre itself.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The isPhone flag from the device configuration is the only switch between layouts: a
        // phone gets the stacked column, and any other device gets the adaptive layout.
        if (deviceConfigProvider().current.isPhone) {
            SingleTariffColumn(state, actionHandler)
        } else {
            SingleTariffAdaptive(state, actionHandler)
        }
    }
}

/**
 * Phone layout: everything is stacked in one full-size column arranged to the bottom, so on a tall
 * screen the content sits near the bottom edge and the spare space collects at the top.
 */
@Composable
internal fun SingleTariffColumn(
    state: PurchaseProductScreenData.SingleTariff,
    actionHandler: (PurchaseScreenAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.space16))
            .fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The bonus headline appears only for registered users; for anyone else the title becomes
        // the first item.
        if (state.isUserRegistered) {
            Text(
                text = stringResource(R.string.purchase_screen_bonus),
                modifier = Modifier.fillMaxWidth(),
                style = Typography.headlineSmall,
                textAlign = TextAlign.Center,
            )
        }
        // The top padding spaces the title from the bonus line, and it is applied even when that
        // line is absent.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.space16)),
            text = state.title,
            style = Typography.titleLarge,
            textAlign = TextAlign.Center,
        )
        // spacedBy puts a space20 gap between the two advantage rows and, with Bottom alignment,
        // packs them toward the bottom if this column gets extra height.
        Column(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.space24))
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(
                space = dimensionResource(R.dimen.space20),
                alignment = Alignment.Bottom
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Advantages are laid out as a two by two grid read by fixed index, so on this path
            // advantages must hold at least four entries.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // Both items carry weight 2f, so when both have an image URL each takes half the
                // row; when one lacks it, that item is not emitted and the other takes the whole
                // width.
                if (state.advantages[0].hasImageUrl()) PurchaseProductAdvantage(
                    advantage = state.advantages[0],
                    modifier = Modifier.weight(2f)
                )

                if (state.advantages[1].hasImageUrl()) PurchaseProductAdvantage(
                    advantage = state.advantages[1],
                    modifier = Modifier.weight(2f)
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // The second row follows the same rule for entries 2 and 3.
                if (state.advantages[2].hasImageUrl()) PurchaseProductAdvantage(
                    advantage = state.advantages[2],
                    modifier = Modifier.weight(2f)
                )
                if (state.advantages[3].hasImageUrl()) PurchaseProductAdvantage(
                    advantage = state.advantages[3],
                    modifier = Modifier.weight(2f)
                )
            }
        }
        // The toggle is shown only when flexibleTrialSwitchState is non-null, and its checked
        // value always comes from state, so a click only sends the action and the switch moves
        // when new state arrives.
        state.flexibleTrialSwitchState?.let { switchState ->
            val onTrialToggle = remember(actionHandler) {
                { actionHandler(PurchaseScreenAction.OnFlexibleTrialToggleSwitch) }
            }

            FlexibleTrialToggle(
                days = state.tariff.trialDays,
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.space18),
                ),
                onClick = onTrialToggle,
                checked = switchState,
                enabled = true,
            )
        }

        // The lambda captures state, so it is keyed on state as well as actionHandler; keyed on
        // actionHandler alone, it would keep sending the first tariff and state after
        // recomposition with new data.
        val onButtonClick = remember(state, actionHandler) {
            { actionHandler(PurchaseScreenAction.OnPurchaseClick(state.tariff, state)) }
        }

        // The bottom padding keeps the button off the screen edge in the phone layout, while the
        // adaptive button has only top padding.
        PrimaryButton(
            text = state.buttonText,
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.space24),
                bottom = dimensionResource(R.dimen.space16)
            ),
            onClick = onButtonClick,
        )
    }
}

/**
 * Non-phone layout: the header, the toggle and the button are wrapped in one Box, and every
 * advantage follows after it as content of AdaptiveColumn; fraction 0.6f is passed on to
 * AdaptiveColumn as given.
 */
@Composable
internal fun SingleTariffAdaptive(
    state: PurchaseProductScreenData.SingleTariff,
    actionHandler: (PurchaseScreenAction) -> Unit,
) {
    AdaptiveColumn(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.space16))
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
        fraction = 0.6f,
        content = {
            Box(
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.space20)),
            ) {
                // Inside the Box the header column fills the height and stacks from the top,
                // unlike the bottom-arranged phone column.
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The same registration rule as on a phone decides whether the bonus headline
                    // is shown.
                    if (state.isUserRegistered) {
                        Text(
                            text = stringResource(R.string.purchase_screen_bonus),
                            modifier = Modifier.fillMaxWidth(),
                            style = Typography.headlineSmall,
                            textAlign = TextAlign.Center,
                        )
                    }
                    // Here the title pads below rather than above, which spaces it from the toggle
                    // or the button that follows.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = dimensionResource(R.dimen.space20)),
                        text = state.title,
                        style = Typography.titleLarge,
                        textAlign = TextAlign.Center,
                    )
                    // The same toggle as on a phone.
                    state.flexibleTrialSwitchState?.let { switchState ->
                        val onTrialToggle = remember(actionHandler) {
                            { actionHandler(PurchaseScreenAction.OnFlexibleTrialToggleSwitch) }
                        }
                        FlexibleTrialToggle(
                            days = state.tariff.trialDays,
                            onClick = onTrialToggle,
                            modifier = Modifier.padding(
                                top = dimensionResource(R.dimen.space18),
                            ),
                            checked = switchState,
                            enabled = true,
                        )
                    }
                    // The lambda is keyed on state and actionHandler for the same reason as in the
                    // phone layout, so a click always reports the current tariff and state.
                    val onButtonClick = remember(state, actionHandler) {
                        { actionHandler(PurchaseScreenAction.OnPurchaseClick(state.tariff, state)) }
                    }
                    // Unlike the phone grid, this path has no fixed-index reads and no image URL
                    // check: the loop after this column renders every advantage at 75% of the
                    // available width, whatever their count.
                    PrimaryButton(
                        modifier = Modifier.padding(
                            top = dimensionResource(R.dimen.space24),
                        ),
                        text = state.buttonText,
                        onClick = onButtonClick,
                    )
                }
            }
            state.advantages.forEach { advantageItem ->
                PurchaseProductAdvantage(advantageItem, Modifier.fillMaxWidth(0.75f))
            }
        }
    )
}
