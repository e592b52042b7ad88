/*
 * Renders a promo line of episodes in Compose, with a tablet layout and a phone layout.
 * ShowcaseLinePromoEpisodes gets a Hilt view model keyed by the line id, passes it the line and
 * the analytics context, collects its state, and hands that state to AdaptiveContent.
 * AdaptiveContent checks the device profile and calls TabletContent or PhoneContent. Both layouts
 * put a background built from the line behind a horizontal EpisodesList, whose items draw
 * themselves. User actions go back through onAction, which is the view model's accept. EpisodeCard
 * and Placeholder draw a single cover card with an age mark, a badge and a logo, and show a grey
 * box if the cover image fails to load.
 */
package com.belroro.compose.showcases.lines.promo.episodes

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import coil.compose.AsyncImage
import com.belroro.repositories.models.AgeMarkStyle
import com.belroro.repositories.models.showcases.lineitems.AnalyticsLineContext
import com.belroro.repositories.models.showcases.lines.promo.episodes.ShowcaseLinePromoEpisodes
import com.belroro.widget.compose.theme.C000000
import com.belroro.widget.compose.theme.Cc1c3c6
import com.belroro.widget.compose.theme.Cffffff
import com.belroro.widget.compose.theme.LocalAnalyticsContext
import com.belroro.widget.compose.theme.LocalDeviceProfile
import com.belroro.widget.compose.theme.PromoGradientEndColor
import com.belroro.widget.compose.theme.ct02
import com.belroro.widget.compose.widget.LoadImageBy
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.UrlImageWithErrorContent
import com.belroro.widget.compose.widget.badges.Badge
import com.belroro.widget.compose.widget.badges.BadgeStyle
import com.belroro.widget.compose.widget.gradients.LinearGradientTopBottomTwoColors
import com.belroro.widget.compose.widget.gradients.rememberOvalGradientBackground
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

@Composable
fun EpisodesList(
    modifier: Modifier = Modifier,
    episodes: ShowcaseLinePromoEpisodes,
    isTablet: Boolean = false,
    onAction: (ShowcaseLinePromoEpisodesActions) -> Unit,
    contentPadding: PaddingValues
) {
    // The list state is remembered here, so the scroll position survives recompositions of this
    // composable.
    val listState = rememberLazyListState()
    // Items keep a fixed spacing and are aligned to the bottom, so items of different heights line
    // up along their lower edge.
    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(2131166029)),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Each key combines the item's position with its hash code, so two equal items still get
        // distinct keys. An item that moves or whose hash code changes gets a new key and loses
        // its remembered item state. Each item draws itself with the line's type and an analytics
        // context built from the whole line plus its index.
        itemsIndexed(
            episodes.items,
            key = { index, item -> "${index}_${item.hashCode()}" }
        ) { index, item ->
            item.DrawItem(
                episodes.type,
                AnalyticsLineContext(episodes, index),
                Modifier
            )
        }
    }
}

@Composable
fun EpisodeCard(
    episodes: ShowcaseLinePromoEpisodes,
    onAction: (ShowcaseLinePromoEpisodes) -> Unit
) {
    // The card has a fixed size and 4dp rounded corners. The whole card is clickable and passes
    // the entire line, not a single episode, to onAction.
    Box(
        modifier = Modifier
            .width(dimensionResource(2131165543))
            .height(dimensionResource(2131165546))
            .clip(RoundedCornerShape(4.dp))
            .clickableRippleBounds {
                onAction(episodes)
            }
    ) {
        // The cover is cropped to fill the card. If loading fails, Placeholder is drawn in its
        // place.
        UrlImageWithErrorContent(
            url = episodes.layeredAssets.productCover.getPoster(),
            scale = ContentScale.Crop,
            placeholder = R.drawable.ic_image_drawable,
            errorContent = { Placeholder() }
        )
        // The age mark is drawn only for a non-empty line. Its Image is added after the cover, so
        // it appears on top of it.
        if (!episodes.isEmpty()) {
            // Remembered per age restriction, so the style is computed again when it changes.
            val style = remember(episodes.content.ageRestrictions) {
                mutableIntStateOf(
                    episodes.content.ageRestrictions.getStyle(
                        AgeMarkStyle.Large
                    )
                )
            }
            // The style state holds the drawable resource returned by getStyle, which
            // painterResource loads into the top-end corner.
            Image(
                painter = painterResource(style.intValue),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(2131166014),
                        end = dimensionResource(R.dimen.settings_item_padding)
                    )
                    .width(dimensionResource(2131165588))
                    .height(dimensionResource(2131165584))
                    .align(Alignment.TopEnd)
            )
        }
        // Badge and logo stack at the bottom of the card with equal side and bottom padding. They
        // are drawn over the cover because they come after it in the Box.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(horizontal = dimensionResource(2131166014))
                .padding(bottom = dimensionResource(2131166014))
        ) {
            if (episodes.content.hasBadge())
                Badge(
                    model = episodes.content.badge,
                    style = BadgeStyle.Large,
                    withTime = false,
                    modifier = Modifier.padding(bottom = dimensionResource(2131166009))
                )
            // The logo takes at most half the card width. It is loaded by width, fitted without
            // cropping, and anchored to the start.
            if (episodes.content.assets.hasLogo()) {
                UrlImage(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth(0.5f),
                    url = episodes.content.assets.productLogo,
                    alignment = Alignment.CenterStart,
                    contentScale = ContentScale.Fit,
                    by = LoadImageBy.WIDTH
                )
            }
        }
    }
}

