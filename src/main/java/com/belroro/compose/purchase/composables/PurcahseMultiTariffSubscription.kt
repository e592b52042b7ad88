/*
 * Lays out the products as a vertical radio group spaced by interval_1_5. Each item is drawn with
 * PurchaseMultiProductSubscription, and selectedIndex marks which entry is selected.
 */
package com.belroro.compose.purchase.composables

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.belroro.repositories.models.HboProductItem
import com.belroro.widget.compose.widget.layouts.VerticalRadioGroup

@Composable
fun PurchaseMultiTariffSubscription(
    items: ArrayList<HboProductItem>,
    selectedIndex: Int,
    modifier: Modifier,
    onItemSelected: (HboProductItem) -> Unit
) {
    // The same onItemSelected callback goes to the group and to each card's onCardClick, so a tap
    // on a card reports its item either way. The caller must update selectedIndex for the
    // selection to move. The item lambda drops the index and selected arguments, so the card is
    // not given its selected state.
    VerticalRadioGroup(
        items = items,
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.interval_1_5)),
        selectedIndex = selectedIndex,
        onItemSelected = onItemSelected,
        itemContent = { _, item, _, itemModifier ->
            PurchaseMultiProductSubscription(model = item, onCardClick = onItemSelected, modifier = itemModifier)
        }
    )
}
