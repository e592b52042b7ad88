/*
 * Renders one external promo line of a showcase as a large poster with a product logo, age mark,
 * title, description and action button. The entry composable gets a per-line Hilt ViewModel,
 * initialises it when the lifecycle starts, and draws whatever line its state holds. The layout
 * splits by device: tablets get a two-pane banner, and other devices get a single stacked layout.
 * Every click, on the banner or the button, becomes the same external-click action sent back to
 * the ViewModel.
 */
package com.belroro.compose.showcases.lines.promo.external

import com.belroro.R

import androidx.compose.foundation.Image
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.media3.common.util.UnstableApi
import com.belroro.repositories.models.AgeMarkData
import com.belroro.repositories.models.AgeMarkStyle
import com.belroro.repositories.models.showcases.lines.promo.external.ShowcaseLinePromoExternal
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.bgAppGradient
import com.belroro.widget.compose.theme.descriptionStyle
import com.belroro.widget.compose.theme.gradientGray
import com.belroro.widget.compose.theme.titleStyle
import com.belroro.widget.compose.theme.white
import com.belroro.widget.compose.theme.white70
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.UrlImageWithErrorContent
import com.belroro.widget.compose.widget.LoadImageBy
import com.belroro.widget.compose.widget.badges.Badge
import com.belroro.widget.compose.widget.badges.BadgeStyle
import com.belroro.widget.compose.widget.buttons.PrimaryButton
import com.belroro.widget.compose.widget.gradients.LinearGradientTopBottomTwoColors
import com.belroro.widget.compose.widget.gradients.rememberOvalGradientBackground
import com.belroro.widget.compose.widget.utils.TopClippedShape
import com.belroro.widget.compose.widget.utils.clickableRippleBounds
import kotlin.text.Typography

@UnstableApi
@Composable
fun ShowcaseLinePromoExternal(line: ShowcaseLinePromoExternal, modifier: Modifier) {
    // The key is the line id, so each promo line on a screen gets its own ViewModel instance
    // instead of sharing one keyed only by type.
    val viewModel = hiltViewModel<ShowcaseLinePromoExternalViewModel>(key = line.id.toString())
    val state by viewModel.state.collectAsState()
    // The block runs on each ON_START, and again if `line` changes, so init is re-sent after the
    // app returns from the background; the stop callback does nothing.
    LifecycleStartEffect(line) {
        viewModel.init(line)
        onStopOrDispose { }
    }
    // This draws `state.line` from the ViewModel, not the `line` parameter, so the content shows
    // whatever the ViewModel last put in its state.
    PromoContent(state.line, viewModel::accept, modifier)
}

@Composable
fun PromoContent(
    linePromo: ShowcaseLinePromoExternal,
    onAction: (ShowcaseLinePromoExternalActions) -> Unit,
    modifier: Modifier
) {
    Box(
        modifier = modifier
    ) {
        PromoScreen(
            linePromo,
            onBannerClick = { onAction.invoke(ShowcaseLinePromoExternalActions.OnExternalClick(linePromo)) },
            onButtonClick = { onAction.invoke(ShowcaseLinePromoExternalActions.OnExternalClick(linePromo)) },
        )
    }
}

@Composable
fun PromoScreen(
    linePromo: ShowcaseLinePromoExternal, onBannerClick: () -> Unit, onButtonClick: () -> Unit,
) {
    // Only the tablet branch wires up onBannerClick, so on other devices only the button reacts to
    // taps.
    if (LocalDeviceConfig.current.isTablet) {
        PromoBanner(
            linePromo,
            onBannerClick,
            onButtonClick,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.gap_xl)),
        )
    } else {
        PromoCompactLayout(
            linePromo,
            onButtonClick,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.gap_xl)),
        )
    }
}

