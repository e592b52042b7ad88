/*
 * Renders one trailer card that either hosts a video player or shows the trailer's artwork,
 * depending on whether the card is selected and playable. The card's height follows the
 * orientation flag, while the artwork asset and placeholder follow the activity's window width
 * class. All layers sit in one Box, so later children draw over earlier ones: player or artwork
 * first, then gradients, badge and play button, then the meta info. One remembered flag,
 * linkClicked, ties together the player's visibility callback, the artwork branch that resets it,
 * and the test that shows the meta info. User actions are handed to the caller's callbacks, with
 * the model where the callback takes one.
 */
package com.belroro.widget.compose.widget

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.ColorUtils
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.belroro.entity.TrailerEntity
import com.belroro.repositories.models.Badge
import com.belroro.utils.parseColor
import com.belroro.widget.compose.theme.BadgeBackgroundColor
import com.belroro.widget.compose.theme.BadgeTextColor
import com.belroro.widget.compose.theme.CardBackgroundColor
import com.belroro.widget.compose.theme.GradientStartColor
import com.belroro.widget.compose.theme.InactiveOverlayColor
import com.belroro.widget.compose.theme.PlayerBackgroundColor
import com.belroro.widget.compose.widget.badges.BadgeStyle
import com.belroro.widget.compose.widget.badges.Badge
import com.belroro.widget.compose.widget.ButtonPlayIcon
import com.belroro.widget.compose.widget.utils.clickableRippleBounds
import com.belroro.widget.compose.widget.utils.findActivity

