/*
 * Holds a live status that defaults to Unknown, and isEmpty is true only when that status is
 * Unknown.
 */
package ru.obverix.core.network.api.models.common

import kotlinx.serialization.Serializable

@Serializable
data class LiveBroadCastApi(val status: LiveStatusApi = LiveStatusApi.Unknown) {
    companion object {
        @JvmField
        val EMPTY = LiveBroadCastApi()
    }

    fun isEmpty() = this == EMPTY
}
