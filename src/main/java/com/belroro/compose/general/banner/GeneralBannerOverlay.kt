/*
 * Draws the text and controls layered over a general banner: a device-dependent gradient scrim,
 * the age mark, an optional badge and product logo, tags, quote, season line, author and a button
 * row. GeneralBannerOverlay reads the tablet and TV flags from LocalDeviceConfig, puts
 * BackgroundGradient under a bottom-arranged column, and fills that column from model.bannerLink
 * and the model's own fields. BannerLogo and FeatureButton are the logo and main-button pieces it
 * places. Button clicks are reported through the action callback as OnButtonClick or
 * OnFavoriteClick, each carrying the model and the index. Several sizes are picked from the device
 * flags inside remember without keys, so they keep their first values while the composable stays
 * in the composition.
 */
package com.belroro.compose.general.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.belroro.R
import com.belroro.entity.GeneralBannerEntity
import com.belroro.mvvm.general.GeneralBannerAction
import com.belroro.repositories.models.AgeMarkStyle
import com.belroro.repositories.models.Badge
import com.belroro.repositories.models.GeneralBanner
import com.belroro.repositories.models.Tag
import com.belroro.repositories.models.VideoType
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.bg_primary
import com.belroro.widget.compose.theme.bg_shadow
import com.belroro.widget.compose.theme.body
import com.belroro.widget.compose.theme.button
import com.belroro.widget.compose.theme.caption
import com.belroro.widget.compose.theme.liveReminderButtonColors
import com.belroro.widget.compose.theme.subscribeButtonColors
import com.belroro.widget.compose.theme.tc_text_secondary
import com.belroro.widget.compose.widget.clickableWithScaleAnimation
import com.belroro.widget.compose.widget.badges.BadgeStyle
import com.belroro.widget.compose.widget.badges.Badge as BadgeView
import com.belroro.widget.compose.widget.buttons.FavoriteButton
import com.belroro.widget.compose.widget.gradients.LinearGradientTopBottomTwoColors
import com.belroro.widget.compose.widget.layouts.RowWithTrimNotFit
import com.belroro.widget.compose.widget.utils.statusBarPadding
import kotlin.text.Typography

/**
 * Stacks translucent gradient layers inside the caller-sized box to darken the parts of the banner
 * where the overlay text sits. Each layer is given its own fraction of the box height. Later
 * children draw over earlier ones, so where layers overlap their darkening adds up.
 */
@Composable
fun BackgroundGradient(
    modifier: Modifier,
) {
    // Both flags come from the same composition local. The when below tests isTablet first, so a
    // config with both flags set gets the tablet layers.
    val isTablet = LocalDeviceConfig.current.isTablet
    val isTv = LocalDeviceConfig.current.isTv
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        when {
            // The two bottom layers both end at full bg_primary. The lowest 33% is covered twice
            // and the band up to 67% only once. For example, on a 900 px tall box the lower 297 px
            // get the densest shade.
            isTablet -> {
                LinearGradientTopBottomTwoColors(
                    startColor = bg_primary.copy(alpha = 0f),
                    endColor = bg_primary,
                    modifier =
                        Modifier.fillMaxWidth(1.0f)
                            .fillMaxHeight(0.67f)
                            .align(Alignment.BottomCenter)
                )
                LinearGradientTopBottomTwoColors(
                    startColor = bg_primary.copy(alpha = 0f),
                    endColor = bg_primary,
                    modifier =
                        Modifier.fillMaxWidth(1.0f)
                            .fillMaxHeight(0.33f)
                            .align(Alignment.BottomCenter)
                )
            }
            // The TV branch has three layers: a soft bottom layer that stops at 48% alpha, a
            // stronger one over the lower 42%, and a top-aligned shadow.
            isTv -> {
                LinearGradientTopBottomTwoColors(
                    startColor = bg_primary.copy(alpha = 0f),
                    endColor = bg_primary.copy(alpha = 0.48f),
                    modifier =
                        Modifier.fillMaxWidth(1.0f)
                            .fillMaxHeight(0.7f)
                            .align(Alignment.BottomCenter)
                )
                LinearGradientTopBottomTwoColors(
                    startColor = bg_primary.copy(alpha = 0f),
                    endColor = bg_primary,
                    modifier =
                        Modifier.fillMaxWidth(1.0f)
                            .fillMaxHeight(0.42f)
                            .align(Alignment.BottomCenter)
                )
                // This is the only layer aligned to the top. It goes from 40% alpha bg_shadow to
                // transparent over the top 15% of the height, while the other layers in every
                // branch sit at the bottom.
                LinearGradientTopBottomTwoColors(
                    startColor = bg_shadow.copy(alpha = 0.4f),
                    endColor = bg_shadow.copy(alpha = 0f),
                    modifier =
                        Modifier.fillMaxWidth(1.0f)
                            .fillMaxHeight(0.15f)
                            .align(Alignment.TopCenter)
                )
            }
            else -> {
                // Phones and every other device use a short opaque layer over the lower 26%. Over
                // it is drawn a taller layer that reaches only 48% alpha across the lower 53%.
                LinearGradientTopBottomTwoColors(
                    startColor = bg_primary.copy(alpha = 0f),
                    endColor = bg_primary,
                    modifier =
                        Modifier.fillMaxWidth(1.0f)
                            .fillMaxHeight(0.26f)
                            .align(Alignment.BottomCenter)
                )
                LinearGradientTopBottomTwoColors(
                    startColor = bg_primary.copy(alpha = 0f),
                    endColor = bg_primary.copy(alpha = 0.48f),
                    modifier =
                        Modifier.fillMaxWidth(1.0f)
                            .fillMaxHeight(0.53f)
                            .align(Alignment.BottomCenter)
                )
            }
        }
    }
}