@Composable
fun PromoBanner(
    linePromo: ShowcaseLinePromoExternal,
    onBannerClick: () -> Unit,
    onButtonClick: () -> Unit,
    modifier: Modifier,
) {
    // The two children below each take weight 1f, so the row's width, less the spacer, is split
    // evenly between the poster pane and the text pane.
    Row(
        modifier = modifier
            .padding(top = dimensionResource(R.dimen.gap_xl))
            .fillMaxSize()
            .padding(
                horizontal = dimensionResource(R.dimen.gap_large),
                vertical = dimensionResource(R.dimen.gap_xl)
            )
    ) {
        // Children of this Box are drawn in order, so the cover and its fade sit underneath the
        // age mark and the logo column.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(TopClippedShape(2))
                .weight(1f)
                .clickableRippleBounds { onBannerClick() }
        ) {
            // The cover fills the top 75% of the pane height and fades from transparent into the
            // app background colour, so the logo at the bottom sits on a plain backdrop.
            Box(modifier = Modifier.fillMaxWidth().fillMaxHeight(0.75F)) {
                UrlImage(
                    url = linePromo.layeredAssets.productCover.getPoster(),
                    contentScale = ContentScale.Crop,
                    placeholder = R.drawable.ic_full
                )
                LinearGradientTopBottomTwoColors(
                    bgAppGradient.copy(alpha = 0f),
                    bgAppGradient,
                    Modifier.fillMaxSize()
                )
            }
            AgeMarkImage(
                data = linePromo.content.ageRestrictions,
                modifier = Modifier.padding(dimensionResource(R.dimen.gap_xl))
            )
            Column(
                modifier = Modifier.padding(dimensionResource(R.dimen.gap_large)).fillMaxSize(),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Bottom
            ) {
                ProductLogo(linePromo)
            }
        }
        Spacer(Modifier.fillMaxHeight().width(dimensionResource(R.dimen.gap_medium)))
        Box(modifier = Modifier.fillMaxSize().weight(1f)) {
            // rememberUpdatedState keeps the latest colour from the props; the same colour is also
            // passed as the gradient key and fades to fully transparent as its end colour.
            val promoGradientColor by rememberUpdatedState(
                linePromo.props.getPromoGradientStartColor(gradientGray)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.75F)
                    .rememberOvalGradientBackground(
                        key = promoGradientColor,
                        startColor = promoGradientColor,
                        endColor = promoGradientColor.copy(alpha = 0f)
                    )
            ) {
                // The secondary cover is drawn only when a poster exists; errorContent draws
                // nothing, so a failed load leaves just the oval gradient.
                if (linePromo.layeredAssets.productCoverSecondary.hasPoster()) {
                    UrlImageWithErrorContent(
                        url = linePromo.layeredAssets.productCoverSecondary.getPoster(),
                        modifier = Modifier.fillMaxSize(),
                        scale = ContentScale.Crop,
                        errorContent = {}
                    )
                }
            }
            // The text block is bottom-aligned and limited to 80% of the pane width, which leaves
            // the right edge of the secondary cover uncovered.
            Column(
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.gap_large))
                    .fillMaxWidth(0.8f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom
            ) {
                PromoTextAndButton(linePromo, onButtonClick)
            }
        }
    }
}

@Composable
fun ProductLogo(linePromo: ShowcaseLinePromoExternal) {
    val isCompact = LocalDeviceConfig.current.isCompact
    val isTablet = LocalDeviceConfig.current.isTablet
    val isBadgeVisible by rememberUpdatedState(linePromo.content.hasBadge())
    // Compact is checked first, so a device flagged both compact and tablet gets 0.65. For
    // example, a tablet that is not compact gets 0.5, and any other device gets 0.6 of the
    // available width.
    val logoWidthFraction = if (isCompact) 0.65f else if (isTablet) 0.5f else 0.6f
    // When present, the badge is placed above the logo, separated by gap_xl of bottom padding.
    if (isBadgeVisible) {
        Badge(
            linePromo.content.badge,
            BadgeStyle.Large,
            true,
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.gap_xl))
        )
    }
    UrlImage(
        url = linePromo.content.assets.productLogo,
        modifier = Modifier.wrapContentHeight().fillMaxWidth(logoWidthFraction),
        alignment = Alignment.CenterStart,
        contentScale = ContentScale.Fit,
        by = LoadImageBy.WIDTH
    )
}

