/*
 * Draws one catalogue entry as a card with a fixed width and height taken from the poster size
 * dimensions. The entry's logo sits above its title. A tap anywhere on the content hands the same
 * entity back through onClick.
 */
package com.belroro.compose.catalogue.tv.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.belroro.R
import com.belroro.entity.CatalogueTvEntity
import com.belroro.widget.compose.theme.CardBackgroundColor

@Composable
internal fun CatalogueTvItem(
    model: CatalogueTvEntity,
    modifier: Modifier = Modifier,
    onClick: (CatalogueTvEntity) -> Unit = {},
) {
    // The card's corner radius is read from a dimension resource given by its numeric id. Only the
    // shape below uses it.
    val corner = dimensionResource(id = 2131165342)
    val shape = RoundedCornerShape(corner)
    Card(modifier = modifier
        .width(dimensionResource(id = R.dimen.catalogue_item_poster_width))
        .height(dimensionResource(id = R.dimen.catalogue_item_poster_height)),
        shape = shape,
        backgroundColor = CardBackgroundColor) {
        // The click handler is on the Column inside the Card, so the whole image-and-title area
        // reacts to taps. It passes back the model this item was drawn from. With the default
        // onClick, a tap does nothing.
        Column(Modifier.clickable(onClick = { onClick(model) })) {
            Box(Modifier.fillMaxWidth()) {
                // The logo is loaded asynchronously from model.logo. Crop scales the image to
                // cover its area and cuts off what overflows. A null contentDescription leaves the
                // image out of accessibility descriptions.
                Image(painter = rememberAsyncImagePainter(model.logo), contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop)
            }
            Box(Modifier.padding(8.dp)) {
                // Titles longer than two lines are cut off after the second line.
                Text(text = model.title, maxLines = 2)
            }
        }
    }
}
