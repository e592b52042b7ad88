/*
 * Renders a promo line of seasons in Compose as a header, an optional description, a large cover
 * and a horizontal row of the line's items. ShowcaseLinePromoSeasons gets a ViewModel for each
 * line, gives it the line and the analytics screen context, and collects its state. SeasonsLayout
 * then picks one of two layouts from the device config. Both layouts use SeasonsList, which draws
 * each item through its own DrawItem with an analytics context. Cover clicks are wrapped as
 * OnCoverClick actions, and all callbacks here end in the ViewModel's accept.
 */
package com.belroro.compose.showcases.lines.promo.seasons

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import coil.compose.AsyncImage
import com.belroro.compose.R
import com.belroro.compose.showcases.composables.PromoLineHeader
import com.belroro.repositories.models.AgeMarkStyle
import com.belroro.repositories.models.showcases.lineitems.AnalyticsLineContext
import com.belroro.repositories.models.showcases.lines.promo.seasons.ShowcaseLinePromoSeasons
import com.belroro.widget.compose.theme.BackgroundColor
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.PlaceholderColor
import com.belroro.widget.compose.theme.TextSecondaryColor
import com.belroro.widget.compose.theme.body
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.badges.Badge
import com.belroro.widget.compose.widget.badges.BadgeStyle
import com.belroro.widget.compose.widget.gradients.LinearGradientTopBottomTwoColors
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

/**
 * Stacks the header, the description and the item row, and passes reverse = true so the cover
 * becomes the first card of the scrolling row. The description here is capped at 60% of the width
 * and two lines.
 */
@Composable
fun SeasonsPhoneContent(
  seasons: ShowcaseLinePromoSeasons,
  onClick: (ShowcaseLinePromoSeasonsActions) -> Unit,
  modifier: Modifier,
) {
  Column(
    modifier = modifier
  ) {
    if (seasons.hasTitle()) {
      PromoLineHeader(
        modifier = Modifier
          .padding(
            horizontal = dimensionResource(id = R.dimen.margin_50)
          ),
        text = seasons.title
      )
    }

    // The spacer and the description share the same condition, so the gap below the header appears
    // only when there is text under it.
    if (seasons.hasDescription()) {
      Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_70)))
    }

    if (seasons.hasDescription()) {
      Text(
        modifier = Modifier
          .padding(
            horizontal = dimensionResource(id = R.dimen.margin_50)
          )
          .fillMaxWidth(0.6f),
        text = seasons.description,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = Typography.body.copy(color = TextSecondaryColor)
      )
    }

    SeasonsList(
      seasons = seasons,
      onClick = onClick,
      modifier = Modifier
        .padding(
          top = dimensionResource(id = R.dimen.margin_50),
        ),
      reverse = true,
      contentPadding = PaddingValues(horizontal = dimensionResource(id = R.dimen.margin_50))
    )
  }
}

/**
 * Fixed-size cover card. The clip comes before the background so the background takes the 4dp
 * rounded corners. A tap passes the line itself, and the caller wraps it into an action.
 */
