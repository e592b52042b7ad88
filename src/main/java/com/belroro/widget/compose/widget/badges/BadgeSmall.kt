/*
 * Draws a compact one-line badge: the Badge's text, uppercased, centred in a fixed-height rounded
 * pill whose fill and text colours come from the Badge itself. Height, corner radius and padding
 * all come from dimension resources. A preview renders one sample badge.
 */
package com.belroro.widget.compose.widget.badges

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belroro.repositories.models.Badge
import com.belroro.widget.compose.theme.textStyle

import java.util.Locale

import kotlin.text.Typography

@Composable
fun BadgeSmall(badge: Badge, modifier: Modifier, isActive: Boolean) {
  // Uppercased with Locale.ROOT so the label does not change with the device language. Keyed on
  // the badge text, it is recomputed whenever that text changes.
  val text = remember(badge.text) {
      mutableStateOf(
          badge.text.uppercase(
              Locale.ROOT))
  }

  // The Box wraps its content but takes its height from a resource. The background comes before
  // the padding in the chain, so the rounded fill also covers the padded area around the text.
  Box(
      modifier = modifier
          .wrapContentSize()
          .height(dimensionResource(id = R.dimen.height_fixed_2))
          .background(
              badge.getBackgroundColor(),
              RoundedCornerShape(dimensionResource(id = R.dimen.corner_radius_small_4)))
          .padding(
              start = dimensionResource(id = R.dimen.padding_small_8),
              top = dimensionResource(id = R.dimen.padding_vertical_small),
              end = dimensionResource(id = R.dimen.padding_small_8),
              bottom = dimensionResource(id = R.dimen.padding_vertical_small)),
      contentAlignment = Alignment.Center) {
    Text(
        text.value,
        Modifier.wrapContentWidth(unbounded = true),
        color = badge.getTextColor(),
        maxLines = 1,
        style = Typography.textStyle())
  }
}

//region Preview
@Preview
@Composable
fun BadgeSmallPreview() {
  val badge =
      Badge(
          "Скоро",
          "#CC00CC",
          "#00CC00"
          )
  // The modifier passed here adds 32 dp above the sample badge.
  BadgeSmall(
      badge = badge,
      modifier = Modifier.padding(top = 32.dp),
      isActive = false)
}
//endregion
