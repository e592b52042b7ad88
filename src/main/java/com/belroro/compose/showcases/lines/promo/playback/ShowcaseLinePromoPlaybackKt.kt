/*
 * Renders one promo playback line of a showcase as a cover with details, a logo, an age mark,
 * chips, a play button and a favourite button. The entry composable takes a view model keyed by
 * the line id and starts it whenever the lifecycle reaches STARTED. It collects the model's state
 * and turns user taps into action objects sent back through accept. PlaybackContent then picks a
 * two-pane layout on wide screens or a stacked, overlaid layout otherwise. Both layouts share the
 * logo, details, poster and age mark composables, and the sizes and colours within each one are
 * switched by the device's TV and wide-screen flags.
 */
package com.belroro.compose.showcases.lines.promo.playback

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.media3.common.util.UnstableApi
import com.belroro.repositories.models.AgeMarkData
import com.belroro.repositories.models.AgeMarkStyle
import com.belroro.repositories.models.showcases.lines.promo.playback.ShowcaseLinePromoPlayback
import com.belroro.widget.compose.theme.ColorOverlayDark
import com.belroro.widget.compose.theme.ColorOverlayLight
import com.belroro.widget.compose.theme.ColorOverlayPrimary
import com.belroro.widget.compose.theme.ColorPromoGradientStart
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.titleMedium
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.LoadImageBy
import com.belroro.widget.compose.widget.badges.Badge
import com.belroro.widget.compose.widget.badges.BadgeStyle
import com.belroro.widget.compose.widget.buttons.FavoriteButton
import com.belroro.widget.compose.widget.buttons.PrimaryPlayIconButton
import com.belroro.widget.compose.widget.gradients.LinearGradientTopBottomTwoColors
import com.belroro.widget.compose.widget.gradients.rememberOvalGradientBackground
import com.belroro.widget.compose.widget.layouts.RowWithTrimNotFit
import com.belroro.widget.compose.widget.utils.TopClippedShape
import com.belroro.widget.compose.widget.utils.clickableRippleBounds
import kotlin.text.Typography

/**
 * Connects the view model to the stateless content: state flows down from the view model and
 * actions flow back into its accept method. Keying hiltViewModel by line.id gives each line its
 * own model instance within the same store owner, so several promo lines on one screen do not
 * share state.
 */
@UnstableApi
@Composable
fun ShowcaseLinePromoPlayback(
    line: ShowcaseLinePromoPlayback,
    modifier: Modifier
) {
    val showcaseLinePromoPlaybackViewModel: ShowcaseLinePromoPlaybackViewModel =
        hiltViewModel(key = line.id.toString())
    // collectAsState recomposes this function on every new state emission; the delegated read
    // keeps the value current for the content call below.
    val showcasePlaybackState by showcaseLinePromoPlaybackViewModel.state.collectAsState()

    // The effect restarts when line changes, so onStart runs on each ON_START and again for a new
    // line. The stop block is empty, so nothing started in onStart is undone here.
    LifecycleStartEffect(line) {
        showcaseLinePromoPlaybackViewModel.onStart(line)
        onStopOrDispose { }
    }

    // Height comes from a fixed dimension resource; the inner layouts all fill this box, so this
    // value bounds the whole line.
    ShowcaseLinePromoPlaybackStateContent(
        state = showcasePlaybackState,
        action = showcaseLinePromoPlaybackViewModel::accept,
        modifier = modifier
            .fillMaxWidth()
            .height(
                height = dimensionResource(
                    id = 2131165550
                )
            ),
    )
}

/**
 * Stateless form of the line, taking the state and an action sink, so it can be driven without a
 * view model. Each callback wraps state.line in the matching action.
 */
@UnstableApi
@Composable
fun ShowcaseLinePromoPlaybackStateContent(
    state: ShowcaseLinePromoPlaybackState,
    action: (ShowcaseLinePromoPlaybackActions) -> Unit,
    modifier: Modifier
) {
    // The Box matters for the compact layout, which emits a cover Box and a Row as siblings;
    // inside this Box they stack, with the Row drawn on top.
    Box(
        modifier = modifier
    ) {
        // The lambdas capture state.line from this composition; after a new state arrives they are
        // recreated with the newer line.
        PlaybackContent(
            playback = state.line,
            onCover = {
                action.invoke(
                    ShowcaseLinePromoPlaybackActions.OnCoverClick(state.line)
                )
            },
            onFavourite = {
                action.invoke(
                    ShowcaseLinePromoPlaybackActions.OnFavouriteClick(state.line)
                )
            },
            onCta = {
                action.invoke(
                    ShowcaseLinePromoPlaybackActions.OnCtaClick(state.line)
                )
            },
            isFavorites = state.isFavourite,
            isFavouriteInProgress = state.inProgress
        )
    }
}

