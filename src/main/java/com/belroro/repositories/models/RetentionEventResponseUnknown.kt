/*
 * Fallback Parcelable response whose type defaults to UNKNOWN; EMPTY holds that default instance.
 */
package com.belroro.repositories.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RetentionEventResponseUnknown(
    override val type: RetentionEventResponseType = RetentionEventResponseType.UNKNOWN
) : Parcelable, RetentionEventResponse {
    companion object {
        val EMPTY = RetentionEventResponseUnknown()
    }
}