/**
 * Shows the product logo, anchored to the bottom-left corner. The caller's modifier is applied
 * first and fillMaxWidth(1.0f) last. When the caller passes fillMaxWidth(0.48f), the logo box is
 * 48% of the available width and the image fills that box.
 */
@Composable
fun BannerLogo(
    assets: GeneralBanner.Assets,
    modifier: Modifier,
) = Box(
    modifier = modifier.fillMaxWidth(1.0f),
    contentAlignment = Alignment.BottomStart
) {
    // When there is no logo the Box is still laid out with the caller's modifier, but nothing is
    // drawn inside it.
    if (assets.hasLogo()) {
        // The image is loaded asynchronously from productLogo. ContentScale.Fit keeps the whole
        // logo visible within the box width, and alignment keeps it pinned bottom-start.
        AsyncImage(
            model = assets.productLogo,
            contentDescription = null,
            contentScale = ContentScale.Fit,
            alignment = Alignment.BottomStart,
            modifier = Modifier.fillMaxWidth(1.0f)
        )
    }
}

/**
 * Draws a rounded, clickable pill whose background and text colors come from the passed
 * ButtonColors for the current enabled state. enabled defaults to true. The same flag goes to the
 * color lookups and to clickableWithScaleAnimation, so a disabled button gets the disabled colors.
 */
@Composable
fun FeatureButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    showIcon: Boolean,
    colors: ButtonColors,
) {
    // The background is painted before the click modifier and uses a large corner radius from
    // resources. The content is centered in whatever size the caller's modifier gives.
    Box(
        modifier = modifier
            .background(
                color = colors.backgroundColor(enabled).value,
                shape = RoundedCornerShape(dimensionResource(R.dimen.universal_card_radius_large_50))
            )
            .clickableWithScaleAnimation(enabled, onClick = { onClick() }),
        contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With showIcon the check icon and a spacer come before the label. Without it the
            // label alone is centered. The icon gets no explicit tint.
            if (showIcon) {
                Icon(
                    painter = painterResource(R.drawable.ic_check_playback),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.general_05_nominal_icon_size))
                )
                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.general_02_nominal_base_points)))
            }
            Text(
                text =  text,
                color = colors.contentColor(enabled).value,
                style = Typography.button,
            )
        }
    }
}

/**
 * Lays out the whole overlay for one banner from top to bottom: age mark, a flexible area holding
 * the badge and logo, then the text block and buttons. index is not used for layout; it is only
 * forwarded in the click actions so the handler can tell which banner was tapped.
 */
