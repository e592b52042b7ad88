package com.belroro.core.network.api.models.showcase.lines

import kotlinx.serialization.KSerializer
import valvovia.ShowcaseLineContinueApiSerializer

/**
 * Internal, so this serializer can be reached only from within the same module.
 */
internal class ShowcaseLineContinueApi {

    companion object {
        fun serializer(): KSerializer<ShowcaseLineContinueApi> = ShowcaseLineContinueApiSerializer
    }
}
