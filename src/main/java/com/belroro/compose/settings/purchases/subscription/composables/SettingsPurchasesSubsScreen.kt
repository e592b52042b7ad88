/*
 * Renders a purchased subscription's details from a state object and reports every user intent
 * through one action callback. Control branches once on the network error: any error shows only
 * the error widget, otherwise a header sits above a pull-to-refresh area holding the detail rows,
 * an HTML note and a button. Back, refresh, link and button taps only emit actions, so the caller
 * owns navigation, reloading and opening the manager. The only state held here is the two
 * remembered string resource ids; everything else is read from the state on each composition. A
 * preview at the end composes the screen with a sample entity and a no-op callback.
 */
package com.belroro.compose.settings.purchases.subscription.composables

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belroro.R
import com.belroro.compose.settings.purchases.subscription.SettingsPurchasesSubsScreenAction
import com.belroro.compose.settings.purchases.subscription.SettingsPurchasesSubsScreenState
import com.belroro.entity.PurchaseEntity
import com.belroro.repositories.NetErrorType
import com.belroro.widget.compose.theme.BackgroundColor
import com.belroro.widget.compose.theme.DeviceConfig
import com.belroro.widget.compose.theme.LinkColor
import com.belroro.widget.compose.theme.bodyMedium
import com.belroro.widget.compose.theme.localDeviceConfig
import com.belroro.widget.compose.theme.titleLarge
import com.belroro.widget.compose.theme.titleMedium
import com.belroro.widget.compose.widget.InternetProblem
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.SettingsPurchasesDetailsItem
import com.belroro.widget.compose.widget.buttons.SecondaryButton
import com.belroro.widget.compose.widget.layouts.PullRefreshBox

import de.charlex.compose.material.HtmlText

import kotlin.text.Typography

/**
 * Stateless apart from two remembered ids: each value shown comes from state.data or resources,
 * and each interaction is turned into a SettingsPurchasesSubsScreenAction.
 */
