/*
 * Describes a showcase trailer video for kotlinx serialization; every field has a default, so keys
 * missing from the encoded input decode to zero, empty or Unknown values.
 */
package ru.obverix.core.network.api.models.showcase.lineitems

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.common.AttachedContentApi
import ru.obverix.core.network.api.models.common.VideoTypeApi

@Serializable
data class ShowcaseLineItemTrailerApi(
    val id: Long = 0,
    val type: VideoTypeApi = VideoTypeApi.Unknown,
    val title: String = "",
    val playbackUrl: String = "",
    val playName: String = "",
    val duration: Long = 0,
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val content: AttachedContentApi = AttachedContentApi.EMPTY,
) {
    companion object {
        /**
         * Instance built entirely from the defaults; being private, only code inside this class
         * can refer to it.
         */
        private val EMPTY = ShowcaseLineItemTrailerApi()
    }
}
