/*
 * Draws a feature banner as a colour scrim with a column of content stacked from the bottom above
 * it. BannerContent reads the banner entity and picks paddings, widths and which rows to show from
 * the device flags, the style and the video type. It then lays out, from top to bottom, a badge,
 * the logo, a label row, the quote, the season text, the author and a button row. The label
 * strings come from getTagsStringList and are emitted by TagsList inside a Layout with a trimming
 * row policy. Both buttons report clicks through the single action callback, together with the
 * entity and itemIndex.
 */
package com.belroro.compose.showcases.feature

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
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
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import com.belroro.entity.ShowcaseFeatureBannerEntity
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.models.showcases.feature.ShowcaseFeatureBanner
import com.belroro.widget.compose.theme.baseColor
import com.belroro.widget.compose.theme.accentColor
import com.belroro.widget.compose.theme.authorColor
import com.belroro.widget.compose.theme.deviceConfigProvider
import com.belroro.widget.compose.theme.primaryButtonColors
import com.belroro.widget.compose.theme.secondaryButtonColors
import com.belroro.widget.compose.theme.bodyLarge
import com.belroro.widget.compose.theme.bodyMedium
import com.belroro.widget.compose.theme.bodyMediumStrong
import com.belroro.widget.compose.widget.badges.Badge
import com.belroro.widget.compose.widget.badges.BadgeStyle
import com.belroro.widget.compose.widget.buttons.FavoriteButton
import com.belroro.widget.compose.widget.gradients.LinearGradientTopBottomTwoColors
import com.belroro.widget.compose.widget.layouts.rowWithTrimNotFitPolicy

/**
 * Paints stacked gradients over the banner's full size in one of three sets: phone, non-phone
 * landscape, or neither. Gradients drawn later paint over earlier ones. Where two bottom gradients
 * overlap, their base colour adds up. In the phone set, for example, the lowest third is covered
 * by both the 67% and the 33% gradient.
 */
@Composable
fun BannerGradientOverlay(modifier: Modifier = Modifier) {
    // region layout conditions
    val isPhone = deviceConfigProvider().current.isPhone
    // isPhone is tested first below, so a phone in landscape still gets the phone set.
    val isLandscape = deviceConfigProvider().current.isLandscape
    // endregion

    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        // region gradient overlay
        if (isPhone) {
            LinearGradientTopBottomTwoColors(
                startColor = baseColor.copy(alpha = 0f),
                endColor = baseColor,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .fillMaxHeight(fraction = 0.67f)
                    .align(Alignment.BottomCenter)
            )
            LinearGradientTopBottomTwoColors(
                startColor = baseColor.copy(alpha = 0f),
                endColor = baseColor,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .fillMaxHeight(fraction = 0.33f)
                    .align(Alignment.BottomCenter)
            )
        } else if (isLandscape) {
            // This one reaches only 48% alpha over 70% of the height, giving a soft wash under the
            // fully opaque 42% gradient that follows.
            LinearGradientTopBottomTwoColors(
                startColor = baseColor.copy(alpha = 0f),
                endColor = baseColor.copy(alpha = 0.48f),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .fillMaxHeight(fraction = 0.7f)
                    .align(Alignment.BottomCenter)
            )
            LinearGradientTopBottomTwoColors(
                startColor = baseColor.copy(alpha = 0f),
                endColor = baseColor,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .fillMaxHeight(fraction = 0.42f)
                    .align(Alignment.BottomCenter)
            )
            // This is the only top-aligned gradient: an accent tint over the top 15% that fades
            // from 40% alpha down to clear, drawn only in non-phone landscape.
            LinearGradientTopBottomTwoColors(
                startColor = accentColor.copy(alpha = 0.4f),
                endColor = accentColor.copy(alpha = 0f),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .fillMaxHeight(fraction = 0.15f)
                    .align(Alignment.TopCenter)
            )
        } else {
            // Neither phone nor landscape: a short opaque fade over 26% of the height, under a
            // half-strength wash over 53%.
            LinearGradientTopBottomTwoColors(
                startColor = baseColor.copy(alpha = 0f),
                endColor = baseColor,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .fillMaxHeight(fraction = 0.26f)
                    .align(Alignment.BottomCenter)
            )
            LinearGradientTopBottomTwoColors(
                startColor = baseColor.copy(alpha = 0f),
                endColor = baseColor.copy(alpha = 0.48f),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .fillMaxHeight(fraction = 0.53f)
                    .align(Alignment.BottomCenter)
            )
        }
        // endregion
    }
}

