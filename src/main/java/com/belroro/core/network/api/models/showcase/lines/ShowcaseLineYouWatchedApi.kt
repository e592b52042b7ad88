package com.belroro.core.network.api.models.showcase.lines

import kotlinx.serialization.KSerializer
import valvovia.ShowcaseLineYouWatchedApiSerializer

/**
 * Internal, so this serializer can be reached only from within the same module.
 */
internal class ShowcaseLineYouWatchedApi {

    companion object {
        fun serializer(): KSerializer<ShowcaseLineYouWatchedApi> = ShowcaseLineYouWatchedApiSerializer
    }
}
