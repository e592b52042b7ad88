/*
 * Renders a video banner line of a showcase screen and wires it to a per-line ViewModel.
 * ShowcaseLineVideoBanner fetches the ViewModel, feeds it the analytics screen context and the
 * line data, collects its state and passes that state plus the ViewModel's accept function down to
 * BannerContent. BannerContent plays the banner's video assets and reports whether playback is
 * running. Overlay uses that flag to slide and fade the logo, chips and description away about two
 * seconds after playback starts, while the play and favourite buttons stay in place. Every user
 * action flows back upward as a ShowcaseVideoBannerActions value.
 */
package com.belroro.compose.showcases.lines.video

import androidx.annotation.OptIn
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.media3.common.util.UnstableApi
import com.belroro.entity.AssetWithVideoEntity
import com.belroro.repositories.models.showcases.lines.banner.video.ShowcaseLineVideoBanner
import com.belroro.utils.analytics.models.AnalyticsScreenContext
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.backgroundColor
import com.belroro.widget.compose.theme.bodyText
import com.belroro.widget.compose.theme.transparent
import com.belroro.widget.compose.widget.LoadImageBy
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.buttons.FavoriteButton
import com.belroro.widget.compose.widget.buttons.PrimaryPlayIconButton
import com.belroro.widget.compose.widget.gradients.LinearGradientTopBottom
import com.belroro.widget.compose.widget.layouts.RowWithTrimNotFit
import com.belroro.widget.compose.widget.noRippleClickable
import com.belroro.widget.compose.widget.video_asset.AssetWithVideo
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

@UnstableApi
@Composable
fun ShowcaseLineVideoBanner(line: ShowcaseLineVideoBanner, modifier: Modifier) {
    // Keying the ViewModel by the line id gives each banner line its own instance within the same
    // owner, so several video banners on one screen do not share state.
    val model = hiltViewModel<ShowcaseLineVideoBannerViewModel>(key = line.id.toString())
    val screenContext: AnalyticsScreenContext = LocalAnalyticsScreenContext.current

    // Keyed on the model, this runs once per ViewModel instance, so the screen context is pushed
    // before or alongside the first data load rather than on every recomposition.
    LaunchedEffect(model) {
        model.updateScreenContext(screenContext)
    }

    val state by model.state.collectAsState()

    // Runs on every lifecycle start and again whenever the line object changes, so returning to
    // the screen re-sends the data and the screen-top signal; the stop block is empty because the
    // API requires one.
    LifecycleStartEffect(line) {
        model.setData(line)
        model.onScreenTop()
        onStopOrDispose { }
    }

    // The outer paddings are applied here, and BannerContent then adds its own padding inside
    // them.
    BannerContent(
        state = state,
        actions = model::accept,
        modifier = modifier
            .padding(horizontal = dimensionResource(id = 2131166010))
            .padding(top = dimensionResource(id = 2131166007), bottom = dimensionResource(id = 2131166029)),
    )

}

@OptIn(UnstableApi::class)
@Composable
internal fun BannerContent(
    state: ShowcaseLineVideoBannerState,
    actions: (ShowcaseVideoBannerActions) -> Unit,
    modifier: Modifier,
) {
    // A tap anywhere on the banner that is not consumed by a child sends OnCoverClick with the
    // current line; the background colour is painted only when there are no assets, so an empty
    // line still occupies a visible block.
    Box(
        modifier =
            (modifier
                .padding(dimensionResource(id = 2131166010)))
                .noRippleClickable { actions(ShowcaseVideoBannerActions.OnCoverClick(state.line)) }
                .let {
                    if (state.line.assets.isEmpty()) it.background(
                        backgroundColor,
                        RectangleShape
                    ) else it
                },

        contentAlignment = Alignment.Center
    ) {

        // Starts false and is flipped only by the player's onPlayingChange callback, so the
        // overlay never hides itself before playback has actually begun.
        val trailerIsLaunched = remember { mutableStateOf(false) }

        // With no assets, nothing is drawn inside the box, not even the buttons.
        if (!state.line.assets.isEmpty()) {

            val assets = state.line.assets

            AssetWithVideo(
                asset = AssetWithVideoEntity(
                    assets.videoBannerBackgroundH,
                    assets.videoBannerBackgroundV,
                    assets.videoBannerTitleH,
                    assets.videoBannerTitleV
                ),
                modifier = Modifier
                    .fillMaxSize(),
                onPlayingChange = { trailerIsLaunched.value = it },
            )

            Overlay(
                state = state,
                actions = actions,
                modifier = Modifier.fillMaxSize(),
                visible = trailerIsLaunched.value
            )
        }
    }
}

