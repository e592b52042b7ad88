/*
 * Renders the screen shown after a successful purchase. It shows a centred block with an optional
 * image and three text lines taken from the Congrats state, with a row of buttons below it. The
 * top-level composable places a weighted content area above adaptiveButtons and passes the same
 * state to the private pieces. The Continue button hands the whole state back to its callback. The
 * watch button is built only when watchHboLink is non-empty and hands back that link string.
 * Nothing is remembered here; the layout is derived again from the passed state on each
 * recomposition.
 */
package com.belroro.compose.purchase.composables.subscreen

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.Image
import androidx.compose.material.Text
import com.belroro.widget.compose.theme.body
import com.belroro.widget.compose.theme.title
import com.belroro.widget.compose.widget.buttons.PrimaryButton
import com.belroro.widget.compose.widget.buttons.SecondaryButton
import kotlin.text.Typography
import androidx.compose.ui.unit.dp
import com.belroro.compose.purchase.states.PurchaseProductScreenData
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.widget.compose.widget.adaptiveButtons
import com.belroro.widget.compose.widget.layouts.AdaptiveColumn

/**
 * PurchaseProductCongrats informs that purchase was successful
 * provides two major options
 * 1. "CONTINUE"
 * 2. "WATCH HBO", shown only when a watch link is present
 *
 * User have two major options to chose from
 * @param state - [PurchaseProductScreenData.Congrats] data to customize congrats
 * @param onCongratsContinueClick - click handler when user click "CONTINUE"
 * @param onCongratsWatchHboClick - click handler when user click "WATCH HBO"
 */
@Composable
fun PurchaseProductCongrats(
  state: PurchaseProductScreenData.Congrats,
  onCongratsContinueClick: (PurchaseProductScreenData.Congrats) -> Unit,
  onCongratsWatchHboClick: (String) -> Unit,
  modifier: Modifier = Modifier,
) {
  run {
    // extra bottom space under the content only for subscriptions
    val contentBottomPadding = if (state.purchaseLicenseType == LicenseType.SUBSCRIPTION) {
      // A SUBSCRIPTION purchase gets the horizontal margin dimension as bottom padding; every
      // other license type gets 0.dp.
      dimensionResource(id = R.dimen.dimen_margin_horizontal)
    } else 0.dp
    Box(contentAlignment = Alignment.Center) {
      // The caller's modifier is applied to this full-size column, not to the surrounding Box.
      Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // weight(1f) gives this column the height the column's other children leave over, so the
        // buttons below get their own size first; fraction 0.55f is passed to AdaptiveColumn
        // unchanged.
        AdaptiveColumn(
          modifier = Modifier
            .padding(
              horizontal = dimensionResource(id = R.dimen.dimen_margin_horizontal),
            )
            .weight(1f),
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.CenterHorizontally,
          fraction = 0.55f,
        ) {
          // The subscription-only bottom padding worked out above is applied here, to the
          // content's bottom edge.
          PurchaseProductCongratsContentView(
            state = state,
            modifier = Modifier
              .padding(
                bottom = contentBottomPadding
              )
          )
        }
        // The secondary slot gets null when watchHboLink is empty, so only the CONTINUE button is
        // shown then.
        adaptiveButtons(
          modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.dimen_margin_horizontal))
            .padding(bottom = dimensionResource(id = R.dimen.dimen_margin_horizontal)),
          positiveButton = {
            PurchaseProductCongratsContinueButton(
              onCongratsContinueClick = onCongratsContinueClick,
              state = state,
              modifier = Modifier,
            )
          },
          secondButton = if (state.watchHboLink.isNotEmpty()) {
            {
              // This lambda is built only for a non-empty link, so the watch callback is never
              // handed an empty string from this screen.
              PurchaseProductCongratsWatchItOnHboButton(
                onCongratsWatchHboClick = onCongratsWatchHboClick,
                state = state,
                modifier = Modifier,
              )
            }
          } else null
        )
      }
    }
  }
}

/** The congratulation image and the three description lines. */
@Composable
private fun PurchaseProductCongratsContentView(
  state: PurchaseProductScreenData.Congrats,
  modifier: Modifier = Modifier,
) {
  // The modifier coming in carries the bottom padding chosen by the caller.
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The image appears only when the state asks for it; with a null contentDescription it is
    // treated as decorative.
    if (state.showDefaultCongratsImage) {
      Image(
        painter = painterResource(id = R.drawable.paywall_congrats_hbo),
        contentDescription = null,
      )
    }
    // Only the first line gets a top margin and the title style; the second and third lines use
    // the body style with no extra spacing.
    Text(
      text = state.lineFirstDescription,
      modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dimen_margin_horizontal)),
      textAlign = TextAlign.Center,
      style = Typography.title,
    )
    Text(
      text = state.lineSecondDescription,
      textAlign = TextAlign.Center,
      style = Typography.body,
    )
    Text(
      text = state.lineThirdDescription,
      textAlign = TextAlign.Center,
      style = Typography.body,
    )
  }
}

/**
 * Primary button labelled with state.buttonText; on click it passes back the entire Congrats state
 * it was composed with, not just a click event.
 */
@Composable
private fun PurchaseProductCongratsContinueButton(
  onCongratsContinueClick: (PurchaseProductScreenData.Congrats) -> Unit,
  state: PurchaseProductScreenData.Congrats,
  modifier: Modifier = Modifier,
) {
  PrimaryButton(
    text = state.buttonText,
    onClick = { onCongratsContinueClick(state) },
    modifier = modifier,
  )
}

/**
 * Secondary button with a fixed string-resource label; on click it passes the watchHboLink from
 * the state captured when this button was composed.
 */
@Composable
private fun PurchaseProductCongratsWatchItOnHboButton(
  onCongratsWatchHboClick: (String) -> Unit,
  state: PurchaseProductScreenData.Congrats,
  modifier: Modifier = Modifier,
) {
  SecondaryButton(
    text = stringResource(id = R.string.purchase_congrats_watch_hbo),
    onClick = { onCongratsWatchHboClick(state.watchHboLink) },
    modifier = modifier,
  )
}