@Composable
fun GeneralBannerOverlay(
    model: GeneralBannerEntity,
    action: (GeneralBannerAction)->Unit,
    index: Int,
    modifier: Modifier = Modifier
) {
    // The flags are read on every composition, but the remembered values below use only the ones
    // seen on the first.
    val isTablet = LocalDeviceConfig.current.isTablet
    val isTv = LocalDeviceConfig.current.isTv

    // the bottom padding is picked once and kept across recompositions
    val sizeState = remember {
        mutableIntStateOf(
            if (isTablet) R.dimen.general_09_nominal_2points
            else R.dimen.general_04_nominal_size
        )
    }

    // Inside this block `this@with` is model.bannerLink: badge, tags, quote, age mark and publish
    // state come from the link. Type, assets, button and favorite data are read from model
    // directly.
    with(model.bannerLink) {
        Box(modifier = modifier) {
            // The gradient is drawn first, so it lies under the column, and it fills the whole
            // overlay box.
            BackgroundGradient(Modifier.fillMaxSize(1.0f))
            // Status-bar padding comes first, so the side, top and bottom gaps are added inside
            // it. Arrangement.Bottom packs the children toward the bottom edge.
            Column(
                modifier = Modifier.statusBarPadding()
                    .padding(
                        start = dimensionResource(R.dimen.general_09_nominal_2points),
                        top = dimensionResource(R.dimen.general_02_nominal_base_points),
                        end = dimensionResource(R.dimen.general_09_nominal_2points),
                        bottom = dimensionResource(sizeState.intValue)
                    )
                    .fillMaxSize(1.0f),
                verticalArrangement = Arrangement.Bottom
            ) {
                // The age-mark drawable is chosen by ageRestrictions for the Content style and
                // drawn into a fixed width-by-height slot with Fit scaling.
                Image(
                    painter = rememberVectorPainter(
                        ImageVector.vectorResource(this@with.ageRestrictions.getStyle(AgeMarkStyle.Content))
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = dimensionResource(R.dimen.general_02_nominal_base_points)
                        )
                        .width(dimensionResource(R.dimen.watch_pane_3_nominal_width))
                        .height(dimensionResource(R.dimen.general_04_nominal_size)),
                    contentScale = ContentScale.Fit,
                )
                // weight(1.0f, true) makes this column take all height left between the age mark
                // and the lower block. That keeps the age mark at the top and pushes the badge and
                // logo down onto the text block.
                Column(
                    modifier = Modifier.weight(1.0f, true),
                    verticalArrangement = Arrangement.Bottom
                ) {
                    if (this@with.hasBadge()) {
                        BadgeView(
                            model = this@with.badge,
                            style = BadgeStyle.Large,
                            withTime = false,
                            modifier = Modifier.padding(
                                start = 0.dp,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = dimensionResource(R.dimen.general_02_nominal_base_points)
                            )
                        )
                    }
                    val assets = model.assets
                    if (assets.hasLogo()) {
                        // The value is used as a width fraction for the logo: 0.73 of the column
                        // on tablets, 0.4 on TV and 0.48 otherwise.
                        val heightSize = remember {
                            mutableFloatStateOf(
                                if (isTablet) 0.73f
                                else if (isTv) 0.4f
                                else 0.48f
                            )
                        }
                        BannerLogo(
                            assets = assets,
                            modifier = Modifier
                                .padding(
                                    start = 0.dp,
                                    top = 0.dp,
                                    end = 0.dp,
                                    bottom = dimensionResource(R.dimen.general_09_nominal_2points),
                                )
                                .fillMaxWidth(heightSize.floatValue)
                        )
                    }
                }
                Column {
                    // The tag row is emitted only when the link reports tags. Chips are drawn in
                    // list order with base-point spacing between them.
                    if (this@with.hasTags()) {
                        RowWithTrimNotFit(
                            modifier =
                            Modifier.fillMaxWidth(1.0f)
                                .padding(
                                    start = 0.dp,
                                    top = 0.dp,
                                    end = 0.dp,
                                    bottom = dimensionResource(R.dimen.general_02_nominal_base_points)
                                ),
                            spacing = dimensionResource(R.dimen.general_02_nominal_base_points),
                        ) {
                            for (chips in this@with.listOfChips) {
                                chips.DrawChip()
                            }
                        }
                    }

                    val quote = this@with.quote
                    // The quote is capped at three lines with an ellipsis.
                    if (quote.hasText()) {
                        // The value is used as a width fraction for the quote: full width on
                        // tablets, 0.48 on TV and 0.6 otherwise.
                        val alpha = remember {
                            mutableFloatStateOf(
                                if (isTablet) 1.0f
                                else if (isTv) 0.48f
                                else 0.6f
                            )
                        }
                        // The gap under the quote depends on what follows. If neither an author
                        // line nor a season line comes next, the quote sits directly above the
                        // buttons and gets the larger general_06 gap. Otherwise it gets the base
                        // gap. It is computed from the quote and type seen on first composition.
                        val bottomState = remember {
                            mutableIntStateOf(
                                if (!quote.hasAuthor() &&
                                    model.type != VideoType.SEASON) R.dimen.general_06_nominal_4points
                                else R.dimen.general_02_nominal_base_points
                            )
                        }
                        Text(
                            text = quote.text,
                            modifier = Modifier
                                .padding(
                                    start = 0.dp,
                                    top = 0.dp,
                                    end = 0.dp,
                                    bottom = dimensionResource(bottomState.intValue)
                                )
                                .fillMaxWidth(alpha.floatValue),
                            style = Typography.body,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3
                        )
                    }

                    // For SEASON banners the season description follows the quote on a single
                    // line, without extra bottom padding.
                    if (model.type == VideoType.SEASON) {
                        Text(
                            text = model.seasonDescription,
                            style = Typography.body,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                    // This check does not depend on quote.hasText(), so an author line can appear
                    // without quote text. Its bottom padding separates it from the button row.
                    if (quote.hasAuthor()) {
                        Text(
                            text = quote.author,
                            modifier =
                            Modifier.padding(
                                start = 0.dp,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = dimensionResource(R.dimen.general_09_nominal_2points)
                            ),
                            color = tc_text_secondary,
                            style = if (isTablet) Typography.body else Typography.caption,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                    // The row has a fixed button height. SpaceBetween places a fixed-width main
                    // button at the start and the favorite button at the end.
                    if (model.hasButton) {
                        Row(
                            modifier = Modifier.fillMaxWidth(1.0f)
                                .height(dimensionResource(R.dimen.general_08_nominal_button_small)),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            val isPublished = this@with.isPublished
                            // An unpublished link gets the live-reminder colors. A published one
                            // gets the subscribe colors, and the check icon is also shown because
                            // showIcon receives isPublished.
                            val colorStyle = if (!this@with.isPublished) liveReminderButtonColors() else subscribeButtonColors()
                            // On tablets the button takes weight(1.0f), so it stretches over
                            // whatever width the spacer and favorite button leave. Elsewhere it
                            // has a fixed resource width.
                            val widthModifier = if (isTablet) {
                                Modifier.fillMaxWidth(1.0f).weight(1.0f)
                            } else {
                                Modifier.width(dimensionResource(R.dimen.general_16_nominal_width))
                            }

                            FeatureButton(
                                model.buttonText,
                                onClick = { action.invoke(GeneralBannerAction.OnButtonClick(model, index)) },
                                modifier = Modifier
                                    .fillMaxHeight(1.0f)
                                    .then(widthModifier),
                                showIcon = isPublished,
                                colors = colorStyle,
                            )
                            // The favorite button, with its spacer, is left out for EXTERNAL_LINK,
                            // SEASON and COLLECTION types. For those the main button is the only
                            // control in the row.
                            if (model.type != VideoType.EXTERNAL_LINK && model.type != VideoType.SEASON && model.type != VideoType.COLLECTION) {
                                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.general_09_nominal_2points)))
                                FavoriteButton(
                                    isFavorite = model.isFavorite,
                                    onClick = { action.invoke(GeneralBannerAction.OnFavoriteClick(model, index)) }
                                )
                            }
                        }
                    }

                    // On TV an empty box with aspect ratio 16 reserves space under the buttons.
                    // Its height is the width divided by 16, so a 960 dp wide column gets 60 dp.
                    if (isTv) {
                        Box(
                            modifier = Modifier.fillMaxWidth(1.0f)
                                .aspectRatio(16f)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview of a SEASON banner with a badge, three tags, a quote with an author and a button.
 * Because the type is SEASON, the season line appears and the favorite button is left out. Because
 * the quote has an author, the quote keeps the base bottom gap.
 */
@Preview
@Composable
private fun GeneralBannerOverlayPreview() {
    val model = GeneralBannerEntity(
        bannerLink = GeneralBanner.Link(
            badge = Badge(
                text = "Скоро",
                textColor = "#000000",
                backgroundColor = "#FEBA2B",
            ),
            quote = GeneralBanner.Quote(
                text = "Вам не захочется стать частью такой семьи, но следить за самоуничтожением этих хладнокровных титанов очень увлекательно",
                author = "Entertainment Weekly"
            ),
            tags = listOf(
                Tag(
                    id = 1,
                    name = "Бокс"
                ),
                Tag(
                    id = 2,
                    name = "Matchroom",
                ),
                Tag(
                    id = 3,
                    name = "Титул чемпиона"
                )
            )
        ),
        assets = GeneralBanner.Assets("logo_url"),
        type = VideoType.SEASON,
        buttonText = "Смотреть",
        hasButton = true,
        seasonDescription = "11 сезон",
    )
    // The preview passes a no-op action, so clicks in the preview do nothing.
    GeneralBannerOverlay(
        model = model,
        action = {},
        index = 1
    )
}