@Composable
fun SeasonsCoverItem(
  seasons: ShowcaseLinePromoSeasons,
  onClick: (ShowcaseLinePromoSeasons) -> Unit,
) {
  Box(
    modifier = Modifier
      .width(dimensionResource(id = R.dimen.promo_seasons_cover_width))
      .height(dimensionResource(id = R.dimen.promo_seasons_cover_height))
      .clip(RoundedCornerShape(4.dp))
      .background(BackgroundColor, RectangleShape)
      .clickableRippleBounds {
        onClick(seasons)
      }
  ) {
    // The poster fills the top 80% of the card, so a 300dp card gets a 240dp poster. The gradient
    // runs from transparent to the background colour, so the poster fades into the plain strip
    // where the badge and logo sit.
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight(0.8f)
    ) {
      UrlImage(
        url = seasons.layeredAssets.productCover.getPoster(),
        contentScale = ContentScale.Crop,
        placeholder = R.drawable.img_5_to_2_placeholder_horizontal,
      )

      LinearGradientTopBottomTwoColors(
        BackgroundColor.copy(alpha = 0f),
        BackgroundColor,
        Modifier.fillMaxSize(),
      )
    }

    if (!seasons.isEmpty()) {
      // Keyed on ageRestrictions, so the icon resource id is looked up again only when the
      // restrictions change.
      val ageMarkIcon = remember(seasons.content.ageRestrictions) {
        mutableIntStateOf(seasons.content.ageRestrictions.getStyle(AgeMarkStyle.Medium))
      }

      Image(
        painter = painterResource(id = ageMarkIcon.intValue),
        contentDescription = null,
        modifier = Modifier
          .padding(
            top = dimensionResource(id = R.dimen.margin_50),
            end = dimensionResource(id = R.dimen.margin_50)
          )
          .width(dimensionResource(id = R.dimen.mark_age_rest_size_small))
          .height(dimensionResource(id = R.dimen.mark_age_rest_height_small))
          .align(Alignment.TopEnd)
      )
    }

    // Anchored at the bottom centre with margin_60 insets, so the badge stacks above the logo over
    // the faded part of the poster.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .align(Alignment.BottomCenter)
        .padding(
          horizontal = dimensionResource(id = R.dimen.margin_60)
        )
        .padding(
          bottom = dimensionResource(id = R.dimen.margin_60)
        )
    ) {
      if (seasons.content.hasBadge()) {
        Badge(
          modifier = Modifier
            .padding(
              bottom = dimensionResource(id = R.dimen.margin_45),
            ),
          model = seasons.content.badge,
          style = BadgeStyle.Large,
          withTime = false
        )
      }

      Box(
        modifier = Modifier
          .fillMaxWidth(0.6f)
      ) {
        // The logo is limited to 60% of the card width. FillWidth scales it to that width, and
        // wrapContentHeight lets its height follow the image's aspect ratio.
        if (seasons.content.assets.hasLogo()) {
          AsyncImage(
            model = seasons.content.assets.productLogo,
            contentDescription = "",
            modifier = Modifier
              .fillMaxWidth()
              .wrapContentHeight(),
            alignment = Alignment.BottomCenter,
            contentScale = ContentScale.FillWidth
          )
        }
      }
    }
  }
}

/**
 * A fixed-size rounded block in the placeholder colour, sized by the 3:2 poster dimensions, with
 * no content and no click handling.
 */
@Composable
fun SeasonsPlaceholder() {
  Box(
    modifier = Modifier
      .width(dimensionResource(id = R.dimen.poster_item_3_to_2_tv_width))
      .height(dimensionResource(id = R.dimen.poster_item_3_to_2_tv_height))
      .clip(RoundedCornerShape(2.dp))
      .background(PlaceholderColor, RectangleShape)
  )
}

/**
 * Horizontal row of the line's items, with an optional leading cover card chosen by reverse.
 */
@Composable
fun SeasonsList(
  seasons: ShowcaseLinePromoSeasons,
  onClick: (ShowcaseLinePromoSeasonsActions) -> Unit,
  modifier: Modifier,
  reverse: Boolean = false,
  contentPadding: PaddingValues,
) {
  // Remembered, so the scroll offset survives recompositions of this row.
  val listState = rememberLazyListState()
  // spacedBy puts margin_70 between all cards, the cover included. Bottom alignment lines the
  // taller cover and the shorter items up on their bottom edges.
  LazyRow(
    modifier = modifier,
    state = listState,
    contentPadding = contentPadding,
    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_70)),
    verticalAlignment = Alignment.Bottom
  ) {
    // The cover leads the row only when it is not shown above the list
    if (reverse) {
      item {
        SeasonsCoverItem(
          seasons = seasons,
          onClick = { onClick(ShowcaseLinePromoSeasonsActions.OnCoverClick(it)) }
        )
      }
    }

    // itemIndex is the position in seasons.items, not in the row. When the cover leads, the third
    // item sits at row position 3 but reports itemIndex 2.
    itemsIndexed(
      items = seasons.items
    ) { index, item ->
      item.DrawItem(
        lineType = seasons.type,
        lineContext = AnalyticsLineContext(
          parentLine = seasons,
          itemIndex = index
        ),
        modifier = Modifier
      )
    }
  }
}

