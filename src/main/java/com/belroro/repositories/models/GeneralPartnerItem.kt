/*
 * Turns three sources (a general line, a line item, or a TV channel) into one partner-row entry
 * that exposes a title, a poster, a view type and the parent line it belongs to.
 */
package com.belroro.repositories.models

import com.belroro.entity.ItemWithId
import kotlin.random.Random

data class GeneralPartnerItem(
    override val id: Long = 0,
    override val parentLineId: Long = 0,
    override val type: VideoType = VideoType.UNKNOWN,
    val viewType: GeneralLineItemViewType = GeneralLineItemViewType.ITEM,
    val title: String = "",
    val poster: String = "",
    val group: TvChannel.ChannelGroup = TvChannel.ChannelGroup.EMPTY
) : LineItemData {
    override val itemTitle: String
        get() = title

    /**
     * copy always makes a new instance, so even a copy of EMPTY no longer counts as empty under
     * isEmpty.
     */
    override fun getWithParentLineId(id: Long): GeneralPartnerItem {
        return copy(parentLineId = id)
    }

    fun hasLogo(): Boolean {
        return poster.isNotEmpty()
    }

    /**
     * Compares by identity, so an equal default-built instance such as GeneralPartnerItem() still
     * returns false.
     */
    fun isEmpty(): Boolean {
        return this === EMPTY
    }

    companion object {
        val EMPTY = GeneralPartnerItem()

        /**
         * Gets a random id, so two calls on the same line give items that are not equal.
         */
        fun valueOf(value: GeneralLines.Line): GeneralPartnerItem {
            return GeneralPartnerItem(
                id = Random.nextLong(),
                parentLineId = value.id,
                title = value.subTitle,
                poster = value.partnerLogo,
                type = VideoType.TV_CHANNEL,
                viewType = GeneralLineItemViewType.COVER
            )
        }

        fun valueOf(value: LineItem): GeneralPartnerItem {
            return GeneralPartnerItem(
                id = value.id,
                parentLineId = value.parentLineId,
                title = value.title,
                poster = value.noTrimLogo.ifEmpty { value.smallLogo },
                type = value.type,
                viewType = GeneralLineItemViewType.ITEM
            )
        }

        /**
         * Throws ClassCastException unless the value is a TvChannel, and parentLineId stays 0.
         */
        fun valueOf(value: ItemWithId): GeneralPartnerItem {
            val channel = value as TvChannel
            return GeneralPartnerItem(
                id = value.id,
                title = channel.title,
                poster = channel.noTrimLogo.ifEmpty { channel.smallLogo },
                group = channel.channelGroup,
                type = VideoType.TV_CHANNEL,
                viewType = GeneralLineItemViewType.ITEM
            )
        }
    }
}
