package com.belroro.core.network.api.models.showcase.lineitems.cw

import valvovia.CwItemApiSerializer
import valvovia.CwItemChannelApiSerializer
import valvovia.CwItemEpisodeApiSerializer
import valvovia.CwItemParentApiSerializer
import valvovia.CwItemSeasonApiSerializer
import kotlinx.serialization.KSerializer

/**
 * Each nested type has its own serializer with a CwItem prefix. A new nested type needs its own
 * companion accessor.
 */
class CwItemApi {

    /**
     * This is not the top-level CwChannelApi; the two are encoded by different serializers.
     */
    class ChannelApi {

        companion object {
            fun serializer(): KSerializer<ChannelApi> = CwItemChannelApiSerializer
        }
    }

    /**
     * Episodes use CwItemEpisodeApiSerializer rather than the outer item serializer.
     */
    class EpisodeApi {

        companion object {
            fun serializer(): KSerializer<EpisodeApi> = CwItemEpisodeApiSerializer.INSTANCE
        }
    }

    class ParentApi {

        companion object {
            fun serializer(): KSerializer<ParentApi> = CwItemParentApiSerializer.INSTANCE
        }
    }

    /**
     * Seasons use CwItemSeasonApiSerializer rather than the outer item serializer.
     */
    class SeasonApi {

        companion object {
            fun serializer(): KSerializer<SeasonApi> = CwItemSeasonApiSerializer.INSTANCE
        }
    }

    /**
     * The outer item has its own serializer, separate from those of its nested types.
     */
    companion object {
        fun serializer(): KSerializer<CwItemApi> = CwItemApiSerializer.INSTANCE
    }
}
