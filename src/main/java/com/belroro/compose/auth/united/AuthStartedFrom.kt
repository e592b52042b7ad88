/*
 * Records where the user entered the auth flow, as one of five cases. Each case is Parcelable, so
 * it can travel in a Bundle or Intent. Cases without data are data objects, and the others carry
 * the values of their entry point.
 */
package com.belroro.compose.auth.united

import android.os.Parcelable
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType
import kotlinx.parcelize.Parcelize

sealed interface AuthStartedFrom : Parcelable {

    @Parcelize
    data object Unknown : AuthStartedFrom

    @Parcelize
    data class BindTvDeeplLink(val code: String) : AuthStartedFrom

    @Parcelize
    data object Settings : AuthStartedFrom

    /**
     * background and title may be null; contentId, videoType and catalogueType are always present.
     */
    @Parcelize
    data class Watch(
        val background: VideoAssets?,
        val title: String?,
        val contentId: Long,
        val videoType: VideoType,
        val catalogueType: CatalogueType,
    ) : AuthStartedFrom

    @Parcelize
    data class OnBoarding(
        val product: Product,
    ) : AuthStartedFrom
}
