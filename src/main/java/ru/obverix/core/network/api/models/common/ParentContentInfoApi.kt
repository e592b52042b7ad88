/*
 * Serializable parent-content reference; every field has a default, so absent JSON keys still
 * decode.
 */
package ru.obverix.core.network.api.models.common

import kotlinx.serialization.Serializable

@Serializable
data class ParentContentInfoApi(
    val id: Long = 0L,
    val title: String = "",
    val originalTitle: String = "",
    val slug: String = "",
    val type: VideoTypeApi = VideoTypeApi.Unknown,
) {
    companion object {
        /**
         * All-default instance, exposed as a static field for Java callers.
         */
        @JvmField
        val EMPTY = ParentContentInfoApi()
    }
}
