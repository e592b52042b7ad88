package com.belroro.widget.compose.widget.trailers

import com.belroro.R

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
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

    // Remembered without keys, so this is computed once while the item stays in composition; a
    // later change to model.content.backgroundColor is not picked up. Alpha 0.24 keeps the tint
    // faint.
    val parsedColor = remember {
        model.content.backgroundColor.safeParseColor().copy(alpha = 0.24f)
    }
    val brush = remember {
        Brush.linearGradient(listOf(gradientStart, gradientEnd))
    }
    // Fades from the theme start color into the item's own tinted background color.
    val brushCard = remember {
        Brush.linearGradient(
            colors = listOf(gradientStart, parsedColor)
        )
    }

    // Both stops are the same color, so this brush draws a flat 60% shadow tone rather than a
    // visible gradient.
    val angularBorder = remember {
        Brush.linearGradient(
            colors = listOf(shadowColor.copy(alpha = 0.6f), shadowColor.copy(alpha = 0.6f)),
        )
    }

    // State is owned here and handed down, so TrailerItemContent can change logo visibility
    // without the caller tracking it.
    val showVideoLogo = remember { mutableStateOf(true) }


    val activity = LocalContext.current.findActivity()

    // Null when findActivity gives no activity; TrailerItemContent must handle a missing width
    // class.
    val windowSize = activity?.let {
        calculateWindowSizeClass(it).widthSizeClass
    }

    val trailerCardModifier = modifier
        .fillMaxSize(1f)
        .composed {
            // The active item gets a 4.dp inset inside the caller's modifier.
            if (isActive) Modifier.padding(4.dp) else Modifier
        }

    Card(
        shape = RoundedCornerShape(dimensionResource(R.dimen.showcase_margin_4X)),
        border = null,
        elevation = 0.dp,
        backgroundColor = overlayColor.copy(0.8f),
        modifier = trailerCardModifier
    ) {
        // The caller's modifier is already on the Card, so the content receives a fresh Modifier
        // and is not sized or padded twice.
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
