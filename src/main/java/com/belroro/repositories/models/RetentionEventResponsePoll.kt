/*
 * Poll-type retention response in which every field has a default, so a no-argument instance
 * already has type SHOW_SUBSCRIBING_POLL, submitEvent USER_ANSWERED_POLL and an empty nested poll.
 * Each nested class keeps one shared default instance in EMPTY.
 */
package com.belroro.repositories.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RetentionEventResponsePoll(
    override val type: RetentionEventResponseType = RetentionEventResponseType.SHOW_SUBSCRIBING_POLL,
    val submitEvent: RetentionEventRequestType = RetentionEventRequestType.USER_ANSWERED_POLL,
    val properties: RetentionEventResponsePollProperties = RetentionEventResponsePollProperties.EMPTY
) : Parcelable, RetentionEventResponse {

    @Parcelize
    data class RetentionEventResponsePollProperties(
        val poll: RetentionEventPoll = RetentionEventPoll.EMPTY
    ) : Parcelable {
        @Parcelize
        data class RetentionEventPoll(
            val id: Long = 0L,
            val slug: String = "",
            val title: String = "",
            val description: String = "",
            private val questions: List<List<Question>> = emptyList()
        ) : Parcelable {

            /**
             * Questions come in nested lists, and flattening picks the first across all of them,
             * so [[], [a, b]] gives a and no questions gives Question.EMPTY.
             */
            val question get() = questions.flatten().firstOrNull() ?: Question.EMPTY

            companion object {
                val EMPTY = RetentionEventPoll()
            }
        }

        companion object {
            val EMPTY = RetentionEventResponsePollProperties()
        }
    }
}
