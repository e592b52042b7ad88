/*
 * A serializable content item in which every property has a default, so input that leaves fields
 * out still decodes. toString prints it under the name CollectionContentItemApi. The companion's
 * serializers array has one slot per property, in declaration order, and only the slot for type
 * holds a serializer.
 */
package valvovia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable as qzc
import ru.obverix.core.network.api.models.assets.LayeredAssetsApi
import ru.obverix.core.network.api.models.assets.VideoAssetsApi as AssetList
import ru.obverix.core.network.api.models.common.BadgeApi
import ru.obverix.core.network.api.models.common.LiveBroadCastApi as LiveBroadcast2

@qzc
data class CollectionContentItem2(
    val id: Long = 0,
    val title: String = "",
    val type: ContentType4 = ContentType4.Unknown,
    val assets: AssetList = AssetList.EMPTY,
    val layeredAssets: LayeredAssetsApi = LayeredAssetsApi.EMPTY,
    val ageRestrictions: Int = 18,
    val badge: BadgeApi = BadgeApi.EMPTY,
    val liveBroadcast: LiveBroadcast2 = LiveBroadcast2.EMPTY,
) {
    override fun toString(): String =
        "CollectionContentItemApi(" +
            "id=$id, " +
            "title=$title, " +
            "type=$type, " +
            "assets=$assets, " +
            "layeredAssets=$layeredAssets, " +
            "ageRestrictions=$ageRestrictions, " +
            "badge=$badge, " +
            "liveBroadcast=$liveBroadcast)"

    companion object {
        @JvmField
        val serializers =
            arrayOf<Lazy<KSerializer<*>>?>(
                null,
                null,
                lazy(
                    LazyThreadSafetyMode.PUBLICATION,
                ) {
                    ContentType4.serializer()
                },
                null,
                null,
                null,
                null,
                null,
            )

        private val EMPTY = CollectionContentItem2()
    }
}