/**
 * Fills whatever size the caller's modifier allows and scales the logo to fit inside it. It is
 * anchored bottom-start so that it rests on the content below it. It carries no content
 * description.
 */
@Composable
fun ProductLogo(
    assets: ShowcaseFeatureBanner.Assets,
    modifier: Modifier
) {
    AsyncImage(
        model = assets.productLogo,
        modifier = modifier
            .fillMaxSize(1f),
        alignment = Alignment.BottomStart,
        contentDescription = null,
        contentScale = ContentScale.Fit,
    )
}
/**
 * Builds a button by hand from Box and Row, taking only the background and content colours from
 * ButtonColors for the given enabled state. The caller's modifier comes first, so its height,
 * width or weight bound the background and the click area.
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    showIcon: Boolean,
    colors: ButtonColors
) {
    // region button colors
    val containerColor: Color = colors.backgroundColor(enabled).value
    // Reading .value takes the colour state at this composition, so the colours follow enabled.
    val contentColor: Color = colors.contentColor(enabled).value
    // endregion
    // region button background styling
    val elementsSpacerIntervalSize = dimensionResource(id = R.dimen.spacing_small)
    val iconSize = dimensionResource(id = R.dimen.icon_size_medium_small)
    val buttonRadius = dimensionResource(id = R.dimen.bubble_radius_medium)
    val clickAction: () -> Unit = { onClick() }
    val buttonModifier = modifier
        .background(
            color = containerColor,
            shape = RoundedCornerShape(buttonRadius)
        )
        .composed {
            // Clicks are turned off when enabled is false, but the button stays visible, drawn in
            // the disabled colours.
            Modifier.clickable(
                enabled = enabled,
                onClick = clickAction
            )
        }
    // endregion

    Box(
        modifier = buttonModifier,
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is tinted baseColor rather than contentColor and is followed by a small
            // spacer before the label.
            if (showIcon) {
                val resId = R.drawable.ic_attention
                // region button icon
                Icon(
                    painter = painterResource(id = resId),
                    contentDescription = null,
                    modifier = Modifier
                        .size(iconSize),
                    tint = baseColor
                )
                // endregion
                Spacer(modifier = Modifier.size(elementsSpacerIntervalSize))
            }
            Text(
                text = text,
                color = contentColor,
                style = Typography.bodyLarge
            )
        }
    }
}

/**
 * The call-to-action button sends OnButtonClick and the favourite button OnFavoriteClick, both with
 * (entity, itemIndex).
 */
