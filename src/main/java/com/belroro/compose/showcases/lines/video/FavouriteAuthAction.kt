/*
 * Opens the united sign-in flow for a banner that a signed-out user tried to favourite. It passes
 * along the banner's backgrounds, title and content identity.
 */
package com.belroro.compose.showcases.lines.video

import com.belroro.compose.auth.united.AuthStartedFrom
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.showcases.lines.banner.video.ShowcaseLineVideoBanner
import com.belroro.repositories.models.toCatalogueType

internal fun ShowcaseLineVideoBannerViewModel.favouriteAuthAction(banner: ShowcaseLineVideoBanner) {
    // Only the two product backgrounds are copied into the assets handed to the auth flow.
    val assets = VideoAssets(
        hProductBackground = banner.assets.hProductBackground,
        vProductBackground = banner.assets.vProductBackground
    )
    // The catalogue type is derived from the same content type that is passed as videoType.
    authRouter.openUnitedAuth(
        AuthStartedFrom.Watch(
            background = assets,
            title = banner.title,
            contentId = banner.content.id,
            videoType = banner.content.type,
            catalogueType = banner.content.type.toCatalogueType()
        ),
        clearStack = false
    )
}
