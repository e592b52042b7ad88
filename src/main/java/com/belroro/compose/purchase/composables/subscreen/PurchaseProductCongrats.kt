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
import androidx.compose.ui.unit.dp
import com.belroro.compose.purchase.states.PurchaseProductScreenData
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.widget.compose.theme.LocalDeviceConfig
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
  // Brings the device config into scope so isTablet can be passed to adaptiveButtons below.
  with(LocalDeviceConfig.current) {
    // extra bottom space under the content only for subscriptions
    val contentBottomPadding = if (state.purchaseLicenseType == LicenseType.SUBSCRIPTION) {
      // Subscriptions reuse the horizontal margin as bottom padding. Every other license type gets
      // 0.dp.
      dimensionResource(id = R.dimen.dimen_margin_horizontal)
    } else 0.dp
    Box(contentAlignment = Alignment.Center) {
      // The caller's modifier goes on this Column, not on the outer Box.
      Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // weight(1f) gives this column all the height left after the buttons are measured, which
        // keeps the buttons at the bottom of the screen.
        AdaptiveColumn(
          modifier = Modifier
            .padding(
              horizontal = dimensionResource(id = R.dimen.dimen_margin_horizontal),
            )
            .weight(1f),
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.CenterHorizontally,
          weight = 0.55f,
          contentAlignmentLambda = {
            PurchaseProductCongratsContentView(
              state = state,
              modifier = Modifier
                .padding(
                  bottom = contentBottomPadding
                )
            )
          },
        )
        // The secondary slot gets null when watchHboLink is empty, so only the CONTINUE button is
        // shown then. Both buttons take the modifier that adaptiveButtons hands them.
        adaptiveButtons(
          modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.dimen_margin_horizontal))
            .padding(bottom = dimensionResource(id = R.dimen.dimen_margin_horizontal)),
          isTablet = isTablet,
          primaryButton = { modifier ->
            PurchaseProductCongratsContinueButton(
              onCongratsContinueClick = onCongratsContinueClick,
              state = state,
              modifier = modifier,
            )
          },
          secondaryButton = if (state.watchHboLink.isNotEmpty()) { modifier ->
            PurchaseProductCongratsWatchItOnHboButton(
              onCongratsWatchHboClick = onCongratsWatchHboClick,
              state = state,
              modifier = modifier,
            )
          } else null
        )
      }
    }
  }
}
