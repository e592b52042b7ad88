/*
 * An immutable record for one collection entry: id, title, video type, asset sets, age rating,
 * badge and live-broadcast data, plus a shared empty instance.
 */
package valvovia

import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.LayeredAssets
import com.belroro.repositories.models.LiveBroadCast
import com.belroro.repositories.models.VideoType

public data class CollectionContentItem(
    val id: Long,
    val title: String,
    val type: VideoType,
    val assets: VideoAssets,
    val layeredAssets: LayeredAssets,
    val ageRestrictions: AgeRating,
    val badge: Badge,
    val liveBroadcast: LiveBroadCast,
) {

    companion object {

        /**
         * A shared instance with id 0, an empty title, the UNKNOWN type, the EMPTY sub-objects,
         * Badge.DEFAULT and AgeRating.Age18. Because this is a data class, it equals any item
         * built from the same values.
         */
        val EMPTY: CollectionContentItem = CollectionContentItem(
            id = 0,
            title = "",
            type = VideoType.UNKNOWN,
            assets = VideoAssets.EMPTY,
            layeredAssets = LayeredAssets.EMPTY,
            ageRestrictions = AgeRating.Age18,
            badge = Badge.DEFAULT,
            liveBroadcast = LiveBroadCast.EMPTY,
        )
    }
}
