package com.belroro.core.network.api.models.showcase.lines

import kotlinx.serialization.KSerializer
import valvovia.ShowcaseLinePromoSubjectSerializer

/**
 * Internal, so this serializer can be reached only from within the same module.
 */
internal class ShowcaseLinePromoSubjectApi {

    companion object {
        fun serializer(): KSerializer<ShowcaseLinePromoSubjectApi> = ShowcaseLinePromoSubjectSerializer
    }
}
