package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.FaqGroupApiSerializer
import valvovia.FaqQuestionApiSerializer

@Serializable
public sealed class FaqListApi {

    @Serializable(with = FaqGroupApiSerializer::class)
    public sealed class FaqGroupApi {
        public companion object {
            public fun serializer(): valvovia.KSerializer<*> = valvovia.FaqGroupApiSerializer
        }

        /**
         * It is nested inside FaqGroupApi, so it is referenced as
         * FaqListApi.FaqGroupApi.FaqQuestionApi.
         */
        @Serializable(with = FaqQuestionApiSerializer::class)
        public sealed class FaqQuestionApi {
            public companion object {
                public fun serializer(): valvovia.KSerializer<*> = valvovia.FaqQuestionApiSerializer
            }
        }
    }

    /**
     * FaqGroupsApi differs from FaqGroupApi by one letter; it is a separate type with its own
     * serializer.
     */
    @Serializable
    public sealed class FaqGroupsApi {
    }
}