/**
 * Picks the two-pane or the compact layout for the device
 */
@Composable
fun PlaybackContent(
    playback: ShowcaseLinePromoPlayback,
    onCover: () -> Unit,
    onFavourite: () -> Unit,
    onCta: () -> Unit,
    isFavorites: Boolean,
    isFavouriteInProgress: Boolean
) {
    // Wide screens take precedence over the TV flag here; the TV flag only changes sizes and
    // colours inside each layout.
    when (LocalDeviceConfig.current.isWideScreen) {
        true -> {
            PlaybackLayout(
                playback = playback,
                onCover = onCover,
                onFavourite = onFavourite,
                onCta = onCta,
                isFavorites = isFavorites,
                isFavouriteInProgress = isFavouriteInProgress
            )
        }

        false -> {
            CompactPlaybackContent(
                playback = playback,
                onCover = onCover,
                onFavourite = onFavourite,
                onCta = onCta,
                isFavorites = isFavorites,
                isFavouriteInProgress = isFavouriteInProgress
            )
        }
    }
}

/**
 * Two-pane layout: cover with logo and details side by side
 */
@Composable
fun PlaybackLayout(
    playback: ShowcaseLinePromoPlayback,
    onCover: () -> Unit,
    onFavourite: () -> Unit,
    onCta: () -> Unit,
    isFavorites: Boolean,
    isFavouriteInProgress: Boolean
) {
    // Two panes of equal weight 1f share the row width left after the spacer, for example (1000 −
    // 16) / 2 = 492 each for a 1000-wide row and a 16-wide spacer.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = dimensionResource(
                    id = 2131166014
                ),
                vertical = dimensionResource(
                    id = 2131166010
                )
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The left pane holds the main cover poster, the age mark and the logo; the whole pane is
        // tappable and calls onCover.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .weight(weight = 1f)
                .clip(shape = TopClippedShape(2))
                .background(
                    color = ColorOverlayPrimary,
                    shape = RectangleShape
                )
                .clickableRippleBounds {
                    onCover()
                },
            contentAlignment = Alignment.TopStart
        ) {
            // bg poster
            PosterBackground(
                imgUrl = playback.layeredAssets.productCover.getPoster(),
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(fraction = 0.75f)
            )

            // age mark
            AgeMark(
                ageMarkData = playback.content.ageRestrictions,
                modifier = Modifier
                    .padding(
                        all = dimensionResource(
                            id = 2131166010
                        )
                    )
            )

            // Bottom arrangement puts the logo at the foot of the pane, over the dark end of the
            // poster's gradient.
            Column(
                modifier = Modifier
                    .padding(
                        all = dimensionResource(
                            id = 2131166014
                        )
                    )
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                PlaybackLogo(
                    playback = playback
                )
            }
        }

        // Gap between panes, using the same dimension as the chip spacing in PlaybackDetails.
        Spacer(
            modifier = Modifier
                .fillMaxHeight()
                .width(
                    width = dimensionResource(
                        id = 2131166029
                    )
                ),
        )

        // The right pane is also tappable and calls onCover, so taps on the description area open
        // the cover too. The buttons inside handle their own clicks.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .weight(weight = 1f)
                .clip(shape = TopClippedShape(2))
                .background(
                    color = ColorOverlayPrimary,
                    shape = RectangleShape
                )
                .clickableRippleBounds {
                    onCover()
                },
            contentAlignment = Alignment.TopStart
        ) {
            // bg poster
            when (playback.layeredAssets.productCoverSecondary.hasPoster()) {
                // A secondary poster, when present, fills the top three quarters the same way as
                // the left pane.
                true -> {
                    PosterBackground(
                        imgUrl = playback.layeredAssets.productCoverSecondary.getPoster(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(fraction = 0.75f)
                    )
                }

                // With no secondary poster, an oval gradient fills the pane instead. It fades from
                // fully transparent to the promo start colour taken from props, with
                // ColorPromoGradientStart as the fallback value passed in.
                false -> {
                    val startColor: Color = playback.props.getPromoGradientStartColor(ColorPromoGradientStart)
                    // Passing the colour as the gradient key rebuilds the remembered background
                    // whenever the props colour changes.
                    val colorStart: State<Color> = rememberUpdatedState(newValue = startColor)

                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .rememberOvalGradientBackground(
                                key = colorStart.value,
                                startColor = colorStart.value.copy(alpha = 0f),
                                endColor = colorStart.value
                            )
                    )
                }
            }

            // play content
            Column(
                modifier = Modifier
                    .padding(
                        all = dimensionResource(
                            id = 2131166014
                        )
                    )
                    .fillMaxWidth(fraction = 0.8f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // Details are limited to 80% of the pane width by the enclosing Column and are
                // anchored to its bottom.
                PlaybackDetails(
                    playback = playback,
                    onFavourite = onFavourite,
                    onCta = onCta,
                    isFavorites = isFavorites,
                    isFavouriteInProgress = isFavouriteInProgress
                )
            }
        }
    }
}