@Composable
fun Placeholder() {
    // A fixed-size grey box. The 2dp clip comes before the background, so the rectangular fill
    // still shows with rounded corners.
    Box(
        modifier = Modifier
            .width(dimensionResource(2131165548))
            .height(dimensionResource(2131165547))
            .clip(RoundedCornerShape(2.dp))
            .background(color = Cc1c3c6, shape = RectangleShape)
    )
}

@Composable
fun TabletContent(
    state: ShowcaseLinePromoEpisodesState,
    onAction: (ShowcaseLinePromoEpisodesActions) -> Unit,
    modifier: Modifier
) {
    // The density converts the measured pixel width into dp inside the positioning callback.
    val density = LocalDensity.current
    // The size starts at 0.dp, so the outer box has zero height in the first frame. After layout,
    // onGloballyPositioned sets the height to the measured width, which makes the box square. For
    // example, a box 1200px wide at density 2 gets a height of 600.dp.
    var size by remember {
        mutableStateOf(0.dp)
    }
    Box(
        modifier = modifier
            .height(size)
            .fillMaxWidth(1f)
            .onGloballyPositioned { coordinates ->
                size = with(density) { coordinates.size.width.toDp() }
            }
    ) {
        // The gradient covers the top three quarters of the square. Its start colour comes from
        // the line's props, and its end colour is fixed.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .fillMaxHeight(0.75f)
                .clip(RoundedCornerShape(8.dp))
                .align(Alignment.TopEnd)
                .rememberOvalGradientBackground(
                    startColor = state.line.props.getPromoGradientStartColor(),
                    endColor = PromoGradientEndColor
                )
        )
        // The list is aligned to the bottom of the square and sized to its content. If it is
        // taller than the remaining quarter, it overlaps the lower part of the gradient.
        EpisodesList(
            modifier = Modifier
                .fillMaxWidth(1f)
                .wrapContentHeight()
                .align(Alignment.BottomCenter),
            episodes = state.line,
            isTablet = true,
            onAction = onAction,
            contentPadding = PaddingValues(
                horizontal = dimensionResource(R.dimen.settings_item_padding)
            )
        )
    }
}

@Composable
fun ShowcaseLinePromoEpisodes(line: ShowcaseLinePromoEpisodes, modifier: Modifier) {
    // Keying by the line id gives each line its own view model instance within the owner, so
    // several promo lines on one screen do not share state.
    val vm = hiltViewModel<ShowcaseLinePromoEpisodesViewModel>(key = line.id.toString())
    val analyticsContext = LocalAnalyticsContext.current
    // The effect runs again whenever the view model or the analytics context changes, so the view
    // model always has the current context.
    LaunchedEffect(key1 = vm, key2 = analyticsContext) {
        vm.updateScreenContext(analyticsContext)
    }
    // Reading .value of the collected state makes this composable recompose on every new state the
    // view model emits.
    val state = vm.state.collectAsState().value
    // The line key restarts the effect only when a new line arrives, not on every recomposition.
    // onVisible runs on every ON_START of the lifecycle, so it runs again each time the screen
    // returns to the foreground.
    LifecycleStartEffect(line) {
        vm.setData(line)
        // Nothing needs to be undone on stop. The empty block is there because the effect requires
        // an onStopOrDispose result.
        onStopOrDispose { }
    }
    // Every UI action from either layout goes to the view model through accept.
    AdaptiveContent(
        state = state,
        onAction = vm::accept,
        modifier = modifier
    )
}

@Composable
fun AdaptiveContent(
    state: ShowcaseLinePromoEpisodesState,
    onAction: (ShowcaseLinePromoEpisodesActions) -> Unit,
    modifier: Modifier
) {
    // Only the phone branch adds top padding to the modifier it receives. The tablet branch passes
    // the modifier through unchanged.
    if (LocalDeviceProfile.current.isTablet) {
        TabletContent(state, onAction, modifier = modifier)
    } else {
        PhoneContent(
            state.line,
            onAction,
            modifier = modifier.padding(
                top = dimensionResource(R.dimen.settings_item_padding)
            )
        )
    }
}

