package valvovia

import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.showcase.lineitems.cw.CwItemTypeApi

/**
 * Модель элемента "Продолжить просмотр"
 *
 * @param type тип элемента. См. [CwItemTypeApi]
 * @param assets изображения
 * @param channel данные канала
 * @param thumbnailUrl Url изображения
 */
@Serializable
data class CwChannelApi(
    val type: CwItemTypeApi = CwItemTypeApi.Channel,
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val thumbnailUrl: String = "",
    val channel: ChannelApi = ChannelApi.EMPTY,
) {

    companion object {
        /**
         * Holds all defaults, so the empty item still reports type Channel.
         */
        val EMPTY = CwChannelApi()
    }

}
