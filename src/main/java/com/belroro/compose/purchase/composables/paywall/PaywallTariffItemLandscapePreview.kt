/*
 * Preview-only composable for the landscape tariff cards, shown inside a Row. The Row centres its
 * children vertically, puts half the card padding between them and leaves 32dp above.
 */
package com.belroro.compose.purchase.composables.paywall

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
private fun PaywallTariffItemLandscapePreview() {
    // spacedBy puts the gap only between neighbouring children, not before the first or after the
    // last.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.card_inner_padding_half)),
        modifier = Modifier
            .padding(top = 32.dp)
            .fillMaxHeight()
            .height(IntrinsicSize.Min)
    ) {

    }

}
