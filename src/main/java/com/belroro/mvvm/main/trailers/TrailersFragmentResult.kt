/*
 * Defines the parcelable results the trailers screen can hand back. Each of the four variants
 * carries the index and position that TrailerResultParams requires, plus the data its own
 * follow-up needs: a video to watch, sign-in context, or the tapped trailer.
 */
package com.belroro.mvvm.main.trailers

import android.os.Parcelable
import com.belroro.entity.TrailerEntity
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, a receiver's when over the variants is exhaustive; Parcelize on each variant lets
 * it travel in a Bundle.
 */
sealed class TrailersFragmentResult: TrailerResultParams, Parcelable {

    /**
     * Both fields default to 0, so it can be built with no arguments.
     */
    @Parcelize
    data class JustClose(
        override val index: Int = 0,
        override val position: Long = 0L
    ) : TrailersFragmentResult()


    @Parcelize
    data class WatchContent(
        override val index: Int,
        override val position: Long,
        val type: VideoType,
        val videoId: Long
    ) : TrailersFragmentResult()


    /**
     * Only background and title may be null; the IDs and types must always be supplied.
     */
    @Parcelize
    data class SignInUp(
        override val index: Int,
        override  val position: Long,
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
        val trailer: TrailerEntity
    ) : TrailersFragmentResult()


}