@Composable
fun PhoneContent(
    episodes: ShowcaseLinePromoEpisodes,
    onAction: (ShowcaseLinePromoEpisodesActions) -> Unit,
    modifier: Modifier
) {
    // The screen class is read once here and used both for the background height and for the age
    // mark size below.
    val isNormalScreen = LocalDeviceProfile.current.isNormalDevice
    // An empty line gets white at 80% opacity; otherwise the white is fully opaque. The background
    // comes before the bottom padding, so it fills the padded strip. The click handler comes after
    // the padding, so that strip is not clickable. A click anywhere else sends OnCoverClick with
    // the whole line.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(2.dp))
            .background(
                color = Cffffff.copy(0.8f.takeIf { episodes.isEmpty() } ?: 1f),
                shape = RectangleShape
            )
            .padding(bottom = dimensionResource(R.dimen.settings_item_padding))
            .clickableRippleBounds {
                onAction(ShowcaseLinePromoEpisodesActions.OnCoverClick(episodes))
            }
    ) {
        // Because it is remembered without a key, the fraction is fixed at first composition: 0.45
        // of the card height on normal devices and 0.7 otherwise. It does not follow later profile
        // changes.
        val backgroundHeightFraction = remember {
            mutableFloatStateOf(if (isNormalScreen) 0.45f else 0.7f)
        }
        Box(modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(backgroundHeightFraction.floatValue)
        ) {
            // The cover is cropped and anchored at the bottom centre, so the lower part of the
            // poster stays visible when the area is short.
            UrlImage(
                url = episodes.layeredAssets.productCover.getPoster(),
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.BottomCenter,
                contentScale = ContentScale.Crop,
                placeholder = R.drawable.ic_image_drawable
            )
            // The gradient fades from transparent to opaque white over the lower 65% of the cover
            // area, so the cover blends into the white card below it.
            LinearGradientTopBottomTwoColors(
                startColor = Cffffff.copy(alpha = 0f),
                endColor = Cffffff,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.65f)
                    .align(Alignment.BottomCenter)
            )
        }
        // This column fills the whole card and pushes its children to the bottom, drawing over the
        // cover area.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // With weight(1f), this column takes all the height left after the description and the
            // list. Its bottom arrangement keeps the badge and logo just above the description.
            Column(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.settings_item_padding))
                    .padding(top = dimensionResource(2131166013))
                    .weight(1f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                if (episodes.content.hasBadge()) {
                    Badge(
                        model = episodes.content.badge,
                        style = BadgeStyle.Large,
                        withTime = false,
                        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.space_deep)),
                    )
                }
                if (episodes.content.assets.hasLogo()) {
                    // The logo takes 60% of the width and is fitted without cropping at the bottom
                    // start.
                    AsyncImage(
                        model = episodes.content.assets.productLogo,
                        contentDescription = "",
                        modifier = Modifier
                            .padding(bottom = dimensionResource(R.dimen.space_deep))
                            .fillMaxWidth(0.6f),
                        alignment = Alignment.BottomStart,
                        contentScale = ContentScale.Fit,
                    )
                }
            }
            // The description is shown only when present. It is limited to three lines and ends
            // with an ellipsis when it overflows.
            if (episodes.hasDescription()) {
                Text(
                    text = episodes.description,
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.settings_item_padding))
                        .padding(bottom = dimensionResource(2131166014)),
                    style = Typography.ct02().copy(
                        color = C000000,
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                )
            }
            // Unlike the tablet call, this one leaves isTablet at its default of false and uses
            // the list's own default modifier.
            EpisodesList(
                episodes = episodes,
                onAction = onAction,
                contentPadding = PaddingValues(
                    horizontal = dimensionResource(R.dimen.settings_item_padding)
                )
            )
        }
        if (!episodes.isEmpty()) {
            // Because it is remembered without a key, the size is chosen once: Medium on normal
            // devices and Large otherwise. The drawable is still looked up from the current age
            // restrictions on every recomposition.
            val style = remember {
                mutableStateOf(
                    AgeMarkStyle.Medium.takeIf {
                        isNormalScreen
                    } ?: AgeMarkStyle.Large
                )
            }
            // Drawn last in the Box, the age mark sits above the cover and the text in the top-end
            // corner.
            Image(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.settings_item_padding),
                        end = dimensionResource(R.dimen.settings_item_padding)
                    )
                    .align(Alignment.TopEnd),
                painter = painterResource(
                    episodes.content.ageRestrictions
                        .getStyle(style.value)
                ),
                contentDescription = null
            )
        }
    }
}
