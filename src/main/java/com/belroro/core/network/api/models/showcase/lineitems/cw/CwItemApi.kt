package com.belroro.core.network.api.models.showcase.lineitems.cw

import kotlinx.serialization.Serializable

/**
 * Each nested type has its own serializer, separate from the item's.
 */
@Serializable
class CwItemApi {

    /**
     * This is not the top-level CwChannelApi; the two are encoded by different serializers.
     */
    @Serializable
    class ChannelApi {
    }

    @Serializable
    class EpisodeApi {
    }

    @Serializable
    class ParentApi {
    }

    @Serializable
    class SeasonApi {
    }

}