@UnstableApi
@Composable
fun TrailerItem(
    model: TrailerEntity,
    isLandscape: Boolean,
    player: Player?,
    isPlayable: Boolean,
    onWatchClick: (TrailerEntity) -> Unit,
    onItemClick: (TrailerEntity) -> Unit,
    onLogoClick: (TrailerEntity) -> Unit,
    onFavoriteClick: (TrailerEntity) -> Unit,
    isSelected: Boolean,
    showControls: Boolean,
    autoPlay: Boolean,
    modifier: Modifier = Modifier,
    onPlayerClick: () -> Unit = {},
    onMuteChange: (Boolean) -> Unit = {},
    onFullscreenChange: (Boolean) -> Unit = {},
    isButtonHidden: Boolean = false,
    onAutoPlayClick: () -> Unit,
    onAnalyticsPlayedThreeSec: (TrailerEntity) -> Unit,
) {

    // Computed from the content's background color, with alpha 255 * 0.24 =
    // 61.2, truncated to 61. A different model at the same slot gets its own color.
    val heroGradientColor = remember(model.content.backgroundColor) {
        Color(
            ColorUtils.setAlphaComponent(
                model.content.backgroundColor.parseColor(),
                (255 * 0.24f).toInt()
            )
        )
    }

    // Keyed on nothing, since both stops are fixed theme colors; it is drawn over the artwork on
    // every card.
    val heroGradient = remember {
        Brush.linearGradient(
            listOf(GradientStartColor, PlayerBackgroundColor)
        )
    }

    // Rebuilt only when the tinted color changes; it is the second overlay on the selected card.
    val heroGradientTransparent = remember(heroGradientColor) {
        Brush.linearGradient(
            listOf(GradientStartColor, heroGradientColor)
        )
    }

    // Both stops are the same color, so this paints a flat overlay; it is used on cards that are
    // not selected.
    val heroGradientActivated = remember {
        Brush.linearGradient(
            listOf(InactiveOverlayColor, InactiveOverlayColor)
        )
    }

    // Starts true, so the meta info shows by default. The landscape player's visibility callback
    // changes it, and the artwork sets it back to true.
    val linkClicked = remember {
        mutableStateOf(true)
    }

    // The result is nullable; when it is null, currentWindowSize is null too, and the artwork
    // choices below fall back to the non-compact assets.
    val fragmentActivity = findActivity(LocalContext.current)

    val currentWindowSize = fragmentActivity?.let {
        calculateWindowSizeClass(activity = it)
    }
    // Landscape cards take their height from the width at ratio 1.7777778, so a width of 640 gives
    // a height of 360. Portrait cards take a fixed height from resources. The composed block gives
    // a composable scope, so dimensionResource can be read inside the modifier.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .composed {
                if (isLandscape) aspectRatio(1.7777778f)
                else height(dimensionResource(R.dimen.hero_default_portrait_height))
            },
        shape = RoundedCornerShape(dimensionResource(R.dimen.trailer_grid_corner_radius)),
        backgroundColor = CardBackgroundColor,
        elevation = 0.dp
    ) {

        // Children are stacked, so each later child is drawn over the earlier ones.
        Box {

            // The player is shown only on the selected card, and only when it is playable; every
            // other case draws the artwork. The player is passed on even when it is null.
            if (isSelected && isPlayable) {
                // Fills the whole card behind the player, so any area the portrait player leaves
                // uncovered shows PlayerBackgroundColor.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(PlayerBackgroundColor)
                ) {}

                // A landscape card already has the player's ratio, so the player fills it. A
                // portrait card has a fixed height, so the player keeps ratio 1.7777778 across the
                // full width and is centered; a width of 360 gives about 202.5 high.
                val modifierPlayer: Modifier = if (isLandscape)
                    Modifier.fillMaxSize()
                else
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.7777778f)

                // Keyed on isLandscape so the lambda sees the current flag. In portrait, the
                // player's visibility reports are ignored and linkClicked keeps its value.
                val visibilityChanged = remember(isLandscape) {
                    { changed: Boolean ->
                        if (isLandscape) {
                            linkClicked.value = changed
                        }
                    }
                }

                // onAfterAction first updates the meta info visibility, then tells the caller
                // about the tap. The analytics callback is bound to this card's model.
                TrailerPlayerView(
                    modifier = modifierPlayer.align(Alignment.Center),
                    player = player,
                    showControls = showControls,
                    autoPlay = autoPlay,
                    onMuteVolumeToggle = onMuteChange,
                    onFullScreenToggle = onFullscreenChange,
                    onPlayBackEnded = {},
                    onAfterAction = { shown ->
                        visibilityChanged(shown)
                        onPlayerClick()
                    },
                    onAnalyticsPlayedThreeSec = { onAnalyticsPlayedThreeSec.invoke(model) }
                )
            } else {
                // The player is gone, so the meta info comes back with the artwork.
                LaunchedEffect(Unit) { linkClicked.value = true }
                // Compact width picks the vertical artwork. Any other class, and a null window
                // size, picks the horizontal one. The placeholder below follows the same test.
                val imgUrl =
                    if (currentWindowSize?.widthSizeClass == WindowWidthSizeClass.Compact)
                        model.assets.vProductBackground else model.assets.hProductBackground
                // Tapping the artwork reports the model through onItemClick.
                UrlImage(
                    modifier = Modifier.noRippleClickable {
                        onItemClick.invoke(model)
                    }.fillMaxSize(),
                    url = imgUrl,
                    contentScale = ContentScale.Crop,
                    placeholder = if (currentWindowSize?.widthSizeClass == WindowWidthSizeClass.Compact)
                        R.drawable.trailer_card_portrait_placeholder else R.drawable.trailer_card_landscape_placeholder
                )

                // Drawn over every artwork, whether or not the card is selected.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(heroGradient)) {}

                // Selected cards get the gradient tinted from the content's background color;
                // other cards get the flat inactive overlay.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(if (isSelected) heroGradientTransparent else heroGradientActivated)) {}

                // The season badge and the play button appear only on the selected card.
                if (isSelected) {
                    val seasonString = model.content.seasonNumber
                    // A season number of 0 or below shows no badge; for 2, the season string
                    // resource is formatted with 2.
                    if (seasonString > 0) {
                        val string: String = stringResource(id = R.string.season, seasonString)
                        Badge(
                            model = Badge.valueOf(string, BadgeBackgroundColor, BadgeTextColor),
                            style = BadgeStyle.Small,
                            withTime = false,
                            modifier = Modifier.padding(
                                start = dimensionResource(R.dimen.cw_4),
                                top = dimensionResource(R.dimen.cw_3)
                            ),
                        )
                    }

                    // isButtonHidden lets the caller suppress the play button while the badge
                    // stays.
                    if (!isButtonHidden) {
                        // The centered box spans the full width at ratio 2.2857144 in landscape,
                        // so 700 wide gives about 306 high, and at 1.7777778 in portrait. The play
                        // icon is centered inside it.
                        Box(
                            modifier = if (isLandscape) {
                                Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(2.2857144f)
                                    .align(Alignment.Center)
                            } else {
                                Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(1.7777778f)
                                    .align(Alignment.Center)
                            }
                        ) {
                            // The play button calls onAutoPlayClick, which receives no model.
                            ButtonPlayIcon(
                                modifier = Modifier.align(
                                    alignment = Alignment.Center
                                ), onClick = onAutoPlayClick
                            )
                        }
                    }
                }
            }

            // The meta info needs both the flag and selection, so unselected cards never show it.
            // On a selected card showing artwork, the artwork branch sets the flag back to true;
            // during landscape playback, the player's visibility callback decides. isNarrow
            // receives isLandscape and alignEnd receives showControls unchanged.
            if (linkClicked.value && isSelected) {
                TrailerMetaInfo(
                    model = model,
                    isNarrow = isLandscape,
                    alignEnd = showControls,
                    onWatchClick = onWatchClick,
                    onFavoriteClick = onFavoriteClick,
                    onLogoClick = onLogoClick,
                )
            }
        }
    }
}