/**
 * Compact layout: logo and details drawn over the cover
 */
@Composable
fun CompactPlaybackContent(
    playback: ShowcaseLinePromoPlayback,
    onCover: () -> Unit,
    onFavourite: () -> Unit,
    onCta: () -> Unit,
    isFavorites: Boolean,
    isFavouriteInProgress: Boolean
) {
    // The compact layout draws the cover Box first and then a full-size Row. It relies on the
    // caller's Box to stack them, so it must be called inside a Box.
    val isTv: Boolean = LocalDeviceConfig.current.isTv
    // Remembered without keys, so the fraction picked on first composition is kept for this call
    // site. On TV the poster covers the top 50% of the cover; elsewhere it covers 70%.
    val heightPercent: Float = remember {
        when (isTv) {
            true -> 0.5f
            false -> 0.7f
        }
    }
    // The cover Box is the tap target for onCover; its background colour matches the end of the
    // poster gradient, so the poster fades into it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(shape = TopClippedShape(2))
            .background(
                color = ColorOverlayPrimary,
                shape = RectangleShape
            )
            .clickableRippleBounds {
                onCover()
            },
        contentAlignment = Alignment.TopStart
    ) {
        // bg poster
        PosterBackground(
            imgUrl = playback.layeredAssets.productCover.getPoster(),
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(
                    fraction = heightPercent
                )
        )

        // age mark
        val endPadding = dimensionResource(
            id = when (isTv) {
                // On TV the age mark gets the smaller end padding; the same resource is used for
                // its top padding below.
                true -> 2131166010
                false -> 2131166014
            }
        )
        // compact follows isTv, so TV shows the medium age mark style and size and other devices
        // show the large one.
        AgeMark(
            ageMarkData = playback.content.ageRestrictions,
            modifier = Modifier
                .padding(
                    top = dimensionResource(
                        id = when (isTv) {
                            true -> 2131166010
                            false -> 2131166011
                        }
                    ),
                    end = endPadding
                ),
            compact = isTv
        )
    }

    // Bottom alignment places the logo and details at the foot of the cover. Outside the Column,
    // taps fall through to the cover Box underneath.
    Row(
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start
    ) {
        // On TV the details take the full width; elsewhere they take 65% of it, keeping the right
        // side of the poster uncovered.
        Column(
            modifier = Modifier
                .fillMaxWidth(
                    fraction = when (isTv) {
                        true -> 1f
                        false -> 0.65f
                    }
                )
                .padding(
                    all = dimensionResource(
                        id = 2131166014
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PlaybackLogo(
                playback = playback
            )
            PlaybackDetails(
                playback = playback,
                onFavourite = onFavourite,
                onCta = onCta,
                isFavorites = isFavorites,
                isFavouriteInProgress = isFavouriteInProgress
            )
        }
    }
}

/**
 * Content detail
 */
@Composable
fun PlaybackDetails(
    playback: ShowcaseLinePromoPlayback,
    onFavourite: () -> Unit,
    onCta: () -> Unit,
    isFavorites: Boolean,
    isFavouriteInProgress: Boolean
) {
    // Shared by both layouts: description text, chip row, then the play button with an optional
    // favourite button.
    val isTv: Boolean = LocalDeviceConfig.current.isTv
    // Reads the content's visibility rule on each recomposition; the State wrapper always holds
    // the latest value.
    val isFavoritesBtnVisible: State<Boolean> = rememberUpdatedState(
        newValue = playback.content.isFavoritesBtnVisible()
    )
    val textStyle = Typography.titleMedium
    // Light text on TV and dark text elsewhere.
    val textColor = when (isTv) {
        true -> ColorOverlayLight
        false -> ColorOverlayDark
    }

    // description
    Text(
        text = playback.description,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = dimensionResource(
                    id = 2131166010
                )
            ),
        color = textColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 4,
        style = textStyle,
    )

    // Same dimension as the spacer between panes in the wide layout.
    val chipsSpace = dimensionResource(
        id = 2131166029
    )
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                bottom = dimensionResource(
                    id = 2131166010
                )
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        // Chips are laid out in one row; going by its name, RowWithTrimNotFit trims chips that do
        // not fit rather than wrapping them. An empty chip list leaves only the bottom padding.
        RowWithTrimNotFit(
            spacing = chipsSpace
        ) {
            for (item in playback.content.listOfChips) {
                item.DrawChip()
            }
        }
    }

    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The play button takes weight 1f, so it stretches over all width not used by the
        // favourite button. When the favourite button is hidden, it spans the full row.
        PrimaryPlayIconButton(
            stringResource(
                id = 2131886482
            ),
            onCta,
            true,
            modifier = Modifier
                .weight(weight = 1f)
                .padding(
                    end = dimensionResource(
                        id = 2131166010
                    )
                )
        )

        // The favourite button is shown only when the content allows it. While a favourite request
        // is in progress, taps are ignored, so a second toggle is not sent before the first
        // finishes.
        if (isFavoritesBtnVisible.value) {
            FavoriteButton(
                isFavorite = isFavorites,
                onClick = {
                    if (!isFavouriteInProgress) {
                        onFavourite.invoke()
                    }
                }
            )
        }
    }
}