@Composable
fun PromoCompactLayout(
    linePromo: ShowcaseLinePromoExternal,
    onButtonClick: () -> Unit,
    modifier: Modifier,
) {
    val isCompact = LocalDeviceConfig.current.isCompact
    // The caller's modifier, which carries the top padding, applies only to this cover box. Its
    // height is 50% of the parent on compact devices and 70% otherwise.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight(if (isCompact) 0.5f else 0.7f)
    ) {
        UrlImage(
            url = linePromo.layeredAssets.productCover.getPoster(),
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            placeholder = R.drawable.ic_full
        )
        LinearGradientTopBottomTwoColors(bgAppGradient.copy(alpha = 0f), bgAppGradient, Modifier.fillMaxSize())
        AgeMarkImage(
            data = linePromo.content.ageRestrictions,
            modifier = Modifier.padding(
                end = dimensionResource(
                    if (isCompact) R.dimen.gap_xl else R.dimen.gap_large
                ),
                top = dimensionResource(
                    if (isCompact) R.dimen.gap_xl else R.dimen.gap_xl_more
                )
            ),
            compact = isCompact
        )
    }
    // This Row is a sibling of the cover box in the caller's layout. Inside PromoContent's Box it
    // overlays the cover, and its bottom alignment pushes the text up from the screen bottom.
    Row(
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.Bottom
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(if (isCompact) 1f else 0.65f)
                .padding(dimensionResource(R.dimen.gap_large))
        ) {
            ProductLogo(linePromo)
            Spacer(
                Modifier.height(
                    if (isCompact) dimensionResource(R.dimen.gap_large_more)
                    else dimensionResource(R.dimen.gap_xl)
                )
            )
            // isCompact is passed as isTextContainer, so compact devices show the description in
            // full white instead of white70.
            PromoTextAndButton(linePromo, onButtonClick, isCompact)
        }
    }
}

@Composable
fun PromoTextAndButton(
    linePromo: ShowcaseLinePromoExternal,
    onButtonClick: () -> Unit,
    isTextContainer: Boolean = false
) {
    // The title is held to one line and ellipsized, and the description to three lines, so a long
    // text cannot push the button out of the layout.
    Text(
        text = linePromo.title,
        modifier = Modifier.fillMaxWidth(),
        style = Typography.titleStyle,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
    // When there is no description, both the spacer and the text are skipped, and the button
    // follows the title after its own top padding.
    if (linePromo.hasDescription()) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.gap_medium)))
        Text(
            text = linePromo.description,
            modifier = Modifier.fillMaxWidth(),
            style = Typography.descriptionStyle,
            color = if (isTextContainer) white else white70,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis
        )
    }
    // The button label comes from the line's props, and its tap goes to the same handler the
    // caller gives for the button.
    PrimaryButton(
        text = linePromo.props.playContext,
        onClick = onButtonClick,
        modifier = Modifier.padding(top = dimensionResource(R.dimen.gap_xl)),
    )
}

@Composable
fun AgeMarkImage(
    data: AgeMarkData,
    modifier: Modifier,
    visible: Boolean = true,
    compact: Boolean = false
) {
    // The row fills the width and arranges its content to the end, so the mark sits at the
    // top-right corner. The caller's modifier is chained after fillMaxWidth, so its padding insets
    // the mark from that corner.
    Row(
        modifier = Modifier.fillMaxWidth().then(modifier),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // remember has no key, so the style is picked once from `compact` on first composition and
        // kept while this call stays in the composition.
        val style by remember { mutableStateOf(if (compact) AgeMarkStyle.Medium else AgeMarkStyle.Large) }
        // The sizes differ by mode. Compact uses height thumb_size_m and width thumb_size_s;
        // otherwise the mark uses height thumb_size_s and width thumb_size_xl.
        val modifierSize = Modifier
            .height(dimensionResource(if (compact) R.dimen.thumb_size_m else R.dimen.thumb_size_s))
            .width(dimensionResource(if (!compact) R.dimen.thumb_size_xl else R.dimen.thumb_size_s))
        Image(
            modifier = modifierSize,
            painter = painterResource(id = data.getStyle(style)),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )
    }
}
