/*
 * Shows one item of an editors line as a flat card with fixed size and rounded corners, filled
 * with the item's poster. Tapping the card passes the model back to the caller, which handles
 * navigation and analytics.
 */
package com.belroro.compose.showcases.lineitems.editors

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemEditors
import com.belroro.widget.compose.theme.CardBackgroundColor
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.utils.clickableRippleBounds
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import com.belroro.R

@Composable
fun ShowcaseLineItemEditors(
    model: ShowcaseLineItemEditors,
    onClick: (ShowcaseLineItemEditors) -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier comes first, so any padding or offset it adds sits outside the card's
    // fixed size. Clip comes before the click modifier, so anything that modifier draws stays
    // inside the rounded corners. An elevation of 0 removes the card shadow.
    Card(
        modifier = modifier
            .width(dimensionResource(R.dimen.editors_card_width))
            .height(dimensionResource(R.dimen.editors_card_height))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.button_corner_radius)))
            .clickableRippleBounds { onClick.invoke(model) },
        backgroundColor = CardBackgroundColor,
        elevation = 0.dp
    ) {
        // Crop scaling fills the whole card but can trim the poster's edges to do so.
        UrlImage(
            url = model.assets.productPoster,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            placeholder = R.drawable.bg_item_placeholder,
        )
    }
}
