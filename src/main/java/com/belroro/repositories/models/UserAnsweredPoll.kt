/*
 * Parcelable request that reports poll answers: the poll slug plus, for each question, the chosen
 * answer IDs, with the event type defaulting to USER_ANSWERED_POLL.
 */
package com.belroro.repositories.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserAnsweredPoll(
    override val eventType: RetentionEventRequestType = RetentionEventRequestType.USER_ANSWERED_POLL,
    val pollSlug: String = "",
    val answers: List<Answers> = emptyList()
) : RetentionEventRequest, Parcelable {

    /**
     * One question can hold several answer IDs.
     */
    @Parcelize
    data class Answers(
        val questionId: Long = 0,
        val answersIds: List<Long> = emptyList()
    ) : Parcelable {
        companion object {
            val EMPTY = Answers()
        }
    }
}
