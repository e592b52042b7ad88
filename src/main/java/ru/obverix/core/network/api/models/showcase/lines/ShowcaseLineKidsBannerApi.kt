/*
 * Serializable model of a kids banner showcase line that carries the shared ShowcaseLineApi fields
 * plus video assets and props. Each property has a default, so kotlinx.serialization treats every
 * key as optional and fills in absent keys.
 */
package ru.obverix.core.network.api.models.showcase.lines

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.common.LineTypeApi
import ru.obverix.core.network.api.models.common.ShowcaseLinePropsApi

@Serializable
data class ShowcaseLineKidsBannerApi(
    override val id: Long = 0,
    override val collectionId: Long = 0,
    override val type: LineTypeApi = LineTypeApi.Unknown,
    override val title: String = "",
    override val subtitle: String = "",
    override val text: String = "",
    override val lineIndex: Int = -1,
    override val contentUrl: String = "",
    override val webUrl: String = "",
    override val description: String = "",
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val props: ShowcaseLinePropsApi = ShowcaseLinePropsApi.EMPTY
) : ShowcaseLineApi {
    companion object {
        /**
         * Built entirely from the constructor defaults, so the assets and props fields hold their
         * own EMPTY instances.
         */
        val EMPTY: ShowcaseLineKidsBannerApi =
            ShowcaseLineKidsBannerApi()
    }
}
