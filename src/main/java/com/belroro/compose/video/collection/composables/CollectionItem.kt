package com.belroro.compose.video.collection.composables

import com.belroro.R

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import com.belroro.widget.compose.widget.AssetImage
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.belroro.repositories.models.LineItem
import com.belroro.widget.compose.theme.SurfaceColor

/**
 * Card item representing a line item in the collection list.
 * @param model The line item data to be displayed.
 * @param modifier Modifier to apply to the card item.
 * @param onClick Lambda to call when the item is clicked.
 */
@Composable
fun LineItemCard(
  model: LineItem,
  modifier: Modifier = Modifier,
  onClick: ((LineItem) -> Unit)? = null
) {
  // The caller's modifier goes to the Card, which owns the corner radius. An onClick of null is
  // passed through to LineItemContent unchanged.
  Card(
      modifier = modifier,
      shape = RoundedCornerShape(
          dimensionResource(R.dimen.padding_medium)),
      backgroundColor = SurfaceColor,
  ) {
    // The 60dp image is clipped with the same padding_medium radius as the card.
    LineItemContent(model = model, imageModifier = Modifier
        .size(60.dp)
        .clip(
            shape = RoundedCornerShape(
                dimensionResource(R.dimen.padding_medium)),), onClick = onClick,)
  }
}

/**
 * The item's image above its title; with a non-null [onClick] the whole card is the click target.
 */
@Composable
private fun LineItemContent(
  model: LineItem,
  imageModifier: Modifier,
  onClick: ((LineItem) -> Unit)?,
) {
  Column(
      modifier = Modifier
          .fillMaxSize()
          .let { if (onClick != null) it.clickable { onClick(model) } else it }
          .padding(dimensionResource(R.dimen.padding_medium)),
      horizontalAlignment = Alignment.CenterHorizontally,
      verticalArrangement = Arrangement.Center,
  ) {
    AssetImage(
        asset = model.assets.toContentAssets(),
        modifier = imageModifier,
        contentScale = ContentScale.Crop,
        placeholder = null,
    )
    Text(
        text = model.title,
        modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_medium)),
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
    )
  }
}
