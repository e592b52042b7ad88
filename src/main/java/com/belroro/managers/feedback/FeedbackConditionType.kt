package com.belroro.managers.feedback

/**
 * Keys of the conditions that FeedBackModule puts in FeedbackManager's map.
 */
enum class FeedbackConditionType {
    SESSIONS,
    WATCHES,
    DOWNLOADS,
}
