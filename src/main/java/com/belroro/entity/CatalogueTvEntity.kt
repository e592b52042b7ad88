/*
 * Describes a TV catalogue entry as a parcelable value holding channel details, the current
 * broadcast, a broadcast list and nested child entries in items, so entries can form a tree. Every
 * field has an empty default, and the companion builds EMPTY and SAMPLES from those defaults.
 */
package com.belroro.entity

import android.os.Parcelable

import com.belroro.repositories.models.TvChannel

import kotlinx.parcelize.Parcelize

@Parcelize
data class CatalogueTvEntity(
    val id: Long = 0L,
    val title: String = "",
    val description: String = "",
    val channelGroup: TvChannel.ChannelGroup = TvChannel.ChannelGroup.EMPTY,

    val logo: String = "",
    val noTrimLogo: String = "",
    val smallLogo: String = "",
    val valvoroUrl: String = "",

    val current: TvChannel.Broadcast = TvChannel.Broadcast.EMPTY,
    val broadcasts: List<TvChannel.Broadcast> = TvChannel.Broadcast.EMPTY_LIST,

    val items: List<CatalogueTvEntity> = emptyList()
) : Parcelable {
    companion object {
        val EMPTY = CatalogueTvEntity()
        /**
         * Three parent entries, each with five EMPTY children, giving a fixed placeholder tree.
         */
        val SAMPLES = listOf(
            CatalogueTvEntity(
                items = listOf(
                    EMPTY, EMPTY, EMPTY, EMPTY, EMPTY
                )
            ), CatalogueTvEntity(
                items = listOf(
                    EMPTY, EMPTY, EMPTY, EMPTY, EMPTY
                )
            ), CatalogueTvEntity(
                items = listOf(
                    EMPTY, EMPTY, EMPTY, EMPTY, EMPTY
                )
            )
        )
    }
}
