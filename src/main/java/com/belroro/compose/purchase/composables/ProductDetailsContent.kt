/*
 * Renders a product card's text as a padded column. The title is always shown, while the
 * description, status and price lines each appear only when their text is non-empty.
 */
package com.belroro.compose.purchase.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.belroro.R
import com.belroro.repositories.models.HboProductItem

/**
 * The text of a product card: title, description, then the status and the price lines.
 */
@Composable
internal fun ProductDetailsContent(model: HboProductItem) {
    Column(modifier = Modifier.padding(dimensionResource(id = R.dimen.padding_default))) {
        Text(text = model.title)
        // An empty field adds no Text, so the column gets shorter instead of leaving a blank line.
        if (model.description.isNotEmpty()) Text(text = model.description)
        if (model.statusText.isNotEmpty()) Text(text = model.statusText)
        if (model.priceText.isNotEmpty()) Text(text = model.priceText)
    }
}