@Composable
fun ShowcaseLinePromoSeasons(
  line: ShowcaseLinePromoSeasons,
  modifier: Modifier
) {

  // Keying by line.id gives each line its own ViewModel instance in the same store, so two season
  // lines on one screen don't share state.
  val viewModel = hiltViewModel<ShowcaseLinePromoSeasonsViewModel>(
    key = line.id.toString()
  )

  val context = LocalAnalyticsScreenContext.current
  // Keyed on the ViewModel instance, so the screen context read at that point is sent once per
  // instance, and later changes to the local are not sent again.
  LaunchedEffect(viewModel) {
    viewModel.updateScreenContext(context)
  }

  // Calls onScreenTop on every lifecycle start. The stop callback is required by the API and does
  // nothing here.
  LifecycleStartEffect(Unit) {
    viewModel.onScreenTop()
    onStopOrDispose {}
  }

  // Hands the line to the ViewModel on every start and whenever a new line arrives, so its items
  // are loaded again.
  LifecycleStartEffect(line) {
    viewModel.setData(line)
    onStopOrDispose {}
  }

  // Every new state from the ViewModel recomposes the layout below with its line.
  val state = viewModel.state.collectAsState()

  // accept is the single entry point for every action raised inside the layouts.
  SeasonsLayout(
    state = state.value,
    onClick = viewModel::accept,
    modifier = modifier
  )

}

@Composable
fun SeasonsLayout(
  state: ShowcaseLinePromoSeasonsState,
  onClick: (ShowcaseLinePromoSeasonsActions) -> Unit,
  modifier: Modifier,
) {
  // The branch is chosen on each composition from LocalDeviceConfig, and both branches get the
  // same line and callback.
  val deviceConfig = LocalDeviceConfig.current
  if (deviceConfig.isTablet) {
    SeasonsPhoneContent(
      seasons = state.line,
      onClick = onClick,
      modifier = modifier,
    )
  } else {
    SeasonsTabletContent(
      seasons = state.line,
      onClick = onClick,
      modifier = modifier
    )
  }
}

/**
 * Draws the title and description, then a full-width cover. Over the cover's lower part it lays
 * the badge, the logo and the item row, without a leading cover card.
 */
