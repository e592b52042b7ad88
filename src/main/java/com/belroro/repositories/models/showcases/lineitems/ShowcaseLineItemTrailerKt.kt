package com.belroro.repositories.models.showcases.lineitems

import com.belroro.entity.ShowcaseTrailerEntity

/**
 * The favourite flag comes from the caller, and inProgress is always false on the new entity.
 */
fun ShowcaseLineItemTrailer.toEntity(isFavourite: Boolean): ShowcaseTrailerEntity {
    return ShowcaseTrailerEntity(
        id = id,
        type = type,
        title = title,
        playbackUrl = playbackUrl,
        playName = playName,
        duration = duration,
        assets = assets,
        content = content,
        inProgress = false,
        isFavourite = isFavourite,
    )
}
