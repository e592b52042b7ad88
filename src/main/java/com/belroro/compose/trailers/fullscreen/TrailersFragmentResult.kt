/*
 * Defines the parcelable outcomes that a fullscreen trailer screen can hand back. Every variant
 * carries an index and a playback position through the TrailerResultParams contract, and each adds
 * only the data its outcome needs, so a receiver can handle the sealed set exhaustively.
 */
package com.belroro.compose.trailers.fullscreen

import android.os.Parcelable

import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType

import kotlinx.parcelize.Parcelize

sealed class TrailersFragmentResult : TrailerResultParams, Parcelable {

    /**
     * Both fields default to 0, so a bare JustClose() reports the first item at the start
     * position.
     */
    @Parcelize
    data class JustClose(override val index: Int = 0, override val position: Long = 0) :
        TrailersFragmentResult()

    @Parcelize
    data class SignInUp(
        override val index: Int,
        override val position: Long,
        val background: VideoAssets?,
        val title: String?,
        val contentId: Long,
        val videoType: VideoType,
        val catalogueType: CatalogueType
    ) : TrailersFragmentResult()

    @Parcelize
    data class LogoClick(
        override val index: Int,
        override val position: Long,
        val trailer: ShowcaseTrailerEntity,
    ) : TrailersFragmentResult()

    @Parcelize
    data class WatchContent(
        override val index: Int,
        override val position: Long,
        val trailer: ShowcaseTrailerEntity,
    ) : TrailersFragmentResult()
}
