/*
 * Shows a GovTv-line item as a flat card with rounded corners. It uses the editors card's width,
 * height and corner-radius resources, so both kinds of item line up at the same size. Tapping the
 * card passes the model back to the caller.
 */
package com.belroro.compose.showcases.lineitems.govtv

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemGovTv
import com.belroro.widget.compose.theme.CardBackgroundColor
import com.belroro.widget.compose.widget.utils.clickableRippleBounds
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import com.belroro.R

@Composable
fun ShowcaseLineItemGovTv(
    model: ShowcaseLineItemGovTv,
    onClick: (ShowcaseLineItemGovTv) -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier is applied before the fixed size and the clip. Clip comes before the
    // click modifier, so anything that modifier draws stays inside the rounded shape.
    Card(
        modifier = modifier
            .width(dimensionResource(R.dimen.editors_card_width))
            .height(dimensionResource(R.dimen.editors_card_height))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.button_corner_radius)))
            .clickableRippleBounds { onClick.invoke(model) },
        backgroundColor = CardBackgroundColor,
        elevation = 0.dp
    ) {

    }
}
