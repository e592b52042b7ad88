/*
 * Draws the banner at the top of a collection screen, or a skeleton when the collection is empty.
 * Header stacks four layers in a fixed-height Box: the collection's image, two bottom-anchored
 * gradients, then the centred title. Box draws its children in order, so each later layer paints
 * over the earlier ones. Placeholder uses the same height dimension as the banner, so switching
 * between the two does not change the header's height.
 */
package com.belroro.compose.video.collection.composables

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign

import com.belroro.repositories.models.VideoCollection
import com.belroro.widget.compose.theme.BackgroundColor
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.PlaceholderColor
import com.belroro.widget.compose.theme.SurfaceColor
import com.belroro.widget.compose.theme.headline
import com.belroro.widget.compose.widget.AssetImage

import kotlin.text.Typography


/**
 * Header with banner image and title rendered at the top of collection screen.
 *
 * @param collection The collection data to be displayed.
 * @param modifier Modifier to apply to the header.
 */
@Composable
fun Header(collection: VideoCollection, modifier: Modifier = Modifier) {
  val isTablet = LocalDeviceConfig.current.isTablet
  // Remembered without keys, so the placeholder drawable is picked from isTablet on the first
  // composition and kept after that.
  val backgroundResId = remember {
    mutableIntStateOf(if (isTablet) R.drawable.ic_tablet_placeholder else R.drawable.ic_placeholder)
  }
  // The remember call above runs on both paths, so it is made on every composition whether or not
  // the collection is empty.
  if (collection.isEmpty()) {
    Placeholder(modifier)
    return
  }
  Box(
      modifier = modifier
          .fillMaxWidth()
          .height(height = dimensionResource(R.dimen.padding_xlarge_x6_2)),
  ) {
    // The remembered drawable is passed as the placeholder for this image.
    AssetImage(
        asset = collection.assets.contentAssets,
        placeholder = backgroundResId.intValue,
        contentScale = ContentScale.Crop,
    )
    // Covers the bottom 38% of the banner, fading from fully transparent to opaque
    // BackgroundColor. The image's lower edge therefore blends into the screen background.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(fraction = 0.38f)
            .background(
                Brush.verticalGradient(
                    listOf(
                        BackgroundColor.copy(0F),
                        BackgroundColor)),)
            .align(Alignment.BottomCenter),
    )
    // Taller and weaker than the layer above: it covers the bottom 48% and ends at 64% alpha.
    // Within that 38% the two layers overlap, so the bottom edge is darkest and the top of the 48%
    // band only lightly shaded.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(fraction = 0.48f)
            .background(
                Brush.verticalGradient(
                    listOf(
                        BackgroundColor.copy(0F),
                        BackgroundColor.copy(0.64f))),)
            .align(Alignment.BottomCenter),
    )
    // Drawn last, so the title sits above both gradients, anchored to the bottom centre.
    Text(
        text = collection.title,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .align(Alignment.BottomCenter)
            .padding(horizontal = dimensionResource(R.dimen.padding_medium_x2))
            .padding(bottom = dimensionResource(R.dimen.padding_large_x1),),
        textAlign = TextAlign.Center,
        style = Typography.headline(),
    )
  }
}

/**
 * Skeleton shown in place of the banner: a grey-to-surface gradient with two rounded bars near the
 * bottom.
 */
@Composable
fun Placeholder(modifier: Modifier = Modifier) {
  Box(
      modifier = modifier
          .fillMaxWidth()
          .height(height = dimensionResource(R.dimen.padding_xlarge_x6_2))
          .background(
              Brush.verticalGradient(listOf(Color.Gray, Color(SurfaceColor.value)))),
      contentAlignment = Alignment.BottomCenter,
  ){
    Column(modifier = Modifier.fillMaxWidth()
        .padding(bottom = dimensionResource(R.dimen.padding_xlarge_x2))
        .padding(horizontal = dimensionResource(R.dimen.padding_medium_x2)),
      verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
      // Each bar's height is a fraction of the Column's maximum height: 3% here and 1.5% for the
      // second bar. The clip before background is what rounds the rectangle's corners.
      Box(modifier = Modifier
          .padding(bottom = dimensionResource(R.dimen.padding_medium_x2))
          .fillMaxWidth(0.3f)
          .fillMaxHeight(0.03f)
          .clip(RoundedCornerShape(dimensionResource(R.dimen.corner_radius_small)))
          .background(PlaceholderColor.copy(0.4F), RectangleShape))
      // A wider (70%) and thinner bar sits under the first one.
      Box(modifier = Modifier
          .fillMaxWidth(0.7f)
          .fillMaxHeight(0.015f)
          .clip(RoundedCornerShape(dimensionResource(R.dimen.corner_radius_small)))
          .background(PlaceholderColor.copy(0.4F), RectangleShape))
    }
  }
}