@Composable
internal fun Overlay(
    state: ShowcaseLineVideoBannerState,
    actions: (ShowcaseVideoBannerActions) -> Unit,
    visible: Boolean,
    modifier: Modifier
) {

    // Despite the name, this holds the measured pixel height of the info column, written by
    // onSizeChanged below and used as the slide distance.
    val overlayAlpha = remember { mutableIntStateOf(0) }
    val visibilityPlaybackOverlay = remember { mutableStateOf(false) }

    // Hides the description two seconds after the trailer becomes visible
    LaunchedEffect(visible) {
        // Keying the effect on visible cancels a pending delay, so if playback stops within the
        // two seconds the overlay never hides, and on stop it returns at once.
        if (!visible) {
            visibilityPlaybackOverlay.value = false
        } else {
            delay(2000)
            visibilityPlaybackOverlay.value = true
        }
    }

    // This is a vertical pixel offset, not an alpha: it animates from 0 to the measured height,
    // for example 0 to 180 px over 300 ms when the column is 180 px tall, pushing the logo and
    // info column down by their own height.
    val controlsAlpha: Float by animateFloatAsState(
        targetValue = if (visibilityPlaybackOverlay.value) overlayAlpha.intValue.toFloat() else 0f,
        animationSpec = tween(300),
    )

    // Fades the info column from fully opaque to invisible in step with the slide, and back when
    // playback stops.
    val overlayAlphaNew: Float by animateFloatAsState(
        targetValue = if (visibilityPlaybackOverlay.value) 0f else 1f,
        animationSpec = tween(300),
    )

    Box(modifier = modifier, contentAlignment = Alignment.BottomStart) {

        // The gradient covers the lower part of the banner so text stays readable: 70% of the
        // height on large screens, 41% in portrait and 43% in landscape.
        LinearGradientTopBottom(
            listOf(transparent, backgroundColor),
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(
                    if (Style.isLargeScreen()) 0.7f
                    else if (LocalDeviceConfig.current.isPortrait) 0.41f else 0.43f
                )
        )

        // The size fractions follow the same three-way choice: on a large screen the column is
        // full width and 62% high, in portrait 65% by 71%, in landscape 57% by 67%;
        // animateContentSize smooths changes when chips or text change size.
        Column(
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = 2131166010),
                    end = dimensionResource(id = 2131166010),
                    bottom = dimensionResource(id = 2131166010)
                )
                .fillMaxWidth(
                    if (Style.isLargeScreen()) 1f
                    else if (LocalDeviceConfig.current.isPortrait) 0.65f else 0.57f
                )
                .fillMaxHeight(
                    if (Style.isLargeScreen()) 0.62f
                    else if (LocalDeviceConfig.current.isPortrait) 0.71f else 0.67f
                )
                .animateContentSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = if (Style.isLargeScreen()) Alignment.CenterHorizontally else Alignment.Start
        ) {

            // The logo takes all vertical space left over by the other children through weight,
            // and it shares the info column's offset so both slide together.
            if (state.line.assets.hasLogo()) {

                UrlImage(
                    url = state.line.assets.productLogo,
                    alignment = if (Style.isLargeScreen()) Alignment.Center else Alignment.BottomStart,
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .padding(
                            bottom = dimensionResource(id = 2131166007)
                        )
                        .offset { IntOffset(0, controlsAlpha.roundToInt()) },
                    contentScale = ContentScale.Fit,
                    by = LoadImageBy.ORIGINAL,
                )
            }

            // The measured height feeds overlayAlpha, which is the target of controlsAlpha, so the
            // slide distance always matches the column's current size.
            Column(
                modifier = Modifier
                    .onSizeChanged { overlayAlpha.intValue = it.height }
                    .offset { IntOffset(0, controlsAlpha.roundToInt()) }
                    .alpha(overlayAlphaNew)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = dimensionResource(id = 2131166007)),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // Each chip in the line content draws itself inside the row using the spacing
                    // given here.
                    RowWithTrimNotFit(spacing = dimensionResource(id = 2131166029)) {
                        state.line.content.apply {
                            listOfChips.forEach {
                                it.DrawChip()
                            }
                        }
                    }
                }

                // An empty description adds no Text and no bottom padding; otherwise it is cut
                // with an ellipsis after 2 lines, or after 3 on a large screen.
                if (state.line.content.description.isNotEmpty()) {
                    Text(
                        text = state.line.content.description,
                        modifier = Modifier
                            .padding(bottom = dimensionResource(id = 2131166010))
                            .fillMaxWidth(),
                        style = Typography.bodyText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = Style.isLargeScreen().let { isTV -> if (!isTV) 2 else 3 },
                        textAlign = TextAlign.Start
                    )
                }
            }

            // The button row has no offset or alpha applied, so play and favourite remain visible
            // and usable while the rest of the overlay slides away; in landscape it is limited to
            // 60% of the width.
            Row(
                modifier = Modifier
                    .fillMaxWidth(if (!LocalDeviceConfig.current.isPortrait) 0.6f else 1f)
                    .height(dimensionResource(id = 2131166019))
            ) {

                // Weight makes the play button fill whatever width the spacer and favourite button
                // leave, and its click sends OnCtaClick with the current line.
                PrimaryPlayIconButton(
                    stringResource(id = 2131886482),
                    { actions(ShowcaseVideoBannerActions.OnCtaClick(state.line)) },
                    true,
                    Modifier
                        .fillMaxHeight()
                        .weight(1f)
                )

                Spacer(modifier = Modifier.width(dimensionResource(id = 2131166010)))

                // The favourite icon only reflects state.isFavourite; a click sends
                // OnFavouriteClick, and the icon changes only when new state arrives from the
                // ViewModel.
                FavoriteButton(
                    isFavorite = state.isFavourite,
                    onClick = { actions(ShowcaseVideoBannerActions.OnFavouriteClick(state.line)) },
                )

            }
        }
    }
}
