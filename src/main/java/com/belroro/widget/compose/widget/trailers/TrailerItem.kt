/*
 * Renders one trailer card in a showcase. TrailerItem builds the card's gradients, one of them
 * tinted by the model's background colour, and works out the window width class from the hosting
 * activity. It then hands everything positionally to TrailerItemContent inside a rounded Card.
 * TrailerItemContent chooses between the shared Player's view and the static artwork, and clicks
 * leave through callbacks that carry the model. A showVideoLogo flag owned by TrailerItem is
 * cleared while the player's controls are visible and reset when the artwork returns; it decides
 * whether the meta-info overlay is drawn.
 */
package com.belroro.widget.compose.widget.trailers

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.noRippleClickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.utils.safeParseColor
import com.belroro.widget.compose.theme.gradientEnd
import com.belroro.widget.compose.theme.gradientStart
import com.belroro.widget.compose.theme.overlayColor
import com.belroro.widget.compose.theme.shadowColor
import com.belroro.widget.compose.widget.utils.findActivity

/**
 * Playback, mute, favourite and watched state all come from the caller, so the card redraws from
 * these flags and tracks none of them itself. When onClose, onMuteChanged or onFullScreenChanged
 * is null, no close button is drawn and that toggle from the player is dropped.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
@UnstableApi
fun TrailerItem(
    model: ShowcaseTrailerEntity,
    isActive: Boolean,
    player: Player?,
    isPlaying: Boolean,
    onWatchClick: (ShowcaseTrailerEntity) -> Unit,
    onItemClick: (ShowcaseTrailerEntity) -> Unit,
    onLogoClick: (ShowcaseTrailerEntity) -> Unit,
    onFavoriteClick: (ShowcaseTrailerEntity) -> Unit,
    isFavourite: Boolean,
    isWatched: Boolean,
    isMuted: Boolean,
    modifier: Modifier = Modifier,
    onClose: (() -> Unit)? = null,
    onMuteChanged: ((Boolean) -> Unit)? = null,
    onFullScreenChanged: ((Boolean) -> Unit)? = null,
    autoPlay: Boolean,
    onAutoPlayClick: () -> Unit,
    onAnalyticsPlayedThreeSec: (ShowcaseTrailerEntity) -> Unit,
    onPlaybackStateChanged: (Boolean) -> Unit = {},

    ) {

    // Keyed on model.content.backgroundColor, so a different model at the same slot gets its own
    // tint. Alpha 0.24 keeps the tint faint.
    val parsedColor = remember(model.content.backgroundColor) {
        model.content.backgroundColor.safeParseColor().copy(alpha = 0.24f)
    }
    // Has no key because its theme colours do not depend on the model, so it is built once per
    // card slot.
    val brush = remember {
        Brush.linearGradient(listOf(gradientStart, gradientEnd))
    }
    // Rebuilt only when parsedColor changes; the card background fades from gradientStart into the
    // model's faint tint.
    val brushCard = remember(parsedColor) {
        Brush.linearGradient(
            colors = listOf(gradientStart, parsedColor)
        )
    }

    // Both stops use the same colour, so the border is a flat 60%-alpha shadowColor passed in the
    // Brush form that border(width, brush, shape) takes.
    val angularBorder = remember {
        Brush.linearGradient(
            colors = listOf(shadowColor.copy(alpha = 0.6f), shadowColor.copy(alpha = 0.6f)),
        )
    }

    // Held here rather than in TrailerItemContent, so the flag persists across switches between
    // the player and the artwork in the same slot. It starts true, so the overlay shows before any
    // controls appear.
    val showVideoLogo = remember { mutableStateOf(true) }


    // When findActivity gives null, windowSize is null and isCompact is false downstream, so the
    // card falls back to landscape artwork and the landscape placeholder.
    val activity = LocalContext.current.findActivity()

    val windowSize = activity?.let {
        calculateWindowSizeClass(it).widthSizeClass
    }

    // An active card is inset by 4dp on every side; an inactive one fills its whole slot.
    val trailerCardModifier = modifier
        .fillMaxSize(1f)
        .composed {
            if (isActive) Modifier.padding(4.dp) else Modifier
        }

    // Elevation is zero and border is null because the content Box draws its own gradient border.
    Card(
        shape = RoundedCornerShape(dimensionResource(R.dimen.showcase_margin_4X)),
        border = null,
        elevation = 0.dp,
        backgroundColor = overlayColor.copy(0.8f),
        modifier = trailerCardModifier
    ) {
        // Arguments are passed by position and must follow TrailerItemContent's parameter order.
        // Adjacent parameters of the same type, such as the Boolean flags, would compile even if
        // swapped.
        TrailerItemContent(
            isFavourite,
            isPlaying,
            onPlaybackStateChanged,
            windowSize,
            model,
            onItemClick,
            brush,
            brushCard,
            Modifier,
            angularBorder,
            autoPlay,
            isActive,
            isWatched,
            onWatchClick,
            onFavoriteClick,
            onLogoClick,
            player,
            isMuted,
            onMuteChanged,
            onFullScreenChanged,
            onClose,
            onAnalyticsPlayedThreeSec,
            showVideoLogo,
            onAutoPlayClick
        )
    }
}

/**
 * The card's body: the shared player while this card is the active, playing one, otherwise the
 * trailer's artwork; the logo, chips and buttons over its bottom; a close button when [onClose] is
 * given.
 */
