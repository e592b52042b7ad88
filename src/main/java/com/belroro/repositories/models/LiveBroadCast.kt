/*
 * Parcelable holder for a broadcast status, which defaults to Unknown.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveBroadCast(
    val status: LiveStatus = LiveStatus.Unknown
) : Parcelable {

    /**
     * Data-class equality makes any instance whose status is Unknown count as empty.
     */
    fun isEmpty() = this == EMPTY

    companion object {
        val EMPTY = LiveBroadCast()
    }
}
