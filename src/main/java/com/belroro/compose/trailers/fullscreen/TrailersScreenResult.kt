/*
 * Defines the parcelable outcomes the fullscreen trailers screen can hand back, each reporting a
 * trailer index and play position through TrailerResultParams plus any extra payload.
 */
package com.belroro.compose.trailers.fullscreen

import android.os.Parcelable

import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType

import kotlinx.parcelize.Parcelize

sealed class TrailersScreenResult : TrailerResultParams, Parcelable {

    /**
     * Both values default to 0, so JustClose() with no arguments reports index 0 at position 0.
     */
    @Parcelize
    data class JustClose(
        override val index: Int = 0,
        override val position: Long = 0,
    ) : TrailersScreenResult()

    @Parcelize
    data class LogoClick(
        override val index: Int,
        override val position: Long,
        val trailer: ShowcaseTrailerEntity
    ) :
        TrailersScreenResult()

    /**
     * Unlike the other results, this one carries separate content fields (nullable background and
     * title, id, video and catalogue type) instead of a ShowcaseTrailerEntity.
     */
    @Parcelize
    data class SignInUp(
        override val index: Int,
        override val position: Long,
        val background: VideoAssets?,
        val title: String?,
        val contentId: Long,
        val videoType: VideoType,
        val catalogueType: CatalogueType
    ) : TrailersScreenResult()

    @Parcelize
    data class WatchContent(
        override val index: Int,
        override val position: Long,
        val trailer: ShowcaseTrailerEntity
    ) : TrailersScreenResult()
}