@Composable
@UnstableApi
private fun TrailerItemContent(
    isFavourite: Boolean,
    isPlaying: Boolean,
    onPlaybackStateChanged: (Boolean) -> Unit,
    windowSize: WindowWidthSizeClass?,
    model: ShowcaseTrailerEntity,
    onItemClick: (ShowcaseTrailerEntity) -> Unit,
    brush: Brush,
    brushCard: Brush,
    modifier: Modifier,
    angularBorder: Brush,
    autoPlay: Boolean,
    isActive: Boolean,
    isWatched: Boolean,
    onWatchClick: (ShowcaseTrailerEntity) -> Unit,
    onFavoriteClick: (ShowcaseTrailerEntity) -> Unit,
    onLogoClick: (ShowcaseTrailerEntity) -> Unit,
    player: Player?,
    isMuted: Boolean,
    onMuteChanged: ((Boolean) -> Unit)?,
    onFullScreenChanged: ((Boolean) -> Unit)?,
    onClose: (() -> Unit)?,
    onAnalyticsPlayedThreeSec: (ShowcaseTrailerEntity) -> Unit,
    showVideoLogo: MutableState<Boolean>,
    onAutoPlayClick: () -> Unit,
) {
    // Matches the Card's corner radius, so the border follows the card outline.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.showcase_margin_4X))
    val isCompact = windowSize == WindowWidthSizeClass.Compact
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(brushCard)
            .border(1.dp, angularBorder, shape)
    ) {
        // All four conditions must hold. For example, an active, playing card with autoPlay off
        // still shows artwork, and so does any card whose player is null.
        if (isActive && autoPlay && isPlaying && player != null) {
            TrailerPlayerView(
                player = player,
                isFullScreen = false,
                isMuted = isMuted,
                onFullScreenToggle = { onFullScreenChanged?.invoke(it) },
                onMuteVolumeToggle = { onMuteChanged?.invoke(it) },
                onPlayBackEnded = { onPlaybackStateChanged(false) },
                modifier = Modifier.fillMaxSize(),
                // The logo and buttons step aside while the player's controls are shown.
                onControlsVisibilityChange = { visible -> showVideoLogo.value = !visible },
                onAnalyticsPlayedThreeSec = { onAnalyticsPlayedThreeSec(model) },
            )
        } else {
            // The player's controls are gone with it, so the logo and buttons come back.
            LaunchedEffect(Unit) { showVideoLogo.value = true }
            // Compact widths get the vertical background; every other width class, and a null one,
            // gets the horizontal background.
            UrlImage(
                url = if (isCompact) model.assets.vProductBackground else model.assets.hProductBackground,
                modifier = Modifier
                    .fillMaxSize()
                    .noRippleClickable { onItemClick(model) },
                contentScale = ContentScale.Crop,
                placeholder = if (isCompact) R.drawable.trailer_card_portrait_placeholder
                else R.drawable.trailer_card_landscape_placeholder,
            )
            // Darkens the artwork under the logo and buttons.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(brush)
            )
        }
        // Reading the state here recomposes the overlay whenever the player's controls-visibility
        // callback flips it.
        if (showVideoLogo.value) {
            TrailerMetaInfo(
                model = model.copy(isFavourite = isFavourite),
                showChips = true,
                showFavourite = true,
                onWatchClick = onWatchClick,
                onFavoriteClick = onFavoriteClick,
                onLogoClick = onLogoClick,
            )
        }
        // Declared last in the Box, so it sits above both the player and the overlay, at the top
        // end.
        if (onClose != null) {
            IconButton(
                onClick = onClose,
                modifier = Modifier.align(Alignment.TopEnd),
            ) {
                Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
            }
        }
    }
}