/**
 * Content logo with an optional badge
 */
@Composable
fun PlaybackLogo(
    playback: ShowcaseLinePromoPlayback
) {
    // Logo width as a fraction of the column: TV 0.65, wide screen 0.5, otherwise 0.6. TV is
    // checked first, so a device flagged as both TV and wide gets 0.65.
    val isTv: Boolean = LocalDeviceConfig.current.isTv
    val isWideScreen: Boolean = LocalDeviceConfig.current.isWideScreen
    val logoWidthFraction: Float = when {
        isTv -> 0.65f
        isWideScreen -> 0.5f
        else -> 0.6f
    }

    // The badge is drawn above the logo only when the content reports one; otherwise the logo sits
    // directly at the top.
    if (playback.content.hasBadge()) {
        Badge(
            model = playback.content.badge,
            style = BadgeStyle.Large,
            withTime = false,
            modifier = Modifier
                .padding(
                    bottom = dimensionResource(
                        id = 2131166010
                    )
                ),
        )
    }

    // logo
    UrlImage(
        url = playback.content.assets.productLogo,
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(
                fraction = logoWidthFraction
            ),
        alignment = Alignment.CenterStart,
        contentScale = ContentScale.Fit,
        by = LoadImageBy.WIDTH,
        placeholder = 2131230863
    )
}

/**
 * Poster
 */
@Composable
fun PosterBackground(
    imgUrl: String,
    modifier: Modifier
) {
    // poster
    UrlImage(
        url = imgUrl,
        modifier = modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
        placeholder = 2131230863
    )

    // dark overlay
    LinearGradientTopBottomTwoColors(
        startColor = ColorOverlayPrimary.copy(alpha = 0f),
        endColor = ColorOverlayPrimary,
        modifier = modifier.fillMaxSize()
    )
}

/**
 * Marks age rate restriction
 */
@Composable
fun AgeMark(
    ageMarkData: AgeMarkData,
    modifier: Modifier,
    clickable: Boolean = true,
    compact: Boolean = false,
) {
    // The caller's modifier is applied after fillMaxWidth, so its padding insets a full-width row.
    // End arrangement pins the mark to the right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Remembered without keys, so the style chosen from compact on first composition stays for
        // this call site even if compact later changes.
        val ageMarkStyle: MutableState<AgeMarkStyle> = remember {
            mutableStateOf(
                value = if (compact) AgeMarkStyle.Medium else AgeMarkStyle.Large
            )
        }

        // The drawable comes from the age data for the chosen style. Height and width switch
        // between dimension resources with compact, and FillBounds stretches the painter to
        // exactly that box.
        Image(
            painter = painterResource(
                id = ageMarkData.getStyle(ageMarkStyle.value)
            ),
            contentDescription = null,
            modifier = Modifier
                .height(
                    height = dimensionResource(
                        id = if (compact) 2131165580 else 2131165584
                    )
                )
                .width(
                    width = dimensionResource(
                        id = if (!compact) 2131165588 else 2131165584
                    )
                ),
            contentScale = ContentScale.FillBounds
        )
    }
}