@Composable
fun BannerContent(
    entity: ShowcaseFeatureBannerEntity,
    style: ShowcaseFeatureStyle,
    action: (ShowcaseFeatureAction) -> Unit,
    itemIndex: Int,
    modifier: Modifier = Modifier
) {
    // region banner entity properties
    val bannerLink: ShowcaseFeatureBanner.Link = entity.bannerLink
    val buttonText = entity.buttonText
    val assets = entity.assets
    // The video type decides whether the season description shows, the quote spacing, and whether
    // the favourite button appears.
    val videoType = entity.type
    // endregion

    // region layout conditions
    val isPhone = deviceConfigProvider().current.isPhone
    val isLandscape = deviceConfigProvider().current.isLandscape
    // endregion

    // region banner content layout properties
    val contentVerticalAlign = Alignment.TopStart
    // Sets the fraction of the column width the logo may take: 73% on phones, 40% in non-phone
    // landscape, and 48% otherwise.
    val logoRespectMaximumFillWidth = when {
        isPhone -> 0.73f
        isLandscape -> 0.4f
        else -> 0.48f
    }
    // endregion

    // region layout paddings
    val bottomBadgeNextItemSpacerInterval = dimensionResource(id = R.dimen.spacing_small)
    val mainContentLeftPadding = dimensionResource(id = R.dimen.spacing_medium)
    val mainContentRightPadding = dimensionResource(id = R.dimen.spacing_medium)
    val mainContentTopPadding =
        when (style) {
            // GENERAL adds the system bar top inset. If spacing_medium were 16dp and the bar 24dp,
            // the top padding would be 40dp.
            ShowcaseFeatureStyle.GENERAL -> {
                // Take into account top status bar padding in case if status bar is visible
                val systemTopPadding =
                    WindowInsets.systemBars.asPaddingValues().calculateTopPadding()
                dimensionResource(id = R.dimen.spacing_medium) + systemTopPadding
            }

            // LIVE_BROADCAST uses the plain spacing with no inset. Because this when covers the
            // enum without an else, any new style needs its own branch here.
            ShowcaseFeatureStyle.LIVE_BROADCAST ->
                dimensionResource(id = R.dimen.spacing_medium)
        }
    val logoNextItemSpacerInterval = dimensionResource(id = R.dimen.spacing_medium)
    // Bottom padding resource, picked once by device type.
    val mainContentBottomPadding = remember {
        // The value is stored as a resource id and resolved through dimensionResource where the
        // padding is built. The remember has no keys, so it keeps the choice from the first
        // composition.
        mutableIntStateOf(
            if (isPhone) R.dimen.spacing_medium else R.dimen.feature_banner_bottom_button_padding
        )
    }
    val tagsNextItemSpacerInterval = dimensionResource(id = R.dimen.spacing_small)
    // endregion

    // region layout composition
    Box(
        modifier = modifier,
        contentAlignment = contentVerticalAlign
    ) {
        // region top gradient overlay
        BannerGradientOverlay(Modifier.fillMaxSize(1f))
        // endregion

        // region main layout content (logo, description, button, badges)
        val mainContentModifier = Modifier
            .padding(
                start = mainContentLeftPadding,
                top = mainContentTopPadding,
                end = mainContentRightPadding,
                bottom = dimensionResource(id = mainContentBottomPadding.intValue)
            )
            .fillMaxSize(1f)
        // Arrangement.Bottom packs children against the bottom padding. When a logo is present,
        // its weight absorbs the spare height, so the column is filled from top to bottom.
        Column(
            modifier = mainContentModifier,
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // Shows the large badge with its time only when the link reports one, and gives it a
            // small gap below.
            if (bannerLink.hasBadge()) {
                val badgeModifier = Modifier
                    .padding(
                        bottom = bottomBadgeNextItemSpacerInterval
                    )
                Badge(
                    model = bannerLink.badge,
                    style = BadgeStyle.Large,
                    withTime = true,
                    modifier = badgeModifier
                )
            }
            if (assets.hasLogo()) {
                // weight(1f, true) makes the logo take all height left over by the other rows, and
                // fillMaxWidth caps its width by device type.
                val logoModifier = Modifier
                    .weight(1f, true)
                    .fillMaxWidth(logoRespectMaximumFillWidth)
                    .padding(bottom = logoNextItemSpacerInterval)
                ProductLogo(
                    assets = assets,
                    modifier = logoModifier,
                )
            }
            // Labels row; items that don't fit are trimmed by the measure policy.
            val tagsAndRatingsLayoutModifier = Modifier
                .fillMaxWidth(1f)
                .padding(bottom = tagsNextItemSpacerInterval)
            Box(
                modifier = tagsAndRatingsLayoutModifier,
                contentAlignment = Alignment.CenterStart
            ) {
                // The custom measure policy places TagsList's Text children side by side, using
                // the small spacing as the gap between them.
                Layout(
                    content = {
                        TagsList(entity.getTagsStringList())
                    },
                    modifier = Modifier,
                    measurePolicy = rowWithTrimNotFitPolicy(spacing = tagsNextItemSpacerInterval)
                )
            }
            // The quote block is skipped entirely when the quote has no text.
            if (bannerLink.quote.hasText()) {
                // Sets the quote width fraction: full on phones, 48% in non-phone landscape and
                // 60% otherwise. It is remembered without keys, like the bottom padding.
                val textRespectMaximumFillWidth = remember {
                    mutableFloatStateOf(
                        if (isPhone) 1f
                        else if (isLandscape) 0.48f
                        else 0.6f
                    )
                }
                // This value feeds only the padding below, which is applied only when the quote
                // has an author.
                val quoteNextItemSpacerInterval = remember {
                    mutableIntStateOf(
                        if (bannerLink.quote.hasAuthor() || videoType == VideoType.SEASON) {
                            R.dimen.spacing_small
                        } else {
                            R.dimen.spacing_xsmall
                        }
                    )
                }
                val textModifier =
                    if (bannerLink.quote.hasAuthor()) {
                        Modifier.padding(bottom = dimensionResource(id = quoteNextItemSpacerInterval.intValue))
                    } else {
                        Modifier
                    }
                // With softWrap false, lines break only at explicit newlines, and at most three
                // such lines show before the ellipsis.
                Text(
                    text = bannerLink.quote.text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    softWrap = false,
                    modifier = textModifier.fillMaxWidth(textRespectMaximumFillWidth.floatValue),
                    style = Typography.bodyMediumStrong
                )
            }
            // Seasons show their description
            if (videoType == VideoType.SEASON) {
                // For SEASON items, the season description gets one line under the quote, or in
                // its place when there is no quote.
                val description = entity.seasonDescription
                Text(
                    text = description,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    softWrap = false,
                    style = Typography.bodyMediumStrong
                )
            }
            // The author line uses authorColor. Phones use the strong style; other devices use the
            // regular one.
            if (bannerLink.quote.hasAuthor()) {
                val description = bannerLink.quote.author
                val descriptionStyle =
                    if (isPhone) Typography.bodyMediumStrong
                    else Typography.bodyMedium
                Text(
                    text = description,
                    color = authorColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    softWrap = false,
                    style = descriptionStyle
                )
            }
            // The button row appears only when the entity says it has a button. Its top gap is
            // small on phones, medium in non-phone landscape and extra-small otherwise.
            if (entity.hasButton) {
                val descriptionAndButtonRowModifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(
                        top = dimensionResource(
                            id = when {
                                isPhone -> R.dimen.spacing_small
                                isLandscape -> R.dimen.spacing_medium
                                else -> R.dimen.spacing_xsmall
                            }
                        )
                    )
                Row(
                    modifier = descriptionAndButtonRowModifier,
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // region call to action button parameters
                    val buttonColorIndicator = bannerLink.isPublished
                    val buttonContentText = buttonText
                    val buttonColors = if (!bannerLink.isPublished) secondaryButtonColors()
                    else primaryButtonColors()
                    // On phones the button takes all row width left after the favourite button.
                    // Elsewhere it gets a fixed width from a dimension resource.
                    val fillButtonModifier = if (isPhone) {
                        Modifier.fillMaxWidth(1f).weight(1f)
                    } else {
                        Modifier.width(dimensionResource(id = R.dimen.button_size_medium_height))
                    }
                    // Height is applied before the width rule, so both sizes bound the background
                    // ActionButton draws.
                    val buttonModifier = Modifier
                        .height(dimensionResource(id = R.dimen.button_size_small_height))
                        .then(fillButtonModifier)
                    val favouriteButtonSpaceIntervalModifier =
                        Modifier.width(dimensionResource(id = R.dimen.spacing_medium))
                    val favoriteButtonState = entity.isFavourite
                    // endregion

                    ActionButton(
                        text = buttonContentText,
                        onClick = { action.invoke(ShowcaseFeatureAction.OnButtonClick(entity, itemIndex)) },
                        modifier = buttonModifier,
                        showIcon = buttonColorIndicator,
                        colors = buttonColors,
                    )

                    // No favourite button, and no spacer before it, for external links, seasons
                    // and collections.
                    if (videoType != VideoType.EXTERNAL_LINK && videoType != VideoType.SEASON && videoType != VideoType.COLLECTION) {
                        Spacer(modifier = favouriteButtonSpaceIntervalModifier)
                        FavoriteButton(
                            onClick = { action.invoke(ShowcaseFeatureAction.OnFavoriteClick(entity, itemIndex)) },
                            isFavorite = favoriteButtonState
                        )
                    }
                }
            }
        }
        // endregion
    }
    // endregion
}

