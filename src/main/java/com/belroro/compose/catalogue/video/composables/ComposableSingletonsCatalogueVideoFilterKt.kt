/*
 * Eight memoized composable lambdas, each created once when the object loads and reused across
 * recompositions. Four take only a BoxScope and draw either a thumb or a track box. The other four
 * also take isSelected and draw a fit or stretch icon, or a full or fit text label. Each of those
 * four animates its tint between SwitchSelectedContent and SwitchUnselectedContent. None of them
 * holds shared mutable state, and each reads its dimensions and strings from resources while
 * composing.
 */
package com.belroro.compose.catalogue.video.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.belroro.R
import com.belroro.widget.compose.theme.SwitchSelectedContent
import com.belroro.widget.compose.theme.SwitchThumb
import com.belroro.widget.compose.theme.SwitchTrack
import com.belroro.widget.compose.theme.SwitchUnselectedContent
import com.belroro.widget.compose.theme.switchLabel
import kotlin.text.Typography

/**
 * Memoized composable lambdas used as track, thumb and label content of the catalogue video filter switches.
 */
object ComposableSingletonsCatalogueVideoFilterKt {
  // Thumb: padded, rounded box filling the switch
  val `lambda-8` = composableLambdaInstance(
    -363510752,
    false
  ) @Composable { scope: BoxScope ->
    with(scope) {
      // Padding comes before clip, so the rounded thumb is inset from the track by the border
      // padding and fillMaxSize fills only what is left. For example, with 2dp of padding, a
      // 40dp-high box gives a 36dp-high thumb. The RectangleShape background gets its rounding
      // from the preceding clip.
      Box(
        modifier = Modifier.padding(
          all = dimensionResource(R.dimen.cat_video_filter_border_padding),
        )
          .clip(RoundedCornerShape(dimensionResource(R.dimen.cat_video_filter_corner_radius)))
          .fillMaxSize()
          .background(
            color = SwitchThumb,
            shape = RectangleShape,
          ),
      )
    }
  }

  /**
   * Unlike the other values this one is internal. It tints the fit icon according to isSelected.
   */
  internal val `lambda-7` = composableLambdaInstance(
    1733552863,
    false
  ) @Composable { scope: BoxScope, isSelected: Boolean ->
    with(scope) {
      // When isSelected flips, the color animates from its current value toward the new target
      // instead of jumping. Reading the delegated accentColor recomposes this lambda on each
      // animation frame. The empty label only names the animation in tooling.
      val accentColor by animateColorAsState(
        targetValue = if (isSelected) {
          SwitchSelectedContent
        } else {
          SwitchUnselectedContent
        },
        label = "",
      )
      // A null contentDescription marks the icon as decorative for accessibility. The tint filter
      // replaces the vector's own colors with the animated accent.
      Image(
        painter = rememberVectorPainter(
          ImageVector.vectorResource(
            id = R.drawable.cat_video_filter_ic_border_fit,
          ),
        ),
        contentDescription = null,
        colorFilter = ColorFilter.tint(accentColor),
      )
    }
  }

  /**
   * Text label for the full size option, colored the same way as the icons.
   */
  val `lambda-2` = composableLambdaInstance(
    2125473182,
    false
  ) @Composable { scope: BoxScope, isSelected: Boolean ->
    with(scope) {
      val accentColor by animateColorAsState(
        targetValue = if (isSelected) {
          SwitchSelectedContent
        } else {
          SwitchUnselectedContent
        },
        label = "",
      )
      // copy keeps the switchLabel style and overrides only its color with the animated accent.
      Text(
        text = stringResource(
          id = R.string.cat_video_filter_size_full,
        ),
        style = Typography.switchLabel().copy(
          color = accentColor,
        ),
      )
    }
  }

  // Thumb: padded, rounded box filling the switch
  val `lambda-4` = composableLambdaInstance(
    1235376028,
    false
  ) @Composable { scope: BoxScope ->
    with(scope) {
      // Same layout as lambda-8: the padding, clip, fill and background steps run in the same
      // order.
      Box(
        modifier = Modifier.padding(
          all = dimensionResource(R.dimen.cat_video_filter_border_padding),
        )
          .clip(RoundedCornerShape(dimensionResource(R.dimen.cat_video_filter_corner_radius)))
          .fillMaxSize()
          .background(
            color = SwitchThumb,
            shape = RectangleShape,
          ),
      )
    }
  }

  /**
   * Same animated tint as lambda-7, applied to the stretch icon.
   */
  val `lambda-6` = composableLambdaInstance(
    -1858818594,
    false
  ) @Composable { scope: BoxScope, isSelected: Boolean ->
    with(scope) {
      val accentColor by animateColorAsState(
        targetValue = if (isSelected) {
          SwitchSelectedContent
        } else {
          SwitchUnselectedContent
        },
        label = "",
      )
      Image(
        painter = rememberVectorPainter(
          ImageVector.vectorResource(
            id = R.drawable.cat_video_filter_ic_border_stretch,
          ),
        ),
        contentDescription = null,
        colorFilter = ColorFilter.tint(accentColor),
      )
    }
  }

  /**
   * Text label for the fit size option.
   */
  val `lambda-3` = composableLambdaInstance(
    1819838653,
    false
  ) @Composable { scope: BoxScope, isSelected: Boolean ->
    with(scope) {
      val accentColor by animateColorAsState(
        targetValue = if (isSelected) {
          SwitchSelectedContent
        } else {
          SwitchUnselectedContent
        },
        label = "",
      )
      Text(
        text = stringResource(
          id = R.string.cat_video_filter_size_fit,
        ),
        style = Typography.switchLabel().copy(
          color = accentColor,
        ),
      )
    }
  }

  // Track: rounded background filling the switch
  val `lambda-1` = composableLambdaInstance(
    -2142687681,
    false
  ) @Composable { scope: BoxScope ->
    with(scope) {
      // No padding is applied and the corner radius is smaller, so the track covers the whole box
      // and the inset thumb sits inside it. The clip before the background is what rounds the
      // track.
      Box(
        modifier = Modifier.fillMaxSize()
          .clip(RoundedCornerShape(dimensionResource(R.dimen.cat_video_filter_smaller_corner_radius)))
          .background(
            color = SwitchTrack,
            shape = RectangleShape,
          ),
      )
    }
  }

  // Track: rounded background filling the switch
  val `lambda-5` = composableLambdaInstance(
    1744276765,
    false
  ) @Composable { scope: BoxScope ->
    with(scope) {
      // Identical to lambda-1.
      Box(
        modifier = Modifier.fillMaxSize()
          .clip(RoundedCornerShape(dimensionResource(R.dimen.cat_video_filter_smaller_corner_radius)))
          .background(
            color = SwitchTrack,
            shape = RectangleShape,
          ),
      )
    }
  }
}
