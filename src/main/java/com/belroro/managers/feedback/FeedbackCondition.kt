/*
 * Contract for a persisted trigger that gates the feedback prompt.
 */
package com.belroro.managers.feedback

interface FeedbackCondition {
    suspend fun isFulfilled(): Boolean

    suspend fun incrementProgress(step: Int)
}