/** The banner's labels in display order: rating, years, tags and age mark. */
internal fun ShowcaseFeatureBannerEntity.getTagsStringList(): List<String> = buildList {
    val link = bannerLink
    // Ratings of zero or less are left out. Locale.US keeps a dot separator, so 7.46 becomes
    // "7.5".
    if (link.ratingObverix > 0.0) add(String.format(java.util.Locale.US, "%.1f", link.ratingObverix))
    // A premier year of zero or less drops the year label. With 2019 and 2022 the label reads
    // "2019–2022"; an end year that is equal or earlier gives just "2019".
    if (link.premierYear > 0) {
        add(
            if (link.shootEndYear > link.premierYear) "${link.premierYear}\u2013${link.shootEndYear}"
            else link.premierYear.toString()
        )
    }
    // Tag names that are blank or whitespace are skipped.
    link.tags.forEach { if (it.name.isNotBlank()) add(it.name) }
    // The age label is always added, so the list is never empty; a value of 16 gives "16+".
    add("${link.ageRestrictions.value}+")
}

/** One text per label; the row policy of the caller drops labels that don't fit. */
@Composable
internal fun TagsList(tags: List<String>) {
    // Emits the Texts with no layout of their own, so their arrangement comes entirely from the
    // enclosing Layout's measure policy.
    tags.forEach { tag ->
        Text(
            text = tag,
            color = authorColor,
            maxLines = 1,
            softWrap = false,
            style = Typography.bodyMedium
        )
    }
}
