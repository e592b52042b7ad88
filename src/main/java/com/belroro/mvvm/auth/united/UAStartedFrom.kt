/*
 * Holds the Parcelable variants of UAStartedFromData, nested in a sealed class that none of them
 * extends, so the class serves only as a namespace.
 */
package com.belroro.mvvm.auth.united

import android.os.Parcelable

import com.belroro.repositories.models.Product
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType

import kotlinx.parcelize.Parcelize

sealed class UAStartedFrom {
    @Parcelize
    object Unknown : UAStartedFromData, Parcelable

    @Parcelize
    object Settings : UAStartedFromData, Parcelable

    @Parcelize
    data class OnBoarding(
        val product: Product
    ) : UAStartedFromData, Parcelable

    @Parcelize
    data class Watch(
        val background: VideoAssets?,
        val title: String?,
        val contentId: Long,
        val videoType: VideoType,
        val catalogueType: CatalogueType
    ) : UAStartedFromData, Parcelable
}