@Composable
fun SeasonsTabletContent(
  seasons: ShowcaseLinePromoSeasons,
  onClick: (ShowcaseLinePromoSeasonsActions) -> Unit,
  modifier: Modifier,
) {
  val deviceConfig = LocalDeviceConfig.current
  // remember has no keys, so these values are fixed at first composition. On a phone the
  // description gets full width and three lines. Otherwise it gets 70% of the width and ellipsizes
  // after two lines.
  val max = remember {
    mutableIntStateOf(if (deviceConfig.isPhone) 3 else 2)
  }

  val factor = remember {
    mutableFloatStateOf(if (deviceConfig.isPhone) 1.0f else 0.7f)
  }
  // An empty line draws nothing. The remembered values above are still created first.
  if (seasons.isEmpty()) return
  Column(
    modifier = modifier
  ) {
    if (seasons.hasTitle()) {
      PromoLineHeader(
        modifier = Modifier
          .padding(
            horizontal = dimensionResource(id = R.dimen.margin_50)
          ),
        text = seasons.title
      )
    }

    if (seasons.hasDescription()) {
      Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_70)))
    }

    if (seasons.hasDescription()) {
      Text(
        modifier = Modifier
          .padding(
            horizontal = dimensionResource(id = R.dimen.margin_50),
          )
          .fillMaxWidth(factor.floatValue),
        text = seasons.description,
        overflow = TextOverflow.Ellipsis,
        maxLines = max.intValue,
        style = Typography.body.copy(color = TextSecondaryColor)
      )
    }

    // The cover area has a fixed height and full width. The whole area is clickable and sends
    // OnCoverClick with this line.
    Box(
      modifier = Modifier
        .padding(
          top = dimensionResource(id = R.dimen.margin_50),
        )
        .fillMaxWidth()
        .height(dimensionResource(id = R.dimen.promo_seasons_cover_height))
        .clip(RoundedCornerShape(2.dp))
        .background(BackgroundColor, RectangleShape)
        .clickableRippleBounds {
          onClick(
            ShowcaseLinePromoSeasonsActions.OnCoverClick(seasons),
          )
        }
    ) {
      // The image keeps a 2:1 ratio, so at 600dp wide it is 300dp tall. The gradient covers only
      // its bottom 65%, which keeps the top of the poster unshaded.
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .aspectRatio(2.0f)
      ) {
        UrlImage(
          url = seasons.layeredAssets.productCover.getPoster(),
          contentScale = ContentScale.Crop,
          placeholder = R.drawable.img_5_to_2_placeholder_horizontal,
        )

        LinearGradientTopBottomTwoColors(
          BackgroundColor.copy(alpha = 0f),
          BackgroundColor,
          Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.65f)
            .align(Alignment.BottomCenter),
        )
      }

      if (!seasons.isEmpty()) {
        // The style is fixed at first composition: Medium on a phone, Large otherwise. The icon is
        // keyed on both the restrictions and that style.
        val ageMarkStyle = remember {
          mutableStateOf(if (deviceConfig.isPhone) AgeMarkStyle.Medium else AgeMarkStyle.Large)
        }
        val ageMarkIcon = remember(seasons.content.ageRestrictions, ageMarkStyle.value) {
          mutableIntStateOf(seasons.content.ageRestrictions.getStyle(ageMarkStyle.value))
        }

        Image(
          painter = painterResource(id = ageMarkIcon.intValue),
          contentDescription = null,
          modifier = Modifier
            .padding(
              top = dimensionResource(id = R.dimen.margin_50),
              end = dimensionResource(id = R.dimen.margin_50)
            )
            .align(Alignment.TopEnd)
        )
      }

      // Pinned to the bottom of the cover, so the badge and logo block and the item row overlay
      // the faded part of the image.
      Column(
        modifier = Modifier
          .padding(
            bottom = dimensionResource(id = R.dimen.margin_50)
          )
          .fillMaxWidth()
          .wrapContentHeight()
          .align(Alignment.BottomCenter),
        verticalArrangement = Arrangement.Bottom
      ) {
        // Not remembered with keys. On non-phone devices the badge and logo column takes 56% of
        // the width, and on a phone it takes the full width.
        val logoFactor = remember {
          mutableFloatStateOf(if (!deviceConfig.isPhone) 0.56f else 1.0f)
        }

        Column(
          modifier = Modifier
            .padding(
              start = dimensionResource(id = R.dimen.margin_50)
            )
            .fillMaxWidth(logoFactor.floatValue)
        ) {
          if (seasons.content.hasBadge()) {
            Badge(
              model = seasons.content.badge,
              style = BadgeStyle.Large,
              withTime = false,
            )
          }

          // The gap between the badge and the logo is margin_40 only when a logo exists, and
          // collapses to zero otherwise.
          Spacer(
            modifier = Modifier.height(
              if (seasons.content.assets.hasLogo()) dimensionResource(id = R.dimen.margin_40) else 0.dp
            )
          )

          if (seasons.content.assets.hasLogo()) {
            // The logo takes 60% of its column and is scaled with Fit, so it is never cropped.
            AsyncImage(
              model = seasons.content.assets.productLogo,
              contentDescription = "",
              modifier = Modifier
                .fillMaxWidth(0.6f)
                .wrapContentHeight(),
              alignment = Alignment.BottomCenter,
              contentScale = ContentScale.Fit
            )
          }
        }

        SeasonsList(
          seasons = seasons,
          onClick = onClick,
          modifier = Modifier
            .padding(
              top = dimensionResource(id = R.dimen.margin_50),
            ),
          contentPadding = PaddingValues(horizontal = dimensionResource(id = R.dimen.margin_50))
        )
      }
    }
  }
}
