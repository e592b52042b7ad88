package com.belroro.repositories.models

import com.belroro.repositories.models.showcases.feature.ShowcaseFeatureBanner

/**
 * Builds a new ShowcaseFeatureBanner field by field. Link, Quote and Assets are rebuilt as the
 * banner's own nested types. bannerLink.ageRestrictions goes to ageRestriction, and
 * valvoroBoosterLogo and playerLogo both come from vValvoroFeatured.
 */
fun GeneralBanner.toShowcaseBanner() = ShowcaseFeatureBanner(
    id = id,
    url = url,
    webUrl = webUrl,
    link = ShowcaseFeatureBanner.Link(
        badge = bannerLink.badge,
        quote = ShowcaseFeatureBanner.Quote(
            text = bannerLink.quote.text,
            author = bannerLink.quote.author
        ),
        seasonNumber = bannerLink.seasonNumber,
        episodeNumber = bannerLink.episodeNumber,
        playbackUrl = bannerLink.playbackUrl,
        ageRestriction = bannerLink.ageRestrictions,
        isPublished = bannerLink.isPublished,
        tags = bannerLink.tags
    ),
    assets = ShowcaseFeatureBanner.Assets(
        productLogo = assets.productLogo,
        valvoroBoosterLogo = assets.vValvoroFeatured,
        playerLogo = assets.vValvoroFeatured,
        vVideoAsset = assets.vVideoAsset,
        hVideoAsset = assets.hVideoAsset
    ),
    title = title,
    description = description,
    type = type,
    seasonDescription = seasonDescription,
    contentId = contentId,
    hasButton = hasButton,
    bannerType = bannerType,
    buttonText = buttonText
)
