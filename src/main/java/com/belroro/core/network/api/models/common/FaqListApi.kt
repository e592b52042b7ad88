/*
 * Nests three serializable sealed types under one root, two levels deep, and the serialization
 * plugin generates a separate sealed serializer for each of them.
 */
package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable

@Serializable
public sealed class FaqListApi {

    @Serializable
    public sealed class FaqGroupApi {

        @Serializable
        public sealed class FaqQuestionApi {
        }
    }

    @Serializable
    public sealed class FaqGroupsApi {
    }
}
