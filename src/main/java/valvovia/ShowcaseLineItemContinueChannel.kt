/*
 * Wraps a channel, its video assets and a thumbnail into a showcase item, and answers channel id
 * and title from the wrapped ChannelInfo. Equality covers all four constructor values. An instance
 * counts as empty only when it equals the shared EMPTY item.
 */
package valvovia

import com.belroro.repositories.models.VideoAssets

public class ShowcaseLineItemContinueChannel(
    private val type: ShowcaseItemType,
    private val assets: VideoAssets,
    private val thumbnailUrl: String,
    val channel: ChannelInfo,
) : ItemModel {

    override val channelId: Long
        get() = channel.channelId

    override val channelTitle: String
        get() = channel.title

    /**
     * This is fixed at zero for every channel item; no stored value feeds it.
     */
    override val progress: Double
        get() = 0.0

    override fun getType(): ShowcaseItemType {
        return type
    }

    override fun getThumbnailUrl(): String {
        return thumbnailUrl
    }

    /**
     * This compares structurally, not by identity. A separately built item with type CHANNEL,
     * empty assets, empty thumbnail and empty channel info is also empty, while the same empty
     * values with any other type are not.
     */
    override fun isEmpty(): Boolean {
        return equals(EMPTY)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowcaseLineItemContinueChannel) return false

        if (type != other.type) return false
        if (assets != other.assets) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (channel != other.channel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + assets.hashCode()
        result = 31 * result + thumbnailUrl.hashCode()
        result = 31 * result + channel.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShowcaseLineItemContinueCannel(" +
            "type=$type, " +
            "assets=$assets, " +
            "thumbnailUrl=$thumbnailUrl, " +
            "channel=$channel" +
            ")"
    }

    companion object {
        public val EMPTY: ShowcaseLineItemContinueChannel =
            ShowcaseLineItemContinueChannel(
                ShowcaseItemType.CHANNEL,
                VideoAssets.EMPTY,
                "",
                ChannelInfo.EMPTY,
            )
    }
}
