/*
 * Parcelable wrapper that reduces a list of retention event responses to one event.
 */
package com.belroro.repositories.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RetentionEvent(
    val events: List<RetentionEventResponse> = emptyList()
) : Parcelable {
    /**
     * Only the first entry counts, and an empty list yields a new RetentionEventResponseUnknown.
     */
    val event: RetentionEventResponse get() = events.firstOrNull() ?: RetentionEventResponseUnknown()

    companion object {
        val EMPTY = RetentionEvent()
    }
}
