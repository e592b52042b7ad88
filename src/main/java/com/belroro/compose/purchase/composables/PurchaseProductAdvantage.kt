/*
 * Shows one product advantage as a column centred on the horizontal axis: an image from
 * advantage.imageUrl sits above its caption. The caller's modifier is applied to the column, so
 * the caller decides its width and placement.
 */
package com.belroro.compose.purchase.composables

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.belroro.compose.purchase.states.ProductAdvantage
import com.belroro.widget.compose.theme.advantageText
import com.belroro.widget.compose.widget.UrlImage
import kotlin.text.Typography

@Composable
fun PurchaseProductAdvantage(advantage: ProductAdvantage, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The size is set before the padding, so the bottom padding sits inside the square. The
        // drawn image shrinks by that padding instead of adding space below the square.
        UrlImage(advantage.imageUrl, modifier = Modifier
            .size(dimensionResource(R.dimen.hbo_go_logo_height))
            .padding(bottom = dimensionResource(R.dimen.hbo_go_padding_12)))
        // Setting minLines and maxLines to 2 gives every caption the same two-line height,
        // whatever its length. Longer text is cut off with an ellipsis. The horizontal padding is
        // applied before fillMaxWidth, so the text spans the width minus that padding.
        Text(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.hbo_go_padding_8))
                .fillMaxWidth(),
            text = advantage.text,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = Typography.advantageText
        )
    }
}