@Composable
fun SettingsPurchasesSubsScreen(
    state: SettingsPurchasesSubsScreenState,
    action: (SettingsPurchasesSubsScreenAction) -> Unit,
) {
    // Used only to resolve the header title with getString; the other labels go through
    // stringResource.
    val currentContext: Context = LocalContext.current

    // The two flags read here decide the padding, the title style, the button width and the button
    // alignment further down.
    val deviceConfig: DeviceConfig = localDeviceConfig().current
    val isLargeScreen: Boolean = deviceConfig.isLargeScreen
    val isCompactWidth: Boolean = deviceConfig.isCompactWidth

    // Applied as the horizontal padding of the refresh box, so every detail row and the bottom
    // button share it: xxxl on large screens, xl otherwise.
    val horizontalPadding: Dp = if (isLargeScreen) {
        dimensionResource(id = R.dimen.global_horizontal_padding_xxxl)
    } else {
        dimensionResource(id = R.dimen.global_horizontal_padding_xl)
    }

    // Both resource ids are chosen once, from the renewal flag at first composition (no renewal
    // means cancelled). The remember has no key, so a later state with a different flag keeps the text picked first until this
    // screen leaves composition.
    val webShopDetailsTextRes: MutableIntState = remember {
        mutableIntStateOf(if (!state.data.renewal) R.string.settings_purchases_subs_prolong_web_shop_text else R.string.settings_purchases_subs_cancel_web_shop_text)
    }
    val buttonWebShopTextRes: MutableIntState = remember {
        mutableIntStateOf(if (!state.data.renewal) R.string.settings_purchases_subs_prolong_web_shop_button_text else R.string.settings_purchases_subs_cancel_web_shop_button_text)
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = BackgroundColor
    ) {
        // Any value other than NO_ERROR replaces the whole screen, header included; the error
        // widget's refresh sends the same OnRefresh as pull-to-refresh, so one reload path in the
        // caller serves both.
        if (state.networkError != NetErrorType.NO_ERROR)
            InternetProblem(
                onRefresh = { action(SettingsPurchasesSubsScreenAction.OnRefresh) },
                type = state.networkError,
            )
        else
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A tap on the header emits OnBackClick; the title comes from the context resolved
                // above.
                SettingsHeader(
                    onClick = { action(SettingsPurchasesSubsScreenAction.OnBackClick) },
                    title = currentContext.getString(R.string.settings_purchases_subs_title),
                    showIcon = true,
                )
                // onRefresh emits OnRefresh, and the box's enabled flag is bound directly to
                // state.isRefreshing.
                PullRefreshBox(
                    modifier = Modifier
                        .padding(horizontal = horizontalPadding)
                        .fillMaxSize(),
                    onRefresh = { action(SettingsPurchasesSubsScreenAction.OnRefresh) },
                    enabled = state.isRefreshing,
                ) {
                    // The details are hidden while a refresh is running
                    if (!state.isRefreshing) {
                        // fillMaxHeight together with verticalScroll lets the rows scroll when
                        // they are taller than the space left under the header.
                        Column(
                            modifier = Modifier
                                .fillMaxHeight()
                                .verticalScroll(state = rememberScrollState()),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // The title is centred and cut to one line with an ellipsis, so a long
                            // name never pushes the rows down.
                            Text(
                                text = state.data.title,
                                modifier =
                                    Modifier
                                        .padding(top = dimensionResource(id = R.dimen.global_horizontal_padding_xl))
                                        .fillMaxWidth(),
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = isCompactWidth.let {
                                    // Compact width picks titleLarge and any other width
                                    // titleMedium, so a narrow phone gets the large style and a
                                    // wider window the medium one.
                                    if (it) {
                                        Typography.titleLarge
                                    } else {
                                        Typography.titleMedium
                                    }
                                },
                            )
                            // The first row has no top padding because the title above already
                            // carries one; each later row adds padding m.
                            SettingsPurchasesDetailsItem(
                                title = stringResource(R.string.settings_purchases_subs_state_text),
                                subtitle = state.data.periodLeft,
                            )
                            SettingsPurchasesDetailsItem(
                                title = stringResource(R.string.settings_purchases_subs_end_date_text),
                                subtitle = PurchaseEntity.dateFormat.format(state.data.dateTill),
                                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.global_horizontal_padding_m)),
                            )
                            // The subtitle is state.data.duration, passed through without
                            // formatting.
                            SettingsPurchasesDetailsItem(
                                title = stringResource(R.string.settings_purchases_subs_start_date_text),
                                subtitle = state.data.duration,
                                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.global_horizontal_padding_m)),
                            )
                            // Evaluated on every composition, so unlike the remembered ids above
                            // this row follows a renewal flag that changes later: true shows the
                            // on text, false the off text.
                            SettingsPurchasesDetailsItem(
                                title = stringResource(R.string.settings_purchases_subs_renewal_text),
                                subtitle = if (state.data.renewal) stringResource(R.string.settings_purchases_subs_renewal_on_text) else stringResource(R.string.settings_purchases_subs_renewal_off_text),
                                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.global_horizontal_padding_m)),
                            )
                            // The end date goes through PurchaseEntity.dateFormat; the period and
                            // the payment method are shown as the entity holds them.
                            SettingsPurchasesDetailsItem(
                                title = stringResource(R.string.settings_purchases_subs_payment_description_text),
                                subtitle = state.data.paymentMethod,
                                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.global_horizontal_padding_m)),
                            )
                            // The only weighted child of this column; it sits between the detail
                            // rows and the web shop block, and with fill set it takes whatever
                            // height the column hands to weighted children.
                            Spacer(
                                modifier = Modifier.weight(2f, true)
                            )
                            // Holds the note and the button; wrapContentHeight keeps it as tall as
                            // its content, with padding l above it.
                            Column(
                                modifier = Modifier
                                    .padding(top = dimensionResource(id = R.dimen.global_horizontal_padding_l))
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                verticalArrangement = Arrangement.Bottom,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // Renders the remembered resource as HTML with underlined
                                // LinkColor links; a tapped link emits OnOpenCurrentManagerClick
                                // with the value the callback passes in.
                                HtmlText(
                                    textId = webShopDetailsTextRes.intValue,
                                    urlSpanStyle = SpanStyle(
                                        color = LinkColor,
                                        textDecoration = TextDecoration.Underline
                                    ),
                                    style = Typography.bodyMedium,
                                    textAlign = TextAlign.Start,
                                    linkClicked = { action(SettingsPurchasesSubsScreenAction.OnOpenCurrentManagerClick(it)) }
                                )
                                // Compact width stretches the button to the full width; otherwise
                                // its width is capped at the xxxxxl dimension.
                                val buttonGrowth =
                                    if (isCompactWidth) Modifier.fillMaxWidth()
                                    else Modifier.widthIn(max = dimensionResource(id = R.dimen.global_horizontal_padding_xxxxxl))
                                // Large screens centre the button and others place it at the end.
                                // On a compact, non-large screen the button is full width, so the
                                // End alignment has no visible effect.
                                val buttonArrangement =
                                    if (isLargeScreen) Modifier.align(
                                        Alignment.CenterHorizontally
                                    )
                                    else Modifier.align(
                                        Alignment.End
                                    )
                                // Resolved once per composition and used both as the label and as
                                // the click payload, so the action receives exactly the text the
                                // user sees.
                                val buttonCaption = stringResource(buttonWebShopTextRes.intValue)
                                // Zero horizontal and xxxl vertical padding come first, then the
                                // width rule and the alignment are chained after them with then.
                                SecondaryButton(
                                    modifier = Modifier
                                        .padding(
                                            horizontal = 0.dp,
                                            vertical = dimensionResource(
                                                id = R.dimen.global_horizontal_padding_xxxl
                                            )
                                        )
                                        .then(buttonGrowth)
                                        .then(buttonArrangement),
                                    text = buttonCaption,
                                    onClick = { action(SettingsPurchasesSubsScreenAction.OnOpenCurrentManagerClick(buttonCaption)) },
                                )
                            }
                        }
                    }
                }
            }
    }
}

/**
 * Builds the state with only a title, a price and a duration; every other field relies on the
 * state and entity constructor defaults, and the no-op action makes taps do nothing.
 */
@Preview
@Composable
private fun SettingsPurchasesSubsScreenPreview() {
    SettingsPurchasesSubsScreen(
        state = SettingsPurchasesSubsScreenState(
            data = PurchaseEntity(
                title = "Видеосервис",
                price = "2499 \u0420",
                duration = "6 \u043c\u0435\u0441\u044f\u0446\u0435\u0432",
            ),
        ),
        action = { }
    )
}
