/*
 * Describes one showcase line item of the AmediaTv kind as a serializable model that implements
 * ShowcaseLineItemApi and holds a nested text Content.
 */
package ru.obverix.core.network.api.models.showcase.lineitems

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.common.VideoTypeApi

/**
 * Every property has a default, so kotlinx.serialization fills any key missing from the input with
 * it: an absent ageRestrictions becomes 18 and an absent videoPublished becomes true.
 */
@Serializable
data class ShowcaseLineItemAmediaTvApi(
    override val id: Long = 0,
    override val type: VideoTypeApi = VideoTypeApi.Unknown,
    val title: String = "",
    val asset: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val position: Double = 0.0,
    val progressPercent: Double = 0.0,
    val thumbnailUrl: String = "",
    val url: String = "",
    val webUrl: String = "",
    val playbackUrl: String = "",
    val ageRestrictions: Int = 18,
    val duration: Double = 0.0,
    val videoPublished: Boolean = true,
    val smallLogo: String = "",
    val noTrimLogo: String = "",
    val slug: String = "",
    val content: Content = Content.EMPTY,
) : ShowcaseLineItemApi {

    @Serializable
    data class Content(
        val title: String = "",
        val description: String = "",
        val timingDescription: String = "",
    ) {

        companion object {

            /**
             * Shared instance whose three strings are all empty, used as the default for content
             * when that object is absent.
             */
            val EMPTY = Content()
        }
    }

    companion object {

        private val EMPTY = ShowcaseLineItemAmediaTvApi()
    }
}
