/*
 * Shows a list of avatar image URLs as a grid of round, tappable thumbnails below a settings
 * header with a back button. SettingsAvatarsScreenContent reads ScreenInfo once per composition to
 * choose the column count and the vertical padding. It turns a header tap into OnBackClick and a
 * thumbnail tap into OnItemClick, and passes both to the caller's action callback. AvatarItem
 * draws one URL and sends that same URL back when tapped.
 */
package com.belroro.compose.settings.profile.avatars.composables

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.belroro.compose.settings.profile.avatars.SettingsAvatarsAction
import com.belroro.navigation.widget.bottomspacer.contentPadding
import com.belroro.widget.compose.theme.AccentSecondary
import com.belroro.widget.compose.theme.AvatarBackground
import com.belroro.widget.compose.theme.AvatarBorder
import com.belroro.widget.compose.theme.DeviceConfig
import com.belroro.widget.compose.theme.ScreenInfo
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.UrlImage

@Composable
internal fun AvatarItem(
  url: String,
  onClick: (String) -> Unit
) {
  // The clip comes before background, border and clickable, so the rectangular background and the
  // tap ripple are both cut to the circle.
  UrlImage(
    url,
    Modifier
      .size(dimensionResource(R.dimen.avatar_size))
      .clip(CircleShape)
      .background(
        color = AvatarBackground,
        shape = RectangleShape
      )
      .border(
        width = dimensionResource(R.dimen.avatar_border_width),
        color = AvatarBorder.copy(alpha = 0.16f),
        shape = CircleShape
      )
      .clickable { onClick(url) },
    contentScale = ContentScale.Inside
  )
}

@Composable
internal fun SettingsAvatarsScreenContent(
  modifier: Modifier,
  avatars: List<String>,
  action: (SettingsAvatarsAction) -> Unit
) {
  val screenInfo: DeviceConfig = ScreenInfo.current
  // Column count depends on the device class.
  val gridCellCount = remember {
    mutableIntStateOf(
      when {
        // The order of checks matters: a tablet always gets 3 columns. A non-tablet gets 2 columns
        // when not expanded and 4 when expanded.
        screenInfo.isTablet -> 3
        screenInfo.isExpanded.not() -> 2
        else -> 4
      }
    )
  }

  // Only the vertical padding depends on the device, and tablets get the smaller xs space. The
  // horizontal padding below is always xs.
  val verticalContentPadding = if (screenInfo.isTablet) {
    dimensionResource(R.dimen.space_xs)
  } else {
    dimensionResource(R.dimen.space_sm)
  }
  Column(
    modifier = modifier
      .fillMaxSize()
      .background(
        color = AccentSecondary,
        shape = RectangleShape
      ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    SettingsHeader(
      onClick = remember(action) { { action(SettingsAvatarsAction.OnBackClick) } },
      title = stringResource(R.string.avatars),
    )

    val horizontalContentPadding = dimensionResource(R.dimen.space_xs)
    val paddings = contentPadding(
      horizontalContentPadding,
      verticalContentPadding,
      horizontalContentPadding,
      verticalContentPadding
    )
    val verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.space_micro))
    val horizontalArrangement =
      Arrangement.spacedBy(dimensionResource(R.dimen.space_micro), Alignment.CenterHorizontally)

    // Items have no key, so duplicate URLs are allowed, and an empty list leaves only the header.
    LazyVerticalGrid(
      columns = GridCells.Fixed(gridCellCount.intValue),
      contentPadding = paddings,
      verticalArrangement = verticalArrangement,
      horizontalArrangement = horizontalArrangement,
      content = {
        items(avatars) { avatar ->
          val itemClick = remember(action) {
            { url: String ->
              action(SettingsAvatarsAction.OnItemClick(url))
            }
          }
          // AvatarItem passes its own url to itemClick, so the remembered lambda never holds a
          // stale avatar.
          AvatarItem(
            url = avatar,
            onClick = itemClick
          )
        }
      }
    )
  }
}
